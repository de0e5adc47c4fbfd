/*
 * Robolectric checks of screens that show fixed content: the full-screen photo page's bottom
 * toolbar, the phone-card recharge tabs with their default amount, and four screens whose web view
 * loads a page bundled in the app's assets. assertPage starts a screen, finds its WebView by a
 * depth-first walk of the view tree, reads the asset behind the last loaded URL and checks the
 * page's title tag.
 */
package com.zaltatro.fanxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Spinner;

import com.zaltatro.fanxing.core.modul.liveroom.ui.StarIntroduceActivity;
import com.zaltatro.fanxing.core.modul.photo.ui.PhotoFullScreenActivity;
import com.zaltatro.fanxing.core.modul.recharge.ui.MobileCardActivity;
import com.zaltatro.fanxing.core.modul.user.entity.PhotoInfo;
import com.zaltatro.fanxing.core.modul.user.ui.UserServiceRegulationActivity;

import org.evvovo.network.host.TestBackend;
import org.evvovo.v3.activity.DlnaActivity;
import org.evvovo.v3.activity.VersionUpdateActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

/** The live module's layouts and the pages that screens load from the app's assets. */
@RunWith(RobolectricTestRunner.class)
public class LiveLayoutScreensTest {

	@Test
	public void fullScreenPhotoOpensWithItsSaveAndCommentViews() {
		PhotoInfo photo = new PhotoInfo();
		// The comment count 3 is the value the toolbar must show after the save label.
		photo.photoId = 1;
		photo.discussCount = 3;
		Activity album = Robolectric.buildActivity(Activity.class).setup().get();
		// The photo screen is started through its static helper from a plain host activity, and
		// the intent that helper built is then used to build the real screen.
		PhotoFullScreenActivity.start(album, 7L, 0, Collections.singletonList(photo));
		Intent started = Shadows.shadowOf(album).getNextStartedActivity();
		Activity screen = Robolectric.buildActivity(PhotoFullScreenActivity.class, started).setup().get();
		String shown = TestBackend.texts(screen.findViewById(R.id.fx_photo_fullscreen_bottom_tool));
		assertEquals("保存|3|", shown);
	}

	@Test
	public void screensLoadBundledPagesThatCarryTheirTitles() throws Exception {
		assertPage(StarIntroduceActivity.class, "主播介绍");
		assertPage(UserServiceRegulationActivity.class, "用户服务条款");
		assertPage(VersionUpdateActivity.class, "版本更新");
		String guide = assertPage(DlnaActivity.class, "投电视步骤");
		// Besides its title, the casting guide must still hold the call that opens feedback
		// through the page's JavaScript object.
		assertTrue(guide, guide.contains("window.client2.openFeedBackPage()"));
	}

	@Test
	public void phoneCardRechargeOffersTheOperatorsAndAmounts() {
		MobileCardActivity screen = Robolectric.buildActivity(MobileCardActivity.class).setup().get();
		assertEquals("移动|联通|电信|", TestBackend.texts(screen.findViewById(R.id.fx_mobile_card_recharge_tab)));
		// The amount spinner starts on the 10元 entry.
		assertEquals("10元", ((Spinner) screen.findViewById(R.id.spinner_list_star_coin)).getSelectedItem().toString());
	}

	/** Opens the screen, reads the asset its web view loaded and checks the page's title. */
	private static String assertPage(Class<? extends Activity> screen, String title) throws Exception {
		// The search starts from the decor view, so a WebView anywhere in the window is found.
		Activity activity = Robolectric.buildActivity(screen).setup().get();
		WebView web = findWebView(activity.getWindow().getDecorView());
		// The URL passed to the most recent load call; a screen that loaded nothing gives null,
		// and startsWith then throws.
		String url = Shadows.shadowOf(web).getLastLoadedUrl();
		String prefix = "file:///android_asset/";
		assertTrue(url, url.startsWith(prefix));
		String page;
		// Removes the asset prefix to get the path that AssetManager.open expects;
		// try-with-resources closes the stream.
		try (InputStream in = activity.getAssets().open(url.substring(prefix.length()))) {
			page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		// The title must sit inside a bare title tag exactly, so attributes or extra spaces in
		// that tag fail the check.
		assertTrue(page, page.contains("<title>" + title + "</title>"));
		return page;
	}

	/**
	 * Depth-first in child order: returns the first WebView met, or null when the tree holds none.
	 */
	private static WebView findWebView(View v) {
		if (v instanceof WebView) return (WebView) v;
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				WebView found = findWebView(((ViewGroup) v).getChildAt(i));
				if (found != null) return found;
			}
		}
		return null;
	}
}
