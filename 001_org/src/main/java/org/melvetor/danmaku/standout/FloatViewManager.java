package org.melvetor.danmaku.standout;

import android.content.Context;
import android.view.View;

/**
 * The video content of FloatVideoWindow: the same floating player as FloatIjkVideoWindow's,
 * under the names FloatVideoWindow calls.
 */
public class FloatViewManager extends FloatIjkVideoViewManager {

    public FloatViewManager(Context context, View view) {
        super(context, view);
    }

    /** Shows or hides the control bar. */
    public void FloatVideoWindow() {
        FloatIjkVideoWindow();
    }

    public void pause() {
        // Does nothing until the video view exists.
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }
}
