package org.melvetor.danmaku.adapter;

import android.widget.TextView;

/**
 * 等待答题开始
 *
 */
class IdleHolder{
	
	/**倒计时*/
	TextView textView;
	
}
