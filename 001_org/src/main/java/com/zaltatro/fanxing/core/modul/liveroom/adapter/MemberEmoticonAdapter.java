/*
 * Supplies EmoticonPagerAdapter with a fixed list of ten bracketed member emoticon codes, in the
 * order they are passed on.
 */
package com.zaltatro.fanxing.core.modul.liveroom.adapter;

import android.content.Context;

import com.zaltatro.fanxing.core.widget.AdapterListener;

/** Pages of the members' (VIP) emoticons. */
public class MemberEmoticonAdapter extends EmoticonPagerAdapter {

	static final String[] MEMBER = { "[VIP爱心]", "[VIP鼓掌]", "[VIP献花]", "[VIP干杯]", "[VIP飞吻]", "[VIP庆祝]",
			"[VIP皇冠]", "[VIP钻石]", "[VIP火箭]", "[VIP跑车]" };

	public MemberEmoticonAdapter(Context context, AdapterListener listener) {
		super(context, listener, MEMBER);
	}
}
