package com.zaltatro.fanxing.core.modul.liveroom.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;

import com.zaltatro.fanxing.R;
import com.zaltatro.fanxing.core.common.global.UserSession;
import com.zaltatro.fanxing.core.modul.user.entity.UserInfo;
import com.zaltatro.fanxing.core.socket.entity.SocketEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
public class LiveRoomActivityTest {

	private static LiveRoomActivity open(String roomId) {
		Intent intent = new Intent().putExtra("KEY_ROOMID", roomId);
		return Robolectric.buildActivity(LiveRoomActivity.class, intent).setup().get();
	}

	private static void post(int cmd, String content) {
		// The main looper is drained after each post so that events handled on the main thread
		// take effect before the asserts.
		EventBus.getDefault().post(new SocketEvent(cmd, content));
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void roomRulesFromTheSocket() {
		// Room id "0" is refused, and the screen finishes at once.
		assertTrue(open("0").isFinishing());

		// Both ids are 5, the number the kick and secret-message events below compare with.
		UserSession.login(new com.google.gson.Gson().fromJson("{\"userId\":5,\"kugouId\":5}", UserInfo.class), "tok");
		LiveRoomActivity room = open("7");
		// no server here: the enter request fails with its notice, which is put away first
		for (int i = 0; i < 100 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
			// Real sleeps give the request's background thread time to fail, and idling the looper
			// then delivers its notice. The wait is at most 100 rounds of 50 ms.
			ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				break;
			}
		}
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		// The reset clears the latest dialog, so the null check below sees only a kick notice.
		ShadowAlertDialog.reset();
		// a kick of another user leaves the room as it is; a kick of the user shows the blocking notice
		post(801, "{\"content\":{\"userid\":\"6\"}}");
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		post(801, "{\"content\":{\"userid\":\"5\"}}");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(room.getString(R.string.fx_liveroom_kicked_out_tips), Shadows.shadowOf(dialog).getMessage().toString());

		// the user's own secret message switches the chat to the private tab
		assertFalse(room.findViewById(R.id.liveroom_chat_tab_private).isSelected());
		post(501, "{\"cmd\":501,\"content\":{\"issecrect\":1,\"senderid\":5,\"sendername\":\"n\",\"chatmsg\":\"hi\"}}");
		assertTrue(room.findViewById(R.id.liveroom_chat_tab_private).isSelected());
		// Logging out keeps this user from carrying over into other tests.
		UserSession.logout();
	}
}
