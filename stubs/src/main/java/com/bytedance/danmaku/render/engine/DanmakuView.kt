package com.bytedance.danmaku.render.engine

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.bytedance.danmaku.render.engine.control.DanmakuController

/** Stand-in for ByteDance DanmakuRenderEngine (not served): the view the engine would draw in; here it only carries the controller. */
class DanmakuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    val controller = DanmakuController()
}
