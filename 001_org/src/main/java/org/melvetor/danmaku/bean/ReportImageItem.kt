/*
 * An immutable value that pairs an image path with an integer type, which defaults to 0.
 */
package org.melvetor.danmaku.bean

data class ReportImageItem(val imagePath: String, val type: Int = 0)
