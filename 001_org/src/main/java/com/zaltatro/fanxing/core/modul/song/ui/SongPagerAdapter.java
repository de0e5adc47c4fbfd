/*
 * Feeds a ViewPager with fragments instead of plain views. Pages are found again by a tag built
 * from the container id and position, added when missing, and attached or detached as the pager
 * moves. All changes between the pager's update calls are collected in one transaction, and the
 * page count follows the tab title array.
 */
package com.zaltatro.fanxing.core.modul.song.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Pages of the song screen (one per tab): each page is a SongPresetedFragment of the star, added to
 * the pager by the activity's fragment manager and kept while the screen lives.
 */
final class SongPagerAdapter extends PagerAdapter {
	private final SongMainActivity activity;
	private final FragmentManager fragmentManager;
	private FragmentTransaction transaction;

	SongPagerAdapter(SongMainActivity activity, FragmentManager fragmentManager) {
		this.activity = activity;
		this.fragmentManager = fragmentManager;
	}

	@Override
	public int getCount() {
		// The page count equals the number of tab titles, so adding a title to the array adds a
		// page.
		return activity.getResources().getStringArray(com.zaltatro.fanxing.R.array.fx_liveroom_song_tab).length;
	}

	private static String tag(int containerId, int position) {
		// Container id 7 and position 2 give "song:7:2". The tag must stay the same across calls
		// so that a detached fragment is found again instead of a second one being added.
		return "song:" + containerId + ":" + position;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		if (transaction == null) {
			transaction = fragmentManager.beginTransaction();
		}
		String tag = tag(container.getId(), position);
		Fragment fragment = fragmentManager.findFragmentByTag(tag);
		if (fragment != null) {
			transaction.attach(fragment);
		} else {
			// Each new page gets a fresh fragment for the activity's userId, and position does not
			// change what is created.
			fragment = SongPresetedFragment.newInstance(activity.userId);
			transaction.add(container.getId(), fragment, tag);
		}
		return fragment;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		if (transaction == null) {
			transaction = fragmentManager.beginTransaction();
		}
		// Detaching keeps the fragment in the manager, so instantiateItem can reattach it by its
		// tag.
		transaction.detach((Fragment) object);
	}

	@Override
	public void finishUpdate(ViewGroup container) {
		if (transaction != null) {
			// The batch commits synchronously so fragment views exist before isViewFromObject
			// compares them, and allowing state loss avoids an exception after state is saved.
			// Clearing the field makes the next update open a new transaction.
			transaction.commitNowAllowingStateLoss();
			transaction = null;
		}
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return ((Fragment) object).getView() == view;
	}
}
