/*
 * Hex-encodes the MD5 digest of the given bytes as lower-case text; encrypt is an alias for md5.
 */
package com.zaltatro.fanxing.core.common.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Passwords leave the device only as their MD5 digest in lower-case hex. */
public final class EncryptUtils {

	private EncryptUtils() {
	}

	public static String encrypt(byte[] data) {
		return md5(data);
	}

	public static String md5(byte[] data) {
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			byte[] bytes = digest.digest(data);
			StringBuilder sb = new StringBuilder(bytes.length * 2);
			for (byte b : bytes) {
				// Each byte becomes two hex digits, high nibble first. Masking with 0xF drops the
				// sign bits of negative bytes, so byte -1 (0xFF) gives "ff".
				sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			// MD5 is a required algorithm on Java platforms, so this path is not expected; it
			// surfaces as an unchecked exception.
			throw new IllegalStateException(e);
		}
	}
}
