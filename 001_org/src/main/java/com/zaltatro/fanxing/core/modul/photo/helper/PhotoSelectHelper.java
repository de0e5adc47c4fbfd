/*
 * Opens the photo source options through ProfileHelper and turns the returned activity result into
 * one listener call. A camera result gives the bitmap from the intent's data extra. A gallery
 * result gives a URI, which is resolved to a file path plus its size in bytes. The host must
 * forward its activity results to handleActivityResult and call release when it is done.
 */
package com.zaltatro.fanxing.core.modul.photo.helper;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.zaltatro.fanxing.core.modul.user.helper.ProfileHelper;

import java.io.File;

/**
 * Choosing a picture for the album: camera (request 12, the picture comes back inline) or gallery
 * (request 11, the file's path and size go to the listener).
 */
public class PhotoSelectHelper {

	private final Activity activity;
	private final ProfileHelper picker;
	private PhotoSelectListener listener;

	public PhotoSelectHelper(Activity activity) {
		this.activity = activity;
		this.picker = new ProfileHelper(activity);
	}

	public void setListener(PhotoSelectListener listener) {
		this.listener = listener;
	}

	public void showPicker() {
		picker.showPhotoOptions();
	}

	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled results, or results with no listener set, are dropped without any call.
		if (resultCode != Activity.RESULT_OK || listener == null) {
			return;
		}
		// The bitmap must arrive in the extras under the key data; any other shape is ignored.
		if (requestCode == 12 && data != null && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
			listener.uploadPhoto((Bitmap) data.getExtras().get("data"));
		} else if (requestCode == 11 && data != null && data.getData() != null) {
			String path = pathOf(data.getData());
			if (path != null) {
				// File.length returns 0 when nothing exists at the path.
				listener.uploadPhotoFile(path, new File(path).length());
			}
		}
	}

	private String pathOf(Uri uri) {
		// A file URI already carries the path. Any other URI is looked up in the media store's
		// DATA column.
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		Cursor cursor = null;
		try {
			cursor = activity.getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				return cursor.getString(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return null;
	}

	/**
	 * After release the listener is null, so results that arrive later are ignored.
	 */
	public void release() {
		picker.release();
		listener = null;
	}
}
