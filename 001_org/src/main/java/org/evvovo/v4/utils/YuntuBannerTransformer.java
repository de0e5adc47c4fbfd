/*
 * Scales pages next to the centre page down to 0.8 and moves each page's pivot toward the centre
 * page, so that side pages shrink toward it as the pager scrolls.
 */
package org.evvovo.v4.utils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Banner page transformer that scales side pages down and shifts their pivot.
 */
public class YuntuBannerTransformer implements ViewPager.PageTransformer {
    private static final float mMinScale = 0.8f;

    public static final float DEFAULT_CENTER = 0.5f;

    @Override
    public void transformPage(View view, float position) {
        api21(view, position);
    }

    private void api21(View view, float position) {
        int pageWidth = view.getWidth();
        // The pivot is reset to the centre on every call, because the branches below only move it
        // sideways.
        view.setPivotY(view.getHeight() / 2);
        view.setPivotX(pageWidth / 2);
        if (position < -1) {
            view.setScaleX(mMinScale);
            view.setScaleY(mMinScale);
            // A page more than one page to the left stays at minimum scale and pivots on its right
            // edge, next to the visible pages.
            view.setPivotX(pageWidth);
        } else if (position <= 1) {
            if (position < 0) {
                // Scale grows linearly from 0.8 at -1 to 1.0 at 0. Example: at -0.5 the scale is
                // 0.9 and the pivot is at 0.75 of the width.
                float scaleFactor = (1 + position) * (1 - mMinScale) + mMinScale;
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
                view.setPivotX(pageWidth * (DEFAULT_CENTER + 0.5f * (-position)));
            } else {
                // Example: at 0.5 the scale is 0.9 and the pivot is at 0.25 of the width. At 0 the
                // page is full size with a centred pivot.
                float scaleFactor = (1 - position) * (1 - mMinScale) + mMinScale;
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
                view.setPivotX(pageWidth * ((1 - position) * 0.5f));
            }
        } else {
            // A page more than one page to the right pivots on its left edge at minimum scale.
            view.setPivotX(0);
            view.setScaleX(mMinScale);
            view.setScaleY(mMinScale);
        }
    }

    private void api16(View view, float position) {
        int pageWidth = view.getWidth();
        view.setPivotY(view.getHeight() / 2);
        view.setPivotX(pageWidth / 2);
        if (position < -1) {
            view.setScaleX(mMinScale);
            view.setScaleY(mMinScale);
            view.setPivotX(pageWidth);
        } else if (position <= 1) {
            if (position < 0) {
                float scaleFactor = (1 + position) * (1 - mMinScale) + mMinScale;
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
                view.setPivotX(pageWidth * (DEFAULT_CENTER + 0.5f * (-position)));
            } else {
                float scaleFactor = (1 - position) * (1 - mMinScale) + mMinScale;
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
                view.setPivotX(pageWidth * ((1 - position) * 0.5f));
            }
        } else {
            view.setPivotX(0);
            view.setScaleX(mMinScale);
            view.setScaleY(mMinScale);
        }
    }

}
