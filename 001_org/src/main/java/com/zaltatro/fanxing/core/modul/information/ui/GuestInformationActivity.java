/*
 * Profile page for another user, named by the KEY_USER_ID long extra; without that extra the
 * activity finishes at once. onCreate builds a message ListView with an inflated header and a
 * footer. The header holds the name, fans, level icons and progress, avatar, blurred backdrop,
 * four album thumbnails and the follow button. It shows only the loading view, then creates a
 * GuestInformationCallback shared by FollowHelper and MessageHelper and starts FollowHelper.load.
 * Package-private methods such as showUserInfo, showFollowState, showMessages, showLoadFailed,
 * showContent and onMessageSent update the views and switch among the loading, refresh and content
 * states. Opening message input turns sliding off until the input closes.
 */
package com.zaltatro.fanxing.core.modul.information.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltatro.fanxing.R;
import com.zaltatro.fanxing.core.common.base.ActivityHelper;
import com.zaltatro.fanxing.core.common.base.BaseUIActivity;
import com.zaltatro.fanxing.core.common.global.UserSession;
import com.zaltatro.fanxing.core.common.helper.ActionGuard;
import com.zaltatro.fanxing.core.common.utils.AppUtils;
import com.zaltatro.fanxing.core.common.utils.BitmapBlurHelper;
import com.zaltatro.fanxing.core.common.utils.LevelIconUtils;
import com.zaltatro.fanxing.core.modul.information.adapter.MessageAdapter;
import com.zaltatro.fanxing.core.modul.information.entity.MessageInfo;
import com.zaltatro.fanxing.core.modul.information.helper.FollowHelper;
import com.zaltatro.fanxing.core.modul.information.helper.MessageHelper;
import com.zaltatro.fanxing.core.modul.user.entity.PhotoInfo;
import com.zaltatro.fanxing.core.modul.user.entity.UserInfo;
import com.zaltatro.fanxing.core.modul.user.helper.RichStarHelper;
import com.zaltatro.fanxing.core.widget.ResizeLayout;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.util.List;

