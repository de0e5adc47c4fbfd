/*
 * A LinearLayout that dims all its direct children to pressAlpha while pressed and restores full
 * opacity on release. Every constructor registers the layout as its own touch listener.
 */
package org.evvovo.v3.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class AlphaLinearLayout extends LinearLayout implements View.OnTouchListener{
    public AlphaLinearLayout(Context context) {
        super(context);
        init();
    }

    public AlphaLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AlphaLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AlphaLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public float getPressAlpha() {
        return pressAlpha;
    }

    public void setPressAlpha(float pressAlpha) {
        this.pressAlpha = pressAlpha;
    }

    /**
     * Default 0.6. It is read on each ACTION_DOWN, so a new value takes effect from the next
     * press.
     */
    private float pressAlpha = 0.6f;

    /**
     * All four constructors call this.
     */
    private void init (){
        this.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int count = this.getChildCount();
        // Only down and up change alpha; every other action leaves the children as they are.
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                for (int i = 0; i < count; i ++) {
                    (this.getChildAt(i)).setAlpha(pressAlpha);
                }
                break;
            case MotionEvent.ACTION_UP:
                for (int i = 0; i < count; i ++) {
                    (this.getChildAt(i)).setAlpha(1.0f);
                }
                break;
            default:
                break;
        }
        return false;
    }
}
