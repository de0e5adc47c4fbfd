package com.zaltatro.fanxing.core.socket;

import java.util.HashMap;
import java.util.Map;

/** Texts for the error numbers of the room socket's request responses (cmd 901). */
public final class ErrorCodeUtils {

	private static final Map<String, String> MESSAGES = new HashMap<String, String>();

	static {
		MESSAGES.put("608", "您已被请出该房间");
		MESSAGES.put("609", "您的账号已在其他地方进入房间");
		MESSAGES.put("610", "连接已失效，请重新进入房间");
		MESSAGES.put("613", "您的账号已被封禁");
		MESSAGES.put("614", "您的设备已被封禁");
		MESSAGES.put("615", "房间已关闭");
	}

	private ErrorCodeUtils() {
	}

	/** The text for the error number, or "" for a number without one. */
	public static String getErrorMessage(String errorNo) {
		String message = MESSAGES.get(errorNo);
		return message == null ? "" : message;
	}
}
