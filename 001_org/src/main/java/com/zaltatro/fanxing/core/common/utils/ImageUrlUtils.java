package com.zaltatro.fanxing.core.common.utils;

import android.content.Context;

import com.zaltatro.fanxing.core.protocol.BaseProtocol;

/** Picture addresses: a path without a host is on the module's (settable) host. */
public final class ImageUrlUtils {

	private ImageUrlUtils() {
	}

	public static String buildUrl(Context context, String path) {
		// Null, empty and full http or https addresses come back unchanged.
		if (path == null || path.length() == 0 || path.startsWith("http://") || path.startsWith("https://")) {
			return path;
		}
		// A slash is added only when the path lacks one, so "a.png" and "/a.png" give the same
		// address.
		return BaseProtocol.getHost() + (path.startsWith("/") ? "" : "/") + path;
	}
}
