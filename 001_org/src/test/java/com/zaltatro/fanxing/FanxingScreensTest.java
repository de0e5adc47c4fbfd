/*
 * Robolectric tests for the fanxing screens. The first starts a fixed list of activities with a
 * logged-in session and gathers every launch failure into one report. The second checks that the
 * entrance screen's download tap starts a page that the local test backend answers. The third
 * checks that a song row tapped before its price has come opens nothing, and after a refresh opens
 * the detail screen with that price. The tests share static state (the user session, the protocol
 * host and the tap guard's timestamp), and the tests that change it set it back before they
 * return.
 */
package com.zaltatro.fanxing;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zaltatro.fanxing.core.common.global.UserSession;
import com.zaltatro.fanxing.core.common.helper.ActionGuard;
import com.zaltatro.fanxing.core.modul.song.ui.SongMainActivity;
import com.zaltatro.fanxing.core.modul.song.ui.SongSingDetailActivity;
import com.zaltatro.fanxing.core.modul.user.entity.UserInfo;
import com.zaltatro.fanxing.core.protocol.BaseProtocol;
import com.zaltatro.fanxing.core.widget.FXInputEditText;
import com.zaltatro.fanxing.core.widget.pulltorefresh.PullToRefreshListView;
import com.zaltatro.fanxing.modul.entrance.ui.FXEntranceActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import org.evvovo.network.host.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

/** Each screen of the Fanxing module declared in the manifest starts (a logged-in user, no server). */
@RunWith(RobolectricTestRunner.class)
public class FanxingScreensTest {
	@Test
	public void everyDeclaredScreenStartsWithALoggedInUser() throws Exception {
		// Only the fields listed in this JSON come from it; the same user setup appears in the
		// album test of the joins suite.
		UserInfo u = new com.google.gson.Gson().fromJson("{\"userId\":5,\"nickName\":\"n\",\"richInfo\":{\"richNextValue\":10},\"starInfo\":{\"starNextValue\":10}}", UserInfo.class);
		UserSession.login(u, "tok");
		// Each name is relative to com.zaltatro.fanxing and is loaded by reflection outside the
		// try below, so a wrong name throws ClassNotFoundException out of the test instead of
		// becoming a FAIL line.
		String[] names = { "core.modul.user.ui.LoginActivity", "core.modul.user.ui.RegisterActivity",
				"core.modul.user.ui.ModifyPassActivity", "core.modul.user.ui.UpdateUserInfoActivity",
				"modul.information.ui.MyInformationActivity", "core.modul.information.ui.GuestInformationActivity",
				"core.modul.information.ui.FansListActivity", "core.modul.information.ui.FollowsListActivity",
				"core.modul.information.ui.MessageListActivity", "core.modul.information.ui.ReportAvtivity",
				"core.modul.recharge.ui.RechargeActivity", "core.modul.recharge.ui.AlipayActivity",
				"core.modul.recharge.ui.MobileCardActivity", "core.modul.recharge.ui.UnionpayActivity",
				"core.modul.mount.ui.MountMyListActivity", "core.modul.song.ui.SongMainActivity",
				"modul.entrance.ui.FXEntranceActivity", "core.modul.liveroom.ui.LiveRoomWeekStarActivity",
				"core.modul.liveroom.ui.LiveRoomWeekStarIntroduceActivity", "core.modul.browser.ui.BrowserActivity",
				"core.modul.photo.ui.PhotoListActivity", "core.modul.photo.ui.PhotoCommentListActivity",
				"core.modul.liveroom.ui.LiveRoomFlyScreenActivity", "core.modul.liveroom.ui.LiveRoomActivity",
				"modul.mainframe.ui.FanxingActivity" };
		// One FAIL line per screen that did not start, so a single run reports every broken screen
		// instead of stopping at the first one.
		StringBuilder sb = new StringBuilder();
		for (String n : names) {
			Class<? extends Activity> c = (Class<? extends Activity>) Class.forName("com.zaltatro.fanxing." + n);
			Intent i = new Intent();
			// The same id 7 goes in under several keys as a long, plus the room id as a string, so
			// a screen finds a value whichever of these keys it reads.
			i.putExtra("KEY_USER_ID", 7L);
			i.putExtra("user_id", 7L);
			i.putExtra("star_id", 7L);
			i.putExtra("UserId", 7L);
			i.putExtra("KEY_ROOMID", "7");
			i.setData(Uri.parse("http://127.0.0.1/x"));
			try {
				// setup() drives the activity through create, start, post-create, resume and
				// visible; an exception from any of these steps lands in the catch.
				Robolectric.buildActivity(c, i).setup();
				
			} catch (Throwable t) {
				// Walks down to the innermost cause so the report names the root error rather than
				// a wrapper, together with its first stack frame, or nothing when the trace is
				// empty.
				Throwable r = t;
				while (r.getCause() != null) r = r.getCause();
				sb.append("FAIL ").append(n).append(": ").append(r).append(" @ ").append(r.getStackTrace().length > 0 ? r.getStackTrace()[0] : "").append('\n');
			}
		}
		// The logout comes before the assertion, so a failing report still leaves later tests
		// signed out.
		UserSession.logout();
		// The whole report is the failure message, so every broken screen shows at once.
		org.junit.Assert.assertFalse(sb.toString(), sb.toString().contains("FAIL"));
	}

