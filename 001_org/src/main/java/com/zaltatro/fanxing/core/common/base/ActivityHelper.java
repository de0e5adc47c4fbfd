/*
 * Holds the module's Application, which the first BaseActivity onCreate attaches, and builds on
 * it: the channel from meta-data, a shared image loader made on first use, and settings in the
 * fx_settings preferences. Screens are started by an explicit intent that names the class as a
 * string under the module package, adding NEW_TASK when the caller is not an activity. Login state
 * comes from UserSession, and the login prompt's shown flag lives in the preferences.
 */
package com.zaltatro.fanxing.core.common.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import com.zaltatro.fanxing.core.common.global.UserSession;
import com.zaltatro.fanxing.core.common.imageloader.ImageLoader;
import com.zaltatro.fanxing.core.common.share.ShareHelper;
import com.zaltatro.fanxing.core.common.thirdauth.ThirdAuthHelper;
import com.zaltatro.fanxing.core.common.utils.DialogUtils2;
import com.zaltatro.fanxing.core.modul.user.helper.UserInfoHelper;

/**
 * Hub of the Fanxing module: the image loader, login state and the starters of the module's
 * screens (by class name, so a screen is reached only through its manifest entry).
 */
public final class ActivityHelper {

	private static final String PKG = "com.zaltatro.fanxing";
	private static Application application;
	private static ImageLoader imageLoader;

	private ActivityHelper() {
	}

	static synchronized void attach(Application app) {
		// Only the first non-null application is kept, and later calls change nothing.
		if (application == null && app != null) {
			application = app;
		}
	}

	public static Application getApplication() {
		return application;
	}

	/** Number of the distribution channel reported with statistics: meta-data FX_CHANNEL_ID, else 0. */
	public static int getChannelId() {
		if (application == null) {
			return 0;
		}
		try {
			android.os.Bundle meta = application.getPackageManager().getApplicationInfo(
					application.getPackageName(), android.content.pm.PackageManager.GET_META_DATA).metaData;
			// Read with getInt, so the manifest value must be an integer; a missing key, a
			// non-integer value or any failure gives 0.
			return meta == null ? 0 : meta.getInt("FX_CHANNEL_ID", 0);
		} catch (Exception e) {
			return 0;
		}
	}

	public static synchronized ImageLoader getImageLoader() {
		// Made on first use with whatever application is attached at that moment. Being
		// synchronized, concurrent first calls share one loader.
		if (imageLoader == null) {
			imageLoader = new ImageLoader(application);
		}
		return imageLoader;
	}

	public static boolean isLoggedIn() {
		return UserSession.isLoggedIn();
	}

	public static boolean checkLoggedIn() {
		return UserSession.isLoggedIn();
	}

	private static Intent screen(Context context, String cls) {
		Intent intent = new Intent();
		// The module package is joined to a suffix that starts with a dot, e.g.
		// .core.modul.user.ui.LoginActivity becomes
		// com.zaltatro.fanxing.core.modul.user.ui.LoginActivity.
		intent.setClassName(context, PKG + cls);
		if (!(context instanceof Activity)) {
			// Starting an activity from a context that is not an activity, such as the
			// application, needs a new task.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		return intent;
	}

	public static void startLogin(Context context) {
		context.startActivity(screen(context, ".core.modul.user.ui.LoginActivity"));
	}

	public static void startLogin(Activity activity, int requestCode) {
		startLoginForResult(activity, requestCode);
	}

	public static void startLoginForResult(Activity activity, int requestCode) {
		activity.startActivityForResult(screen(activity, ".core.modul.user.ui.LoginActivity"), requestCode);
	}

	public static void startRegister(Activity activity, int requestCode) {
		activity.startActivityForResult(screen(activity, ".core.modul.user.ui.RegisterActivity"), requestCode);
	}

	public static void startUserInfoActivity(Context context) {
		context.startActivity(screen(context, ".modul.information.ui.MyInformationActivity"));
	}

	public static void startUserInformation(Context context, long userId) {
		Intent intent = screen(context, ".core.modul.information.ui.GuestInformationActivity");
		// openUserInfo passes a Kugou id through this same extra.
		intent.putExtra("KEY_USER_ID", userId);
		context.startActivity(intent);
	}

	/** Profile of a user known by the Kugou id (the live room's star). */
	public static void openUserInfo(Context context, long kugouId) {
		startUserInformation(context, kugouId);
	}

	public static void startUserPhotos(Context context, long userId) {
		Intent intent = screen(context, ".core.modul.photo.ui.PhotoListActivity");
		intent.putExtra("user_id", userId);
		context.startActivity(intent);
	}

	public static void startPhotoReport(Context context, int photoId) {
		Intent intent = screen(context, ".core.modul.information.ui.ReportAvtivity");
		intent.putExtra("report_type", 2);
		intent.putExtra("photo_id", photoId);
		context.startActivity(intent);
	}

	/** The user's own album, where a new avatar picture is chosen (no id: PhotoListActivity takes one for another user's). */
	public static void openAvatarPicker(Activity activity, long userId) {
		startUserPhotos(activity, -1);
	}

	public static void openStarCoinPage(Activity activity) {
		activity.startActivity(screen(activity, ".core.modul.recharge.ui.RechargeActivity"));
	}

	public static void refreshUserInfo(Activity activity) {
		UserInfoHelper.refresh(activity);
	}

	public static void onResume(Context context) {
		onActivityResume(context);
	}

	/** Each screen coming to the front checks the session's data is still fresh. */
	public static void onActivityResume(Context context) {
		// Refreshes the user's data only for a logged-in session, and a null context does nothing.
		if (UserSession.isLoggedIn() && context != null) {
			UserInfoHelper.refresh(context);
		}
	}

	public static ShareHelper createShareHelper(Activity activity, int type) {
		return new ShareHelper(activity, type);
	}

	public static ThirdAuthHelper getThirdAuthHelper(Activity activity) {
		return new ThirdAuthHelper(activity);
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("fx_settings", Context.MODE_PRIVATE);
	}

	public static boolean isPlayTipDisabled() {
		// Stays false until an application is attached and the flag is set.
		return application != null && prefs(application).getBoolean("play_tip_disabled", false);
	}

	/** A guest is asked to log in once per install before entering a room. */
	public static boolean shouldShowLoginPrompt(Context context) {
		// True until showLoginPrompt has stored the flag, and true again after resetLoginState.
		return !prefs(context).getBoolean("login_prompt_shown", false);
	}

	public static void resetLoginState(Context context) {
		prefs(context).edit().putBoolean("login_prompt_shown", false).apply();
	}

	public static void showLoginPrompt(final Activity activity, final DialogInterface.OnClickListener listener) {
		// The flag is stored before the dialog shows, so the prompt counts as shown even if the
		// user dismisses it.
		prefs(activity).edit().putBoolean("login_prompt_shown", true).apply();
		DialogUtils2.showConfirmDialog(activity, null, "登录后可以和主播互动", "登录", "以游客身份进入", false,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The positive Login button opens the login screen, while the other button
						// enters as a guest. In both cases the caller's listener then hears the
						// button that was pressed.
						if (which == DialogInterface.BUTTON_POSITIVE) {
							startLogin(activity);
						}
						if (listener != null) {
							listener.onClick(dialog, which);
						}
					}
				});
	}
}
