package com.zaltatro.fanxing.core.common.utils;

import java.io.File;

public final class FileUtils {

	private FileUtils() {
	}

	public static boolean isFileExists(String path) {
		// False for null, a missing path or a directory.
		return path != null && new File(path).isFile();
	}

	public static boolean exists(String path) {
		return isFileExists(path);
	}

	/** Upload key of a file: MD5 of its path, length and change time. */
	public static String getFileKey(String path) {
		// The path must not be null. A missing file still gets a key, since its length and time
		// read as 0.
		File file = new File(path);
		String seed = file.getAbsolutePath() + ":" + file.length() + ":" + file.lastModified();
		// Uses the platform default charset.
		return EncryptUtils.md5(seed.getBytes());
	}
}
