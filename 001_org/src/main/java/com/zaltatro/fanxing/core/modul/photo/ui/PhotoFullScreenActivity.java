/*
 * Shows a swipeable full-screen pager of photos. A bottom toolbar offers download, a comment count
 * and a link to the comment list, and a top-right button offers delete for the viewer's own photos
 * or report for others' photos. start hands the list over through the static photoList, since the
 * list is not put into the intent. onCreate copies that list into photos, or finishes if it is
 * null, and onDestroy clears it. Comment counts are fetched the first time a page is shown with
 * discussCount -1, and updated from PhotoEvent. The toolbar toggles with 200 ms animations guarded
 * by isToggling, and hides itself 2 s after creation.
 */
package com.zaltatro.fanxing.core.modul.photo.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zaltatro.fanxing.R;
import com.zaltatro.fanxing.core.common.base.ActivityHelper;
import com.zaltatro.fanxing.core.common.base.BaseUIActivity;
import com.zaltatro.fanxing.core.common.constant.Constants;
import com.zaltatro.fanxing.core.common.utils.AppUtils;
import com.zaltatro.fanxing.core.common.utils.BitmapUtils;
import com.zaltatro.fanxing.core.common.utils.BooleanIntPair;
import com.zaltatro.fanxing.core.common.utils.DialogUtils;
import com.zaltatro.fanxing.core.modul.photo.adapter.PhotoFullScreenAdapter;
import com.zaltatro.fanxing.core.modul.photo.event.PhotoEvent;
import com.zaltatro.fanxing.core.modul.user.entity.PhotoInfo;
import com.zaltatro.fanxing.core.protocol.photo.PhotoCommentProtocol;
import com.zaltatro.fanxing.core.protocol.photo.PhotoDeleteProtocol;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PhotoFullScreenActivity extends BaseUIActivity implements
		View.OnClickListener {
	/**
	 * Also holds the delete confirmation from onClick, so dismissDialog closes whichever of the
	 * two dialogs was opened last.
	 */
	Dialog progressDialog = null;
	private boolean isOwnPhoto = true;
	/**
	 * Static hand-off shared by every instance. start sets it before launching, and onDestroy sets
	 * it back to null.
	 */
	private static List<PhotoInfo> photoList;
	private long userId = -1;
	private View bottomTool;
	private TextView commentCountView;
	ViewPager viewPager;
	PhotoFullScreenAdapter photoAdapter;
	/**
	 * Set by toggleBottomTool, and cleared only by resetToggling, which ToggleAnimationListener
	 * receives the activity for.
	 */
	boolean isToggling = false;
	/**
	 * Set to true when a click falls through to the toolbar toggle in onClick.
	 */
	boolean isTouched = false;
	/**
	 * This activity's own copy of the photos, so clearing photoList in onDestroy does not empty
	 * the adapter's list.
	 */
	List<PhotoInfo> photos = new ArrayList();
	/**
	 * Posted on bottomTool with a 2000 ms delay at the end of onCreate.
	 */
	Runnable hideToolRunnable = new HideToolRunnable(this);

	/**
	 * 启动FullScreen
	 *
	 * @param fromUserId
	 * @param idx
	 *            初始定位
	 * @param list
	 */
	public static void start(Context context, long fromUserId, int idx,
			List<PhotoInfo> list) {
		Intent intent = new Intent(context, PhotoFullScreenActivity.class);
		intent.putExtra("idx", idx);
		intent.putExtra("UserId", fromUserId);
		PhotoFullScreenActivity.photoList = list;
		context.startActivity(intent);
	}

	static void updatePageTitle(PhotoFullScreenActivity activity, int idx) {
		activity.updateTitle(idx);
	}

	static void deletePhoto(PhotoFullScreenActivity activity, int idx,
			PhotoInfo info) {
		// A null info is ignored, and no loading dialog is shown for it.
		if (info != null) {
			activity.progressDialog = DialogUtils.showLoadingDialog(activity);
			new PhotoDeleteProtocol(activity).request(info.photoId,
					new PhotoDeleteCallback(activity, idx, info));
		}
	}

	static void savePhoto(PhotoFullScreenActivity activity, Bitmap bitmap) {
		// A null or recycled bitmap is skipped without any message.
		if (bitmap != null && !bitmap.isRecycled()) {
			String dir = AppUtils.getPhotoSaveDir(activity);
			// An empty save directory falls back to Constants.PHOTO_SAVE_DIR.
			if (TextUtils.isEmpty(dir)) {
				dir = Constants.PHOTO_SAVE_DIR;
			}
			File file = new File(dir);
			if (!file.exists()) {
				file.mkdirs();
			}
			// 路径带文件名时取其所在目录
			String path = (dir.lastIndexOf("/") < dir.lastIndexOf(".") ? new File(
					file.getParent()) : file).getPath();
			// The file name is the current time in yyyy-MM-dd_HH-mm-ss format plus .jpg. The toast
			// appears only when saveBitmap returns true, and a failure shows nothing.
			if (BitmapUtils.saveBitmap(bitmap,
					(!path.endsWith("/") ? path + "/" : path)
							+ new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss",
									Locale.CHINA).format(new Date()) + ".jpg",
					Bitmap.CompressFormat.JPEG)) {
				Toast.makeText(activity, "成功保存到相册", Toast.LENGTH_LONG)
						.show();
			}
		}
	}

	/**
	 * Clears isToggling so the next toggleBottomTool call can run, and always returns false.
	 */
	static boolean resetToggling(PhotoFullScreenActivity activity,
			boolean toggling) {
		activity.isToggling = false;
		return false;
	}

	static void updatePageCommentCount(PhotoFullScreenActivity activity,
			int discussCount) {
		activity.updateCommentCount(discussCount);
	}

	static void showPageAt(PhotoFullScreenActivity activity, int idx) {
		activity.showPage(idx);
	}

	/**
	 * title - 1/4, "1/4"
	 *
	 * @param idx
	 */
	private void updateTitle(int idx) {
		// idx is zero-based, so the first page shows as 1.
		this.setTitle((idx + 1) + "/" + photos.size());
	}

	private void updateCommentCount(int discussCount) {
		// A count of 0, or the not-yet-loaded value -1, shows an empty label.
		commentCountView.setText(discussCount > 0 ? String
				.valueOf(discussCount) : "");
	}

	final void dismissDialog() {
		if (this.progressDialog != null && this.progressDialog.isShowing()) {
			this.progressDialog.dismiss();
		}
	}

	/**
	 * viewPager UI
	 * 
	 * @param idx
	 */
	private void showPage(int idx) {
		// An out-of-range index leaves the title, the page and the count unchanged.
		if (this.photos == null || idx < 0 || idx >= this.photos.size()) {
			return;
		}

		updateTitle(idx);
		// false jumps straight to the page without a smooth scroll.
		this.viewPager.setCurrentItem(idx, false);

		PhotoInfo info = photos.get(idx);
		updateCommentCount(info.discussCount);

		if (info.discussCount == -1) { // 首次进入,更新评论数
			// Only pages still at -1 send a request. CommentCountCallback receives the activity
			// and this PhotoInfo.
			new PhotoCommentProtocol(this).request(info.photoId, 1, 1,
					isOwnPhoto, new CommentCountCallback(this, info));
		}
	}

	final void toggleBottomTool() {
		// Repeated clicks are dropped until isToggling is cleared.
		if (isToggling) {
			return;
		}
		isToggling = true;

		ToggleAnimationListener listener = new ToggleAnimationListener(this);

		// The current visibility decides the direction. Hiding the bottom toolbar also hides the
		// top bar, and showing it shows the top bar again.
		if (bottomTool.getVisibility() == View.VISIBLE) {
			// hide
			Animation hideBottomAnim = AnimationUtils.loadAnimation(this,
					R.anim.fx_hide_to_bottom);
			hideBottomAnim.setAnimationListener(listener);
			hideBottomAnim.setDuration(200);
			bottomTool.setAnimation(hideBottomAnim);
			bottomTool.setVisibility(View.GONE);
			hideTopBar();
		} else {
			Animation showBottom = AnimationUtils.loadAnimation(this,
					R.anim.fx_show_from_bottom);
			showBottom.setAnimationListener(listener);
			showBottom.setDuration(200);
			bottomTool.setAnimation(showBottom);
			bottomTool.setVisibility(View.VISIBLE);
			showTopBar();
		}
	}

	@Override
    protected final void applySlideTransition() {
        this.overridePendingTransition(R.anim.fx_slide_bottom_in, R.anim.fx_slide_bottom_out);
    }

    @Override
    protected final boolean usesSlidingMenu() {
        return false;
    }

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		int id = v.getId();
		if (id == R.id.fx_photo_fullscreen_op) {
			if (this.isOwnPhoto) {
				// The confirmation dialog is stored in progressDialog. DeletePhotoConfirmListener
				// receives only the activity.
				this.progressDialog = DialogUtils
						.showConfirmDialog(this, "确定删除这张照片？", "确定",
								"取消", new DeletePhotoConfirmListener(this));
			} else {
				// 更多功能，举报
				int curPage = this.viewPager.getCurrentItem();
				PhotoInfo info = this.photos.get(curPage);
				ActivityHelper.startPhotoReport((Context) this, info.photoId);
			}
		} else {
			if (id == R.id.fx_photo_fullscreen_download) {
				// download
				if (!AppUtils.isSdCardAvailable()) {
					Toast.makeText(this, "无法保存，未检测到SdCard",
							Toast.LENGTH_LONG).show();
				} else {
					int curPage = this.viewPager.getCurrentItem();
					PhotoInfo img = this.photos.get(curPage);
					// A null entry or an empty url is skipped. Otherwise the image loads
					// asynchronously and PhotoDownloadListener receives the result.
					if (img != null && !TextUtils.isEmpty(img.url)) {
						ActivityHelper.getImageLoader().loadImage(img.url,
								new PhotoDownloadListener(this));
					}
				}
			} else {
				if (id == R.id.fx_photo_fullscreen_comment) {
					int curPage = this.viewPager.getCurrentItem();
					PhotoInfo info = this.photos.get(curPage);
					if (info != null) {
						// curPage is passed as the photo index along with this activity's userId.
						PhotoCommentListActivity.start(this, this.userId,
								info.photoId, curPage);
					}
				} else {
					// Any other clicked id, such as the pager itself, toggles the toolbars.
					this.isTouched = true;
					this.toggleBottomTool();
				}
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// photoList is null when start did not set it, for example after recreation in a new
		// process, where static fields begin as null.
		if (photoList == null) {
			finish();
			return;
		}
		this.showHomeAsUpLayout(true);
		setContentView(R.layout.fx_photo_fullscreen_activity);
		Intent intent = getIntent();
		int idx = intent.getIntExtra("idx", 0);

		if (intent.hasExtra("UserId")) {
			this.userId = intent.getLongExtra("UserId", -1);
		}

		// A missing UserId extra, or -1, marks the photos as the viewer's own, which switches the
		// top-right button to delete.
		this.isOwnPhoto = (userId == -1);

		photos.addAll(photoList);

		this.bottomTool = findViewById(R.id.fx_photo_fullscreen_bottom_tool);

		this.viewPager = (ViewPager) findViewById(R.id.fx_photo_fullscreen_imgs);
		findViewAndSetOnClick(R.id.fx_photo_fullscreen_download, this);
		commentCountView = (TextView) findViewAndSetOnClick(
				R.id.fx_photo_fullscreen_comment, this);
		final ImageView topRightView = (ImageView) this.getLayoutInflater()
				.inflate(R.layout.fx_photo_fullscreen_top_right_layout, null);
		topRightView.setOnClickListener(this);
		if (this.isOwnPhoto) {
			topRightView.setImageResource(R.drawable.fx_album_icon_bin_selector);
		} else {
			topRightView
					.setImageResource(R.drawable.fx_album_icon_report_selector);
		}
		this.setTopRightView(topRightView);

		viewPager.setAdapter(photoAdapter = new PhotoFullScreenAdapter(this));
		viewPager.setOnClickListener(this);
		this.photoAdapter.setPhotos(this.photos);
		this.viewPager.setOnPageChangeListener(this.pageChangeListener);
		// The first page, with its title and comment count, is shown before the auto-hide is
		// scheduled.
		showPage(idx);
		this.bottomTool.postDelayed(hideToolRunnable, 2000);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the static list after super.onDestroy. photos keeps its own copy.
		photoList = null;
		dismissDialog();
	}

	/**
	 * Initialized when the instance is constructed and attached to the pager in onCreate.
	 */
	private ViewPager.OnPageChangeListener pageChangeListener = new PhotoPageChangeListener(this);

	public void onEventMainThread(PhotoEvent event) {
		if (event == null) {
			return;
		}
		// 评论数变化
		if (event.type == 259) {
			// event.data is cast to BooleanIntPair, with first read as the photo index and second
			// as the new count. An index outside photos is ignored.
			BooleanIntPair pair = (BooleanIntPair) event.data;
			int photoIndex = (Integer) pair.first();
			int discussCount = (Integer) pair.second();
			if (photos != null && photoIndex >= 0 && photoIndex < photos.size()) {
				PhotoInfo info = this.photos.get(photoIndex);
				// Stores the count on the PhotoInfo, so it is no longer -1 and showPage will not
				// request it again.
				info.discussCount = discussCount;
				updateCommentCount(info.discussCount);
			}
		}
	}
}