public class GuestInformationActivity extends BaseUIActivity implements View.OnClickListener {
	/**
	 * 访客用户的个人信息
	 */
	UserInfo userInfo;
	/**
	 * 相册图片
	 */
	ImageView[] photoViews = new ImageView[4];
	/**
	 * The follow button's image, swapped between the followed and normal drawables by
	 * showFollowState.
	 */
	ImageView followStateImage;
	ListView messageListView;
	/** 头像 */
	ImageView photoView;
	/**
	 * onCreate, showLoadFailed and showContent each leave just one of loadingView, refreshView and
	 * messageListView visible.
	 */
	View loadingView;
	View refreshView;
	/**
	 * It stays hidden until showMessages gets five or more messages; taps go to
	 * FooterClickListener.
	 */
	View footerView;
	/**
	 * Kept because it also serves as the anchor view for the level popup.
	 */
	private View richStarLayout;
	ImageView starLevelImage;
	ImageView nextStarLevelImage;
	ProgressBar starProgress;
	ImageView richLevelImage;
	ImageView nextRichLevelImage;
	ProgressBar richProgress;
	TextView nameText;
	TextView fansText;
	/**
	 * The message input panel; onKeyUp checks isShown on it to decide whether sliding can be
	 * turned back on.
	 */
	private View inputRootView;
	/**
	 * Receives the blurred avatar bitmap as its background drawable.
	 */
	private RelativeLayout userPhotoBg;
	/** 打开时传过来的要访问的访客的用户ID */
	long guestUserId = -1;
	MessageAdapter messageAdapter;
	/** 功能模块 */
	FollowHelper followHelper;
	MessageHelper messageHelper;
	/** 留言对象 */
	MessageInfo leaveMessage;
	/**
	 * 功能回调集合
	 */
	private GuestInformationCallback callback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 支持返回键
		showHomeAsUpLayout(true);
		// 获取id
		guestUserId = getIntent().getLongExtra("KEY_USER_ID", -1);
		// -1 is both the field's initial value and the getLongExtra default, so a missing extra
		// ends the activity before any layout is set.
		if (guestUserId == -1) {
			finish();
			return;
		}
		setContentView(R.layout.fx_myinfo_guest_activity);
		messageListView = (ListView) findViewById(R.id.fx_guest_message_list);
		loadingView = findViewById(R.id.fx_common_loading_layout);
		refreshView = findViewById(R.id.fx_common_refresh_layout);
		inputRootView = findViewById(R.id.input_root_layout);
		View headerView = LayoutInflater.from(this).inflate(R.layout.fx_myinfo_guest_head_layout,
				null);
		footerView = LayoutInflater.from(this).inflate(R.layout.fx_myinfo_guest_footer_layout,
				null);
		// 适配器
		messageAdapter = new MessageAdapter(this, ActivityHelper.getImageLoader());
		// Header and footer are added before setAdapter, since older platform versions reject
		// addHeaderView after an adapter is set. The false flag makes the header unselectable,
		// while the footer's true flag leaves it clickable.
		messageListView.addHeaderView(headerView, null, false);
		messageListView.addFooterView(footerView, null, true);
		messageListView.setAdapter(messageAdapter);
		messageAdapter.setOnItemActionListener(new MessageItemListener(this));
		// 留言区域
		footerView.setVisibility(View.GONE);
		footerView.setOnClickListener(new FooterClickListener(this));
		// 基本信息
		followStateImage = (ImageView) bindClick(headerView, R.id.fx_myinfo_follow_state, this);
		bindClick(headerView, R.id.leave_message_btn, this);
		bindClick(refreshView, R.id.fx_common_refresh_img, this);
		richStarLayout = bindClick(headerView, R.id.fx_rich_star_level_layout, this);
		userPhotoBg = (RelativeLayout) headerView.findViewById(R.id.fx_myinfo_user_photo_big_bg);
		photoView = (ImageView) headerView.findViewById(R.id.fx_myinfo_photo);
		nameText = (TextView) headerView.findViewById(R.id.fx_myinfo_name);
		fansText = (TextView) headerView.findViewById(R.id.fx_myinfo_fans);
		richLevelImage = (ImageView) headerView.findViewById(R.id.fx_myinfo_cur_rich_level_logo);
		richProgress = (ProgressBar) headerView.findViewById(R.id.fx_myinfo_rich_level_progress);
		nextRichLevelImage = (ImageView) headerView
				.findViewById(R.id.fx_myinfo_next_rich_level_logo);
		starLevelImage = (ImageView) headerView.findViewById(R.id.fx_myinfo_cur_star_level_logo);
		starProgress = (ProgressBar) headerView.findViewById(R.id.fx_myinfo_star_level_progress);
		nextStarLevelImage = (ImageView) headerView
				.findViewById(R.id.fx_myinfo_next_star_level_logo);
		// 相册图片
		photoViews[0] = (ImageView) headerView.findViewById(R.id.fx_myinfo_pic_1);
		photoViews[1] = (ImageView) headerView.findViewById(R.id.fx_myinfo_pic_2);
		photoViews[2] = (ImageView) headerView.findViewById(R.id.fx_myinfo_pic_3);
		photoViews[3] = (ImageView) headerView.findViewById(R.id.fx_myinfo_pic_4);
		// A tap anywhere in the album box opens the full photo page, rather than any single
		// picture.
		bindClick(headerView, R.id.fx_myinfo_pic_box, this);
		// 监听键盘事件
		((ResizeLayout) findViewById(R.id.resizelayout))
				.setResizeListener(new KeyboardResizeListener(this));
		// 默认设置
		messageListView.setVisibility(View.GONE);
		// Initial state is loading only, until showContent or showLoadFailed switches it.
		loadingView.setVisibility(View.VISIBLE);
		refreshView.setVisibility(View.GONE);
		// 功能对象
		callback = new GuestInformationCallback(this);
		// FollowHelper gets the guest id and starts loading right away; MessageHelper is built
		// afterwards, bound to the input panel and the same callback.
		followHelper = new FollowHelper(this, callback, guestUserId);
		followHelper.load();
		messageHelper = new MessageHelper(this, inputRootView, callback);
	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		// Every click first passes ActionGuard.canClick, and a rejected tap does nothing at all.
		if (!ActionGuard.canClick()) {
			return;
		}
		final int id = v.getId();
		// 点击关注按钮
		if (id == R.id.fx_myinfo_follow_state) {
			followHelper.toggleFollow();
		}
		// 点击留言按钮
		else if (id == R.id.leave_message_btn) {
			// Any previously stored leaveMessage is cleared before input opens.
			leaveMessage = null;
			messageHelper.showInput();
			// Sliding stays off until onMessageSent, or a back press that hides the input, turns
			// it back on.
			setSlidingEnabled(false);
		}
		// 重新请求
		else if (id == R.id.fx_common_refresh_img) {
			followHelper.reload();
		}
		// 点击相册
		else if (id == R.id.fx_myinfo_pic_box) {
			ActivityHelper.startUserPhotos(this, guestUserId);
		} else if (id == R.id.fx_rich_star_level_layout) {
			// Passes the userInfo last stored by showUserInfo.
			RichStarHelper.showLevelPopup(this, userInfo, richStarLayout);
		}
	}

	/**
	 * 访问的是自己时，打开自己的个人信息页并关闭当前页
	 */
	@Override
	public final void onLoginSuccess() {
		if (UserSession.getUserId() == guestUserId) {
			ActivityHelper.startUserInformation(this, guestUserId);
			finish();
		}
	}

	/**
	 * 用头像生成模糊背景
	 * 
	 * @param bitmap
	 */
	private void setBlurredBackground(Bitmap bitmap) {
		if (bitmap != null) {
			// Before layout the view measures 0, so screen width and the fixed background-height
			// dimension stand in for the missing size.
			int userPhotoBgWidth = userPhotoBg.getWidth();
			int userPhotoBgHeight = userPhotoBg.getHeight();
			if(userPhotoBgWidth==0){
				userPhotoBgWidth = AppUtils.getScreenWidth(this);
			}
			if(userPhotoBgHeight==0){
				userPhotoBgHeight = (int) getResources().getDimension(R.dimen.fx_information_user_background_height);
			}
			Bitmap blurred = null;
			// OutOfMemoryError is caught, so a blur that runs out of memory leaves the previous
			// background in place rather than crashing.
			try {
				blurred = BitmapBlurHelper.blur(this, bitmap, userPhotoBgWidth,
						userPhotoBgHeight);
			} catch (OutOfMemoryError e) {
				return;
			}
			userPhotoBg.setBackgroundDrawable(new BitmapDrawable(getResources(), blurred));
		}
	}

	/** 头像加载完成 */
	void onUserLogoLoaded(Bitmap bitmap) {
		// Replaces the placeholder blur that showUserInfo builds from the default avatar.
		setBlurredBackground(bitmap);
	}

	/** 显示访客用户的个人信息 */
	void showUserInfo(UserInfo info) {
		// A null info leaves both the screen and the stored userInfo unchanged.
		if (info != null) {
			userInfo = info;
			// The empty-string prefix turns a null nickname into the text "null" instead of
			// passing null.
			nameText.setText("" + info.getNickName());
			setTitle("" + info.getNickName());
			// For example, a fans count of 1234 is shown as 1234粉丝.
			fansText.setText(String.format("%d粉丝", Integer.valueOf(info.getFansCount())));
			starLevelImage.setImageResource(LevelIconUtils.getStarLevelIcon(this, info.getStarLevel()));
			richLevelImage.setImageResource(LevelIconUtils.getRichLevelIcon(this, info.getRichLevel()));
			// Next-level icons use level + 1; for example star level 7 shows icon 7 as current and
			// icon 8 as next.
			nextStarLevelImage.setImageResource(LevelIconUtils.getStarLevelIcon(this, info.getStarLevel() + 1));
			nextRichLevelImage.setImageResource(LevelIconUtils.getRichLevelIcon(this, info.getRichLevel() + 1));
			// 富豪等级进度
			richProgress.setMax(100);
			// Percent through the current rich level. For example, value 1500, current floor 1000
			// and next threshold 2000 give 500 * 100.0 / 1000 = 50. The 100.0 forces
			// floating-point division before the int cast truncates.
			int richPercent = (int) ((info.getRichInfo().getRichValue() - info.getRichInfo().getRichCurValue()) * 100.0
					/ (info.getRichInfo().getRichNextValue() - info.getRichInfo().getRichCurValue()));
			richProgress.setProgress(LevelIconUtils.getRichLevelByValue((int) info.getRichInfo().getRichValue()));
			richProgress.setProgress(richPercent);
			// 繁星等级进度
			starProgress.setMax(100);
			// Same formula for star level; for example 300 above the floor of a 1200-wide level
			// gives 25.
			int starPercent = (int) ((info.getStarInfo().starValue - info.getStarInfo().starCurValue) * 100.0
					/ (info.getStarInfo().starNextValue - info.getStarInfo().starCurValue));
			starProgress.setProgress(starPercent);
			// 头像改变时才重新加载
			String logoTag = (String) photoView.getTag(R.id.image);
			String userLogo = info.getUserLogo();
			if (TextUtils.isEmpty(logoTag) || !logoTag.equals(userLogo)) {
				setBlurredBackground(NBSBitmapFactoryInstrumentation.decodeResource(getResources(),
						R.drawable.fx_icon_user_default_228_square));
				ActivityHelper.getImageLoader().displayImage(userLogo, photoView,
						R.drawable.fx_icon_user_default_75, new UserLogoLoadListener(this, userLogo));
			}
			// 相册图片
			List<PhotoInfo> photoInfoList = info.getPhotoInfoList();
			// A null list skips the loop, leaving thumbnails untouched. With fewer than four
			// photos the spare slots get the default background; for example, with two photos
			// slots 0-1 load and slots 2-3 reset.
			for (int index = 0; photoInfoList != null && index < photoViews.length; index++) {
				ImageView imageView = photoViews[index];
				PhotoInfo photoInfo;
				if (photoInfoList.size() > index) {
					photoInfo = photoInfoList.get(index);
				} else {
					photoInfo = null;
				}
				if (photoInfo == null) {
					imageView.setImageResource(R.drawable.fx_user_photo_default_bg);
				} else {
					String imageTag = (String) imageView.getTag(R.id.image);
					String url;
					// Prefers the thumbnail address and falls back to the full one when the
					// thumbnail is empty.
					if (TextUtils.isEmpty(photoInfo.urlThumb)) {
						url = photoInfo.url;
					} else {
						url = photoInfo.urlThumb;
					}
					// && binds tighter than ||, so this reads (non-empty and differs from tag) or
					// empty. An empty url is always passed to the loader, while a non-empty url
					// matching the tag is skipped.
					if (!TextUtils.isEmpty(url) && !url.equals(imageTag) || TextUtils.isEmpty(url)) {
						ActivityHelper.getImageLoader().displayImage(url, imageView,
								R.drawable.fx_user_photo_default_bg, new PhotoLoadListener(this, imageView, url));
					}
				}
			}
		}
	}

	/** 显示关注状态 */
	void showFollowState(Boolean followed) {
		// followed is a boxed Boolean, and unboxing it here throws NullPointerException for a null
		// argument.
		if (followed) {
			followStateImage.setImageResource(R.drawable.fx_followed);
		} else {
			followStateImage.setImageResource(R.drawable.fx_followed_normal);
		}
	}

	/** 显示加载失败 */
	void showLoadFailed(String message) {
		((TextView) refreshView.findViewById(R.id.fx_common_refresh_text))
				.setText(TextUtils.isEmpty(message) ? "加载失败了，点击星星刷新" : message);
		// Hides list and loading views so only the refresh prompt shows; an empty or null message
		// falls back to the default prompt.
		messageListView.setVisibility(View.GONE);
		loadingView.setVisibility(View.GONE);
		refreshView.setVisibility(View.VISIBLE);
	}

	/** 显示留言列表，至少5条时显示底部 */
	void showMessages(List<MessageInfo> list) {
		// setData runs before the null check, so a null list still reaches the adapter. A list of
		// 4 hides the footer and a list of 5 shows it.
		messageAdapter.setData(list);
		if (list != null && list.size() >= 5) {
			footerView.setVisibility(View.VISIBLE);
		} else {
			footerView.setVisibility(View.GONE);
		}
	}

	/** 留言发送成功 */
	void onMessageSent(MessageInfo info) {
		// Input is closed and sliding restored first; then the new message is put at index 0 and 5
		// is passed to setMaxCount.
		messageHelper.hideInput();
		setSlidingEnabled(true);
		messageAdapter.addItem(0, info);
		messageAdapter.setMaxCount(5);
		// A single notify covers both the insert and the count change.
		messageAdapter.notifyDataSetChanged();
	}

	/** 打开全部留言 */
	void openMessageList() {
		MessageListActivity.start(this, guestUserId);
	}

	/** 加载完成，显示内容 */
	void showContent() {
		messageListView.setVisibility(View.VISIBLE);
		loadingView.setVisibility(View.GONE);
		refreshView.setVisibility(View.GONE);
	}

	@Override
	public boolean onKeyUp(int intKeyCode, KeyEvent keyEvent) {
		if (intKeyCode == KeyEvent.KEYCODE_BACK) {
			// The helper's result decides whether the key is consumed. Sliding is restored
			// whenever the input panel is no longer showing, even if the helper did not consume
			// the key.
			boolean result = messageHelper.handleBackKey();
			if (!inputRootView.isShown()) {
				setSlidingEnabled(true);
			}
			if (result) {
				return true;
			}
		}
		// Other keys and back presses the helper did not consume fall through to default handling.
		return super.onKeyUp(intKeyCode, keyEvent);
	}
}