	@Test
	public void entranceDownloadOpensItsPage() throws Exception {
		// Starts the local test backend that the download page must come from.
		TestBackend.start();
		Activity entrance = Robolectric.buildActivity(FXEntranceActivity.class).setup().get();
		entrance.findViewById(R.id.down_tx).performClick();
		// The data string of the started intent is opened as a real HTTP connection, so the check
		// proves the backend answers that URL, not merely that the URL has a given form.
		URL page = new URL(Shadows.shadowOf(entrance).getNextStartedActivity().getDataString());
		org.junit.Assert.assertEquals(200, ((HttpURLConnection) page.openConnection()).getResponseCode());
	}

	@Test
	public void songTappedBeforeThePriceCameOpensNothingAndAfterItCameOpensWithThatPrice() throws Exception {
		TestBackend.start();
		UserSession.login(new com.google.gson.Gson().fromJson("{\"userId\":5,\"nickName\":\"n\"}", UserInfo.class), "tok");
		// the song page opens while the server cannot be reached, so the preset list and its price do not come
		String host = BaseProtocol.getHost();
		Activity songs;
		try {
			// Only the activity's startup sees the unreachable host; the search and the refresh
			// below run against the restored host.
			BaseProtocol.setHost(TestBackend.unreachableAddress() + "/fx");
			songs = Robolectric.buildActivity(SongMainActivity.class, new Intent().putExtra("user_id", 7L)).setup().get();
		} finally {
			BaseProtocol.setHost(host);
		}
		try {
			PullToRefreshListView list = songs.findViewById(R.id.fx_common_pulltorefresh_layout);
			((FXInputEditText) songs.findViewById(R.id.search_edit)).getEditText().setText("邓丽君");
			songs.findViewById(R.id.search_btn).performClick();
			// The search results arrive asynchronously, so the test waits for the first row.
			TestBackend.await(() -> list.getCount() > 0);
			// Moving the clock a second ahead keeps the tap guard from dropping this click as too
			// close to an earlier one.
			ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
			list.performItemClick(null, 0, 0);
			org.junit.Assert.assertNull(Shadows.shadowOf(songs).getNextStartedActivity());

			// back to the preset list, pulled again: now the price comes with it
			songs.findViewById(R.id.search_btn).performClick();
			// Asks the list to refresh, this time against the reachable host.
			list.setRefreshing();
			TestBackend.await(() -> list.getCount() > 0);
			ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
			list.performItemClick(null, 0, 0);
			Intent detail = Shadows.shadowOf(songs).getNextStartedActivity();
			org.junit.Assert.assertEquals(SongSingDetailActivity.class.getName(), detail.getComponent().getClassName());
			// A missing price extra reads as -1, which fails against the expected 10.
			org.junit.Assert.assertEquals(10, detail.getIntExtra("price", -1));
		} finally {
			// The logout and the guard reset sit in finally, so a failing assertion does not carry
			// state into the next test.
			UserSession.logout();
			// the next test's clock starts again from zero: the taps taken here must not hold back its first tap
			ReflectionHelpers.setStaticField(ActionGuard.class, "lastAllowed", -500L);
		}
	}
}
