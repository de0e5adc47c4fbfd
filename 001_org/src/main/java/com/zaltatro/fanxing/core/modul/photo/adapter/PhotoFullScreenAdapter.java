/*
 * Supplies a ViewPager with one ImageView per photo held in the adapter's own list. setPhotos
 * replaces that list and redraws the pager. instantiateItem builds and attaches a page when it is
 * needed, and destroyItem detaches it. Each page loads its photo's url through the shared image
 * loader.
 */
package com.zaltatro.fanxing.core.modul.photo.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zaltatro.fanxing.R;
import com.zaltatro.fanxing.core.common.base.ActivityHelper;
import com.zaltatro.fanxing.core.modul.user.entity.PhotoInfo;

import java.util.ArrayList;
import java.util.List;

/** Pages of the full-screen viewer: one picture each; tapping a picture goes to the activity. */
public class PhotoFullScreenAdapter extends PagerAdapter {

	private final Activity activity;
	/**
	 * A separate list that the adapter fills, so changes to the caller's list do not show until
	 * setPhotos is called again.
	 */
	private final List<PhotoInfo> photos = new ArrayList<PhotoInfo>();

	public PhotoFullScreenAdapter(Activity activity) {
		this.activity = activity;
	}

	public void setPhotos(List<PhotoInfo> list) {
		// A null list leaves the pager empty instead of failing.
		photos.clear();
		if (list != null) {
			photos.addAll(list);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return photos.size();
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager rebuild every page after notifyDataSetChanged, so a
		// deleted photo never keeps its old view.
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView view = new ImageView(activity);
		view.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// Taps reach the activity only if it implements OnClickListener; otherwise the page
		// ignores clicks.
		if (activity instanceof View.OnClickListener) {
			view.setOnClickListener((View.OnClickListener) activity);
		}
		ActivityHelper.getImageLoader().displayImage(photos.get(position).url, view, R.drawable.fx_user_photo_default_bg);
		container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The key object is the page's view itself, as returned by instantiateItem, so it is
		// removed directly.
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// This matches because instantiateItem returns the ImageView as the key.
		return view == object;
	}
}
