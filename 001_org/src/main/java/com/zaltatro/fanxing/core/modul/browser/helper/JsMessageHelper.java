package com.zaltatro.fanxing.core.modul.browser.helper;

import android.os.Message;

import com.zaltatro.fanxing.core.common.base.ActivityHelper;
import com.zaltatro.fanxing.core.common.global.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Messages a page sends through "fanxing2://send.message/?{json}": {"cmd":"login"} opens the login
 * screen (request 100; the result goes back to the page as onLoginResult(0|1)), {"cmd":"close"}
 * closes the browser, {"cmd":"getUserId"} answers onUserId(id).
 */
public class JsMessageHelper {
	/**
	 * Must match the what that MessageHandler tests for (1).
	 */
	static final int MSG_SCRIPT = 1;
	private final BrowserHost host;

	public JsMessageHelper(BrowserHost host) {
		this.host = host;
	}

	static void runScript(BrowserHost host, String script) {
		// Goes through the screen's handler rather than the web view directly, so the script runs
		// on the main thread whatever thread called.
		host.sendHandlerMessage(Message.obtain(null, MSG_SCRIPT, script));
	}

	public static void sendFanxingMessage(BrowserHost host, String pageUrl, String message) {
		String cmd;
		try {
			// A message that is not a JSON object is dropped silently. A missing cmd reads as ""
			// and matches no command.
			cmd = new JSONObject(message).optString("cmd");
		} catch (JSONException e) {
			return;
		}
		if ("login".equals(cmd)) {
			if (UserSession.isLoggedIn()) {
				// Already logged in: answers at once without opening the login screen.
				runScript(host, "onLoginResult(1)");
			} else {
				// 100 is the request code the login result comes back with.
				ActivityHelper.startLoginForResult(host.getActivity(), 100);
			}
		} else if ("close".equals(cmd)) {
			host.getActivity().finish();
		} else if ("getUserId".equals(cmd)) {
			runScript(host, "onUserId(" + UserSession.getUserId() + ")");
		}
	}

	/** The login screen came back. */
	public void handleResult() {
		// Reports the session state after the login screen, 1 logged in or 0 not, whatever the
		// screen returned.
		runScript(host, "onLoginResult(" + (UserSession.isLoggedIn() ? 1 : 0) + ")");
	}
}
