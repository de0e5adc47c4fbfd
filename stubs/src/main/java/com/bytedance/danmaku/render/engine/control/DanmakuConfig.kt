package com.bytedance.danmaku.render.engine.control

/** Stand-in for ByteDance DanmakuRenderEngine (not served): layout settings of the comment layers. */
class DanmakuConfig {
    val scroll = ScrollLayerConfig()

    class ScrollLayerConfig {
        var lineCount: Int = 3
        var lineHeight: Float = 0f
        var marginTop: Float = 0f
        var lineMargin: Float = 0f
    }
}
