/*
 * Saves a bitmap to a file path, creating missing parent folders and compressing at quality 90;
 * the format is JPEG unless another one is given.
 */
package com.zaltatro.fanxing.core.common.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class BitmapUtils {

	private BitmapUtils() {
	}

	/** Writes the bitmap as JPEG; false when it could not be written. */
	public static boolean saveBitmap(Bitmap bitmap, String path) {
		return saveBitmap(bitmap, path, Bitmap.CompressFormat.JPEG);
	}

	public static boolean saveBitmap(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
		if (bitmap == null || path == null) {
			return false;
		}
		File file = new File(path);
		File parent = file.getParentFile();
		if (parent != null && !parent.exists()) {
			parent.mkdirs();
		}
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			// The result of compress is returned directly, so an encoder failure also gives false;
			// the stream is closed in finally either way.
			return bitmap.compress(format, 90, out);
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			IoUtils.close(out);
		}
	}
}
