/*
 * Caches the gain and gain-count views of the finished-quiz row.
 */
package org.melvetor.danmaku.adapter;

import android.widget.TextView;

/**
 * 答题结束
 *
 */
class FinishHolder{
	
	TextView gain;
	TextView gainCount;
}
