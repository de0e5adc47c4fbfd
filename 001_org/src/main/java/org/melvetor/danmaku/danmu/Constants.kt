/*
 * Shared IDs: each layer type equals its z-index, plus the advanced draw type and three like
 * states.
 */
package org.melvetor.danmaku.danmu

const val LAYER_Z_INDEX_METEOR = 2001
const val LAYER_TYPE_METEOR = LAYER_Z_INDEX_METEOR

const val LAYER_Z_INDEX_ROTATE = 2000
const val LAYER_TYPE_ROTATE = LAYER_Z_INDEX_ROTATE

const val DRAW_TYPE_ADVANCED = 2000


const val DIGG_STATE_NONE = 0  //无点赞
const val DIGG_STATE_OTHER_DIGG = 1   //被他人点赞
const val DIGG_STATE_SELF_DIGG = 2     //被自己点赞
