package com.zaltatro.fx.ums.util;

import com.zaltatro.fanxing.core.common.utils.EncryptUtils;

/** MD5 of a text (UTF-8) in lower-case hex, for the statistics' signatures. */
public final class Md5Util {

	private Md5Util() {
	}

	public static String getMd5(String text) {
		// UTF-8 is fixed so the hash does not depend on the default charset.
		return EncryptUtils.md5(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
	}
}
