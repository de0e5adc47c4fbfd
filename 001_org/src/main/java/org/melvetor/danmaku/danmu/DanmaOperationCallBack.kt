/*
 * Receives user actions on a danmaku, each with its possibly null data.
 */
package org.melvetor.danmaku.danmu

interface DanmaOperationCallBack {
    fun onAddOne(data: AdvancedDanmakuData?)
    fun onReport(data: AdvancedDanmakuData?, reportContent: String)
    fun onShowDialog(data: AdvancedDanmakuData?)
}
