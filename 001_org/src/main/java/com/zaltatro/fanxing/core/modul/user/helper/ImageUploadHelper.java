/*
 * Compresses a bitmap to JPEG, keys the upload by the MD5 of those bytes and sends them one chunk
 * at a time. Each next chunk goes only after the server accepts the previous one: sendChunk calls
 * itself from onSuccess with the advanced offset until every byte is sent. The final reply's url
 * and the total byte count then go to the callback. Any failure stops the chain and reaches
 * onUploadFailed.
 */
package com.zaltatro.fanxing.core.modul.user.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.zaltatro.fanxing.core.common.utils.EncryptUtils;
import com.zaltatro.fanxing.core.protocol.ProtocolCallback;
import com.zaltatro.fanxing.core.protocol.photo.PhotoUploadProtocol;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;

/**
 * Uploads a picture (JPEG) in 32 KB chunks through PhotoUploadProtocol; the last chunk's reply
 * carries the file's URL, which goes to the callback.
 */
public class ImageUploadHelper {

	/**
	 * Chunk size in bytes; a 70,000-byte JPEG goes as 32,768, then 32,768, then 4,464.
	 */
	static final int CHUNK = 32 * 1024;

	private final Context context;

	public ImageUploadHelper(Context context) {
		this.context = context;
	}

	public void upload(Bitmap bitmap, final PhotoUploadProtocol.ImageModel model, final AvatarUploadCallback callback) {
		if (bitmap == null) {
			callback.onUploadFailed(null);
			return;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Quality 85 of 100; the MD5 below is taken of these compressed bytes, and the same key is
		// sent with every chunk of one file.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
		final byte[] data = out.toByteArray();
		final String key = EncryptUtils.md5(data);
		sendChunk(key, model, data, 0, callback);
	}

	void sendChunk(final String key, final PhotoUploadProtocol.ImageModel model, final byte[] data, final int offset,
			final AvatarUploadCallback callback) {
		// The last chunk is whatever remains; for empty data len is 0, so a single empty chunk is
		// sent and its success reports size 0.
		int len = Math.min(CHUNK, data.length - offset);
		byte[] part = new byte[len];
		System.arraycopy(data, offset, part, 0, len);
		final int next = offset + len;
		boolean sent = new PhotoUploadProtocol(context).uploadPhoto(key, model, data.length, offset, part,
				new ProtocolCallback() {
					@Override
					public void onSuccess(JSONObject reply) {
						if (next < data.length) {
							sendChunk(key, model, data, next, callback);
						} else {
							callback.onUploadSuccess(reply.optString("url", null), data.length);
						}
					}

					@Override
					public void onFail(int errorCode, String errorMessage) {
						callback.onUploadFailed(errorMessage);
					}
				});
		// When uploadPhoto returns false, the failure is still delivered later through the main
		// looper, not inside this call.
		if (!sent) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					callback.onUploadFailed(null);
				}
			});
		}
	}
}
