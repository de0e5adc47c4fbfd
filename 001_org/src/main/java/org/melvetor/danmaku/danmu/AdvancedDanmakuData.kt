/*
 * Holds one danmaku's text, own-message flag, background style and user ID, tagged so the advanced
 * factory draws it.
 */
package org.melvetor.danmaku.danmu

import com.bytedance.danmaku.render.engine.data.DanmakuData
import com.bytedance.danmaku.render.engine.render.draw.text.TextData

//DanmakuData的扩展
class AdvancedDanmakuData : DanmakuData() {
    var textData: TextData? = null
    var isMine: Boolean = false//是自己的弹幕
    var bgStyle = "default"//背景样式
    /**
     * Must equal the factory's draw type, or this data is not routed to AdvancedDanmakuDrawItem.
     */
    override var drawType: Int = DRAW_TYPE_ADVANCED
    var danmaUserId: String = ""//弹幕用户ID
}
