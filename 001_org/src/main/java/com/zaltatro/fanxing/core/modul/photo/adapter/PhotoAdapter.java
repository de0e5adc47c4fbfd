/*
 * Keeps its own copy of the photo list, changed only through setPhotos and addPhotos. It builds
 * square image cells sized from the parent width. A tapped cell starts PhotoFullScreenActivity
 * with the user id, the tapped position and a snapshot of the list.
 */
package com.zaltatro.fanxing.core.modul.photo.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zaltatro.fanxing.R;
import com.zaltatro.fanxing.core.common.base.ActivityHelper;
import com.zaltatro.fanxing.core.modul.photo.ui.PhotoFullScreenActivity;
import com.zaltatro.fanxing.core.modul.user.entity.PhotoInfo;

import java.util.ArrayList;
import java.util.List;

/** Album grid: square thumbnails; a tapped one opens the full-screen viewer at that photo. */
public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.Holder> {

	private final Activity activity;
	/**
	 * -1 when built with the one-argument constructor. The value is passed unchanged to the
	 * full-screen viewer.
	 */
	private final long userId;
	/**
	 * The adapter owns this list. getPhotos returns the live list, so changing it directly needs a
	 * notifyDataSetChanged afterwards.
	 */
	private final List<PhotoInfo> photos = new ArrayList<PhotoInfo>();

	/** The session user's own album. */
	public PhotoAdapter(Activity activity) {
		// -1 marks the session user's own album.
		this(activity, -1L);
	}

	public PhotoAdapter(Activity activity, long userId) {
		this.activity = activity;
		this.userId = userId;
	}

	public List<PhotoInfo> getPhotos() {
		return photos;
	}

	public void setPhotos(List<PhotoInfo> list) {
		// The list is cleared even when null is passed, so a null argument empties the grid.
		photos.clear();
		if (list != null) {
			photos.addAll(list);
		}
		notifyDataSetChanged();
	}

	public void addPhotos(List<PhotoInfo> list) {
		if (list != null) {
			photos.addAll(list);
		}
		notifyDataSetChanged();
	}

	@Override
	public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
		ImageView view = new ImageView(activity);
		view.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// Four cells fit across the parent. Example: a 1080 px parent gives 270 px cells. Before
		// layout, when the width is 0, the size falls back to 80 dp, for example 240 px at density
		// 3.0.
		int size = parent.getWidth() > 0 ? parent.getWidth() / 4 : (int) (80 * activity.getResources().getDisplayMetrics().density);
		view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
		return new Holder(view);
	}

	@Override
	public void onBindViewHolder(Holder holder, final int position) {
		PhotoInfo info = photos.get(position);
		// An empty or missing thumbnail falls back to the full-size url.
		String url = info.urlThumb == null || info.urlThumb.length() == 0 ? info.url : info.urlThumb;
		ActivityHelper.getImageLoader().displayImage(url, holder.image, R.drawable.fx_user_photo_default_bg);
		holder.image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The position is fixed when the row is bound, and the viewer gets a copy of the
				// list as it is at the moment of the tap.
				PhotoFullScreenActivity.start(activity, userId, position, new ArrayList<PhotoInfo>(photos));
			}
		});
	}

	@Override
	public int getItemCount() {
		return photos.size();
	}

	/**
	 * The holder's only view is the cell's ImageView.
	 */
	static final class Holder extends RecyclerView.ViewHolder {
		final ImageView image;

		Holder(ImageView view) {
			super(view);
			image = view;
		}
	}
}
