package com.zaltatro.fanxing.core.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

/**
 * Taking an avatar picture: the camera writes to capturePath (capturePending while it runs), then
 * the crop screen returns a square picture.
 */
public final class CameraHelper {

	/**
	 * Static state shared across screens: one capture at a time, and a new one replaces the path.
	 */
	public static boolean capturePending;
	public static String capturePath;

	private CameraHelper() {
	}

	public static void startCapture(Activity activity, int requestCode) {
		File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		if (dir == null) {
			dir = activity.getFilesDir();
		}
		// The name is fixed, so each capture overwrites the previous picture.
		File file = new File(dir, "fx_capture.jpg");
		capturePath = file.getAbsolutePath();
		capturePending = true;
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
		try {
			activity.startActivityForResult(intent, requestCode);
		} catch (Exception e) {
			// No camera app, or the start failed, so no capture is pending.
			capturePending = false;
		}
	}

	/** The crop screen's intent (square, 200x200, picture returned inline); the caller sets the data. */
	public static Intent getCropIntent(Activity activity) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 200);
		intent.putExtra("outputY", 200);
		// Asks for the cropped bitmap inside the result intent rather than in a file.
		intent.putExtra("return-data", true);
		return intent;
	}

	public static Intent createIntent(Activity activity) {
		return getCropIntent(activity);
	}
}
