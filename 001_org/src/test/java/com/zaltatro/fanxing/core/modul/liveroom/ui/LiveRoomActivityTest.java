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
import com.zaltatro.fanxing.core.socket.SocketClient;
import com.zaltatro.fanxing.core.socket.SocketManager;
import com.zaltatro.fanxing.core.socket.entity.RoomInfo;
import com.zaltatro.fanxing.core.socket.entity.SocketEvent;

import org.evvovo.network.host.TestBackend;
import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
public class LiveRoomActivityTest {

	private static LiveRoomActivity open(String roomId) {
		Intent intent = new Intent().putExtra("KEY_ROOMID", roomId);
		return Robolectric.buildActivity(LiveRoomActivity.class, intent).setup().get();
	}

	private static void post(int cmd, String content) {
		EventBus.getDefault().post(new SocketEvent(cmd, content));
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void roomRulesFromTheSocket() {
		assertTrue(open("0").isFinishing());

		UserSession.login(new com.google.gson.Gson().fromJson("{\"userId\":5,\"kugouId\":5}", UserInfo.class), "tok");
		LiveRoomActivity room = open("7");
		// no server here: the enter request fails with its notice, which is put away first
		for (int i = 0; i < 100 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
			ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				break;
			}
		}
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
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
		UserSession.logout();
	}

	/** What the room hears from its socket. */
	public static final class Heard {
		final List<SocketEvent> events = new CopyOnWriteArrayList<SocketEvent>();

		public void onEvent(SocketEvent event) {
			events.add(event);
		}
	}

	@Test
	public void roomSocketKeepsItsConnectionPastALineThatIsNoMessageAndSaysWhenNoAddressAnswers() throws Exception {
		Heard heard = new Heard();
		EventBus.getDefault().register(heard);
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			// as the room connects its socket (initSocket): a client for the room's addresses, then connect
			RoomInfo room = new RoomInfo();
			room.addresses.add("127.0.0.1:" + server.getLocalPort());
			new SocketClient(RuntimeEnvironment.getApplication(), room);
			SocketManager.connect();
			try (Socket connection = server.accept()) {
				connection.getOutputStream().write("ok\n{\"cmd\":401}\n".getBytes(StandardCharsets.UTF_8));
				TestBackend.await(() -> !heard.events.isEmpty());
			}
			assertEquals(401, heard.events.get(0).cmd);

			RoomInfo unreachable = new RoomInfo();
			unreachable.addresses.add(TestBackend.unreachableAddress().substring("http://".length()));
			new SocketClient(RuntimeEnvironment.getApplication(), unreachable);
			SocketManager.connect();
			TestBackend.await(() -> heard.events.size() == 2);
			JSONObject response = new JSONObject(heard.events.get(1).content);
			assertEquals(901, heard.events.get(1).cmd);
			assertEquals(0, response.optInt("status"));
			assertEquals(610, response.optInt("errorno"));
		} finally {
			// the rooms hear these on the main thread: what is queued there runs now, as a test's end drops it and
			// EventBus would wait for it before delivering anything more
			ShadowLooper.idleMainLooper();
			EventBus.getDefault().unregister(heard);
		}
	}
}
