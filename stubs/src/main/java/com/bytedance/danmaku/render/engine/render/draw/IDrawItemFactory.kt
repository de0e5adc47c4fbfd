package com.bytedance.danmaku.render.engine.render.draw

import com.bytedance.danmaku.render.engine.data.DanmakuData

/** Stand-in for ByteDance DanmakuRenderEngine (not served): makes the draw items for one drawType. */
interface IDrawItemFactory {
    val drawType: Int

    fun generateDrawItem(): DrawItem<out DanmakuData>
}
