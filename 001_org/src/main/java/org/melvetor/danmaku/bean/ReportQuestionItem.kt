/*
 * A fixed title with a mutable select flag that starts false and counts in equality.
 */
package org.melvetor.danmaku.bean

data class ReportQuestionItem(val title: String, var select: Boolean = false)
