/*
 * Turns numbered messages into calls on the controller's listener fields. handleMessage reads
 * msg.what, checks that the matching listener (or, for frames, the video view) is set, and calls
 * it, passing arg1 and arg2 as what and extra for errors and notices. Listeners are read at
 * delivery time, so one set after the event was posted still hears it, and one cleared meanwhile
 * drops it silently.
 */
package com.zaltatro.common.player.liveplayer;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Delivers the native player's events (postEventFromNative) to the controller's listeners on the
 * looper the controller was made on. Event codes: 1 prepared, 2 completed, 3 error, 4 info,
 * 5 recording started, 6 conversion started, 7 conversion completed, 8 a video frame is ready.
 */
final class PlayEventHandler extends Handler {
	static final int MEDIA_PREPARED = 1;
	static final int MEDIA_COMPLETION = 2;
	static final int MEDIA_ERROR = 3;
	static final int MEDIA_INFO = 4;
	static final int MEDIA_START_RECORD = 5;
	static final int MEDIA_START_CONVERT = 6;
	static final int MEDIA_CONVERT_COMPLETION = 7;
	static final int MEDIA_RENDER_FRAME = 8;

	private final PlayController controller;

	/**
	 * Messages are handled on the looper passed here, whatever thread posted them.
	 */
	PlayEventHandler(PlayController controller, PlayController owner, Looper looper) {
		super(looper);
		this.controller = controller;
	}

	@Override
	public void handleMessage(Message msg) {
		PlayController c = controller;
		switch (msg.what) {
		case MEDIA_PREPARED:
			if (c.mOnPreparedListener != null) {
				c.mOnPreparedListener.onPrepared(c);
			}
			break;
		case MEDIA_COMPLETION:
			if (c.mOnCompletionListener != null) {
				c.mOnCompletionListener.onCompletion(c);
			}
			break;
		case MEDIA_ERROR:
			if (c.mOnErrorListener != null) {
				c.mOnErrorListener.onError(c, msg.arg1, msg.arg2);
			}
			break;
		case MEDIA_INFO:
			if (c.mOnInfoListener != null) {
				c.mOnInfoListener.onInfo(c, msg.arg1, msg.arg2);
			}
			break;
		case MEDIA_START_RECORD:
			if (c.mOnStartRecordListener != null) {
				c.mOnStartRecordListener.onStartRecord(c);
			}
			break;
		case MEDIA_START_CONVERT:
			if (c.mOnStartConvertListener != null) {
				c.mOnStartConvertListener.onStartConvert(c);
			}
			break;
		case MEDIA_CONVERT_COMPLETION:
			if (c.mOnConvertCompletionListener != null) {
				c.mOnConvertCompletionListener.onConvertCompletion(c);
			}
			break;
		// A frame event only wakes the video view to draw, and no listener is involved.
		case MEDIA_RENDER_FRAME:
			if (c.mVideoView != null) {
				c.mVideoView.renderFrame();
			}
			break;
		// Unknown codes are ignored.
		default:
			break;
		}
	}
}
