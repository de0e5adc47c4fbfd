/*
 * A VideoView that takes exactly the size its parent's measure specs allow, ignoring the video's
 * aspect ratio. The other overrides only delegate to VideoView.
 */
package org.evvovo.v3.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.VideoView;

public class CarpadVideoView extends VideoView {
	
    public CarpadVideoView(Context context) {
        super(context);
    }

    public CarpadVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CarpadVideoView(Context context, AttributeSet attrs, int defStyle) {
        // Only this constructor passes the application context to the superclass; the other two
        // pass the context as given.
        super(context.getApplicationContext(), attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize returns the spec size for EXACTLY and AT_MOST, and 0 for UNSPECIFIED.
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }
    
    @Override
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
        super.setOnPreparedListener(l);
       
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        return super.onKeyDown(keyCode, event);
    }
}
