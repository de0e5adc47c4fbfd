/*
 * Gives the engine a new AdvancedDanmakuDrawItem for data whose draw type is DRAW_TYPE_ADVANCED,
 * linking that data type to its renderer.
 */
package org.melvetor.danmaku.danmu

import com.bytedance.danmaku.render.engine.data.DanmakuData
import com.bytedance.danmaku.render.engine.render.draw.DrawItem
import com.bytedance.danmaku.render.engine.render.draw.IDrawItemFactory

class AdvancedDanmakuFactory : IDrawItemFactory {
    override fun generateDrawItem(): DrawItem<out DanmakuData> {
        return AdvancedDanmakuDrawItem()
    }

    override val drawType: Int
        get() = DRAW_TYPE_ADVANCED
}
