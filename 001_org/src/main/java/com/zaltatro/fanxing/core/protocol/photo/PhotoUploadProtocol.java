/*
 * Uploads an image one chunk per call. uploadPhoto packs the file name, byte offset, total size, a
 * network flag, an image-kind code and the raw chunk into a JSON object and hands it to
 * BaseProtocol.send with the caller's callback. The caller must call it once for each chunk with
 * the matching position.
 */
package com.zaltatro.fanxing.core.protocol.photo;

import android.content.Context;

import com.zaltatro.fanxing.core.common.utils.NetworkUtils;
import com.zaltatro.fanxing.core.protocol.BaseProtocol;
import com.zaltatro.fanxing.core.protocol.ProtocolCallback;

import org.json.JSONException;
import org.json.JSONObject;

public final class PhotoUploadProtocol extends BaseProtocol {
	private Context appContext;

	public PhotoUploadProtocol(Context context) {
		super(context);
		this.appContext = context.getApplicationContext();
	}

	public final boolean uploadPhoto(String uuid,
			ImageModel imageModel, int fileSize, long position,
			byte[] chunk, ProtocolCallback callback) {
		String tmpString;
		int tmpModel, tmpNet;
		boolean tmpSuccess = false;
		// A null or empty chunk sends nothing and returns false.
		if ((chunk == null) || (chunk.length == 0))
			return tmpSuccess;
		tmpString = uuid + ".jpg";
		// The kind code is ordinal plus one, so FxUserlogo sends 1 and FxStarCover sends 4.
		// Reordering the enum constants changes the codes sent.
		tmpModel = imageModel.ordinal() + 1;
		// Network type 0 sends netType 0, and every other type sends 1.
		if (NetworkUtils.getNetworkType(this.appContext) == 0)
			tmpNet = 0;
		else
			tmpNet = 1;
		try {
			JSONObject tmpObj = new JSONObject();
			tmpObj.put("uuid", tmpString);
			tmpObj.put("position", position);
			tmpObj.put("fileSize", fileSize);
			tmpObj.put("netType", tmpNet);
			tmpObj.put("imageModel", tmpModel);
			// ISO-8859-1 maps each byte to the single character with the same value (0 to 255), so
			// the chunk's bytes pass into the JSON string one for one.
			tmpObj.put("filePart", new String(chunk, 0,
					chunk.length, "iso-8859-1"));
			send(tmpObj, callback);
			// True means only that send returned without throwing, not that the server stored the
			// chunk.
			tmpSuccess = true;
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return tmpSuccess;
	}

	public enum ImageModel {
		FxUserlogo,

		FxUserAlbum,

		FxRoomCover,

		FxStarCover;
	}
}
