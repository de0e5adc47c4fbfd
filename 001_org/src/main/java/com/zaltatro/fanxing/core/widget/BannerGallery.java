/*
 * Gallery that advances itself on a timer and turns each fling into a one-item step.
 * startAutoScroll, called from the constructor, posts autoScrollTask to the handler after 5
 * seconds, and stopAutoScroll removes it. While a ViewPager is set, each touch asks it not to
 * intercept, so swipes inside the banner move the gallery rather than the pager.
 */
package com.zaltatro.fanxing.core.widget;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

public class BannerGallery extends Gallery {

    private boolean autoScroll = true;
    
    boolean running = false;
    final Handler handler = new ScrollHandler(this);
    
    private float downX = 0F;
    private float downY = 0F;
    private ViewPager viewPager;

    private Runnable autoScrollTask = new AutoScrollTask(this);
    public BannerGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        startAutoScroll();
    }

    public BannerGallery(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerGallery(Context context) {
        this(context, null);
    }

    // 是否还有下一项可以滚动
    static boolean hasNextItem(BannerGallery gallery, int position) {
        return position < gallery.getCount() - 1;
    }

    private boolean isScrollingLeft(MotionEvent e1, MotionEvent e2) {
        // A finger moving right (e2 to the right of e1) counts as scrolling left, toward earlier
        // items.
        return e2.getX() > e1.getX();
    }

    /**
     * 开始自动滚动
     */
    public final void startAutoScroll() {
        this.running = true;
        // Removes any pending post first, so repeated calls leave a single task queued 5000 ms
        // out.
        handler.removeCallbacks(autoScrollTask);
        handler.postDelayed(autoScrollTask, 5000);
    }

    public final void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    /**
     * 停止自动滚动
     */
    public final void stopAutoScroll() {
        this.running = false;
        handler.removeCallbacks(autoScrollTask);
    }
    
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (viewPager != null) {
            viewPager.requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
            float velocityY) {
    	// Sends a left or right D-pad key instead of letting Gallery fling, so one fling moves one
    	// item; returning true consumes the fling in every case.
    	if(this.autoScroll) {
	        int keyCode;
	        if (isScrollingLeft(e1, e2)) {
	            // Check if scrolling left
	            keyCode = KeyEvent.KEYCODE_DPAD_LEFT;
	        } else {
	            // Otherwise scrolling right
	            keyCode = KeyEvent.KEYCODE_DPAD_RIGHT;
	        }
	        try {
	            onKeyDown(keyCode, null);
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
    	} 
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (viewPager != null) {
            viewPager.requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean ret = false;
    	if(this.autoScroll) {
    		ret = super.onTouchEvent(event);
    	} else {
    		switch (event.getAction()) {
    		case MotionEvent.ACTION_DOWN:
				downX = event.getX();
				downY = event.getY();
				break;
							
    		case MotionEvent.ACTION_CANCEL:
    		case MotionEvent.ACTION_UP:
    		case MotionEvent.ACTION_MOVE:
    			// Once the finger has moved more than 5 px on either axis since ACTION_DOWN, the
    			// event is left unhandled by returning false; smaller movements still reach
    			// Gallery as taps.
    			if (Math.abs(event.getX() - downX) > 5
    					|| Math.abs(event.getY() - downY) > 5) {
    				return false;
    			}
    			break;
    		}
    		
    		if (viewPager != null) {
    			viewPager.requestDisallowInterceptTouchEvent(true);
    		}
			ret = super.onTouchEvent(event);
    	}
    	
    	return ret;
    }
    
}
