package com.zaltatro.fanxing.core.common.constant;

import com.zaltatro.fanxing.core.protocol.BaseProtocol;

/** Download addresses of the module, on the same (settable) host as its requests. */
public final class UrlConstants {

	private UrlConstants() {
	}

	public static String getUnionpayPluginUrl() {
		// Built on each call so that a changed host is picked up.
		return BaseProtocol.getHost() + "/download/UPPayPluginEx.apk";
	}
}
