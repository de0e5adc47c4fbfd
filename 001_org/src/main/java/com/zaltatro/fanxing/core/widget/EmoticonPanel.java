/*
 * Emoticon picker with a normal page and a member page, held in a ViewSwitcher and chosen by a
 * radio tab group. attachInput must run first: its first call inflates the layout and wires the
 * normal pager and the tab listener, and in member mode it also builds the member pager once.
 * currentPage records what is shown (0 before any page, 1 normal, 2 member), so the show methods
 * skip redundant switches. The other public methods touch views that exist only after attachInput.
 */
package com.zaltatro.fanxing.core.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ViewSwitcher;

import com.zaltatro.fanxing.R;
import com.zaltatro.fanxing.core.modul.liveroom.adapter.EmoticonPagerAdapter;
import com.zaltatro.fanxing.core.modul.liveroom.adapter.MemberEmoticonAdapter;

public class EmoticonPanel extends FrameLayout {
	
	private ViewSwitcher viewSwitcher;
	
	EditText inputEditText;
	
	private RadioGroup tabGroup;
	
	private RadioButton normalButton;
	
	RadioButton memberButton;
	
	EmoticonListener emoticonListener;
	
	PanelListener panelListener;
	
	private boolean initialized = false;
	
	private boolean memberPagerLoaded = false;
	
	boolean memberMode = false;
	
	private int currentPage = 0;
	
	private AdapterListener pageListener = new EmoticonPageListener(this);

	public EmoticonPanel(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public EmoticonPanel(Context context) {
		this(context, null);
	}
	
	/**
	 * Each ViewSwitcher child must hold both the emoticon_viewpager and emoticon_indicator ids;
	 * the indicator follows the pager it is given.
	 */
	private static void setupPager(View panel, PagerAdapter adapter) {
		final ViewPager pager = (ViewPager)panel.findViewById(R.id.emoticon_viewpager);
		final CirclePageIndicator indicator = (CirclePageIndicator)panel.findViewById(R.id.emoticon_indicator);
		pager.setAdapter(adapter);
		indicator.setViewPager(pager);
	}

	public final void showNormalPage() {
		if(this.currentPage != 1) {
			this.viewSwitcher.setDisplayedChild(0);
			this.normalButton.setChecked(true);
			this.currentPage = 1;
		}
	}

	public final void attachInput(EditText editText, boolean memberMode) {
		this.inputEditText = editText;
		this.memberMode = memberMode;
		if(!this.initialized) {
			Context context = this.getContext();
			View panel = this.inflate(context, R.layout.fx_emoticon_layout, this);
			this.viewSwitcher = (ViewSwitcher)panel.findViewById(R.id.emoticon_viewswitcher);
			this.tabGroup = (RadioGroup)panel.findViewById(R.id.emoticon_tab_group);
			this.normalButton = (RadioButton)panel.findViewById(R.id.emotcion_normal_btn);
			this.memberButton = (RadioButton)panel.findViewById(R.id.emotcion_member_btn);
			EmoticonPagerAdapter adapter = new EmoticonPagerAdapter(context, this.pageListener);
			setupPager(this.viewSwitcher.getChildAt(0), adapter);
			this.tabGroup.setOnCheckedChangeListener(new TabCheckListener(this));
			this.initialized = true;
		} 
		// Built at most once; a later call with memberMode false keeps the member pager already
		// loaded.
		if(memberMode && !this.memberPagerLoaded) {
			MemberEmoticonAdapter adapter = new MemberEmoticonAdapter(this.getContext(), this.pageListener);
			setupPager(this.viewSwitcher.getChildAt(1), adapter);
			this.memberPagerLoaded = true;
		}
		// The member page stays only when member mode is on and it is already current; every other
		// case, including the first call, falls back to the normal page.
		if(memberMode && this.currentPage == 2) {
			this.showMemberPage();
		} else {
			this.showNormalPage();
		}
	}

	public final void setEmoticonListener(EmoticonListener emoticonListener) {
		this.emoticonListener = emoticonListener;
	}

	public final void showMemberPage() {
		if(this.currentPage != 2) {
			this.viewSwitcher.setDisplayedChild(1);
			this.memberButton.setChecked(true);
			this.currentPage = 2;
		}
	}
	
	public final void setPanelListener(PanelListener panelListener) {
		this.panelListener = panelListener;
	}

	public final void hideMemberButton() {
		this.memberButton.setVisibility(View.GONE);
	}

}
