package com.zaltatro.fanxing.core.modul.photo.helper;

import android.graphics.Bitmap;

/** A picture chosen for the album: as a bitmap (camera) or as a file (gallery). */
public interface PhotoSelectListener {
	void uploadPhoto(Bitmap bitmap);

	/**
	 * size is the file's length in bytes, or 0 when the file cannot be read.
	 */
	void uploadPhotoFile(String path, long size);
}
