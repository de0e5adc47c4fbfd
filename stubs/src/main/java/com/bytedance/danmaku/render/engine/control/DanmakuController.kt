package com.bytedance.danmaku.render.engine.control

import com.bytedance.danmaku.render.engine.data.DanmakuData
import com.bytedance.danmaku.render.engine.render.draw.IDrawItemFactory
import com.bytedance.danmaku.render.engine.touch.IItemClickListener

/** Stand-in for ByteDance DanmakuRenderEngine (not served): takes the comments and the play state; it draws nothing of its own. */
class DanmakuController {
    val config = DanmakuConfig()
    private val factories = HashMap<Int, IDrawItemFactory>()
    private val items = ArrayList<DanmakuData>()
    private var clickListener: IItemClickListener? = null
    var isPlaying: Boolean = false
        private set

    fun registerDrawItemFactory(factory: IDrawItemFactory) {
        factories[factory.drawType] = factory
    }

    /**
     * Only sets isPlaying; nothing is drawn, unlike the engine, which starts showing the added
     * comments.
     */
    fun start() {
        isPlaying = true
    }

    fun pause() {
        isPlaying = false
    }

    fun stop() {
        isPlaying = false
        items.clear()
    }

    fun addFakeData(data: DanmakuData) {
        items.add(data)
    }

    fun setItemClickListener(listener: IItemClickListener?) {
        clickListener = listener
    }
}
