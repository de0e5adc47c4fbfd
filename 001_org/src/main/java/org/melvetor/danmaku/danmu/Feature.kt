/*
 * Plain settings holder that sendDanmaku reads to style one comment.
 */
package org.melvetor.danmaku.danmu

/**
 * 弹幕属性
 */
class Feature {
    var color: String? = null
    var size = 0
    var ower = false
    var vip = 0
    var danmaUserId = ""
    var bgStyle = "default"

}
