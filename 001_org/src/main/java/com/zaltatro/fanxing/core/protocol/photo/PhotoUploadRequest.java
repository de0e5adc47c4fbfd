package com.zaltatro.fanxing.core.protocol.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zaltatro.fanxing.core.modul.user.helper.AvatarUploadCallback;
import com.zaltatro.fanxing.core.modul.user.helper.ImageUploadHelper;

/** Uploads a picture file to the session user's album (through ImageUploadHelper's chunks). */
public final class PhotoUploadRequest {

	private final Context context;

	public PhotoUploadRequest(Context context) {
		this.context = context;
	}

	public void upload(String fileKey, String path, int size, AvatarUploadCallback callback) {
		Bitmap bitmap = BitmapFactory.decodeFile(path);
		if (bitmap == null) {
			callback.onUploadFailed(null);
			return;
		}
		new ImageUploadHelper(context).upload(bitmap, PhotoUploadProtocol.ImageModel.FxUserAlbum, callback);
	}
}
