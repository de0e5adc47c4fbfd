package com.bytedance.danmaku.render.engine.touch

import android.graphics.PointF
import android.graphics.RectF
import com.bytedance.danmaku.render.engine.data.DanmakuData

/** Stand-in for ByteDance DanmakuRenderEngine (not served): a tap on a shown comment. */
interface IItemClickListener {
    fun onDanmakuClick(danmakuData: DanmakuData, itemRect: RectF, clickPoint: PointF)
}
