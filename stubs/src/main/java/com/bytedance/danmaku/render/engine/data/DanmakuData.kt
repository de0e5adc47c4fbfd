package com.bytedance.danmaku.render.engine.data

/** Stand-in for ByteDance DanmakuRenderEngine (not served): one comment's data; drawType picks the draw item that shows it. */
open class DanmakuData {
    open var drawType: Int = 0
    var layerType: Int = 0
    var showAtTime: Long = 0
}
