/*
 * Reacts to the end of the post-button show or hide animation by clearing the fragment's
 * isExecutingAnim flag, recording the new currentStatus and making the button clickable only when
 * it is shown.
 */
package com.umeng.comm.ui.fragments;

import android.view.animation.Animation;

class CommentAnimListener implements Animation.AnimationListener {
    final BaseFeedsFragment fragment;
    /**
     * PostButton显示或隐藏
     */
    final boolean show;

    CommentAnimListener(BaseFeedsFragment fragment, boolean show) {
        this.fragment = fragment;
        this.show = show;
    }

    @Override
    public void onAnimationStart(Animation animation) {}

    @Override
    public void onAnimationRepeat(Animation animation) {}

    @Override
    public void onAnimationEnd(Animation animation) {
        fragment.isExecutingAnim = false;

        if (show) {
            // 标记为正在显示状态
            fragment.currentStatus = 2;
        } else {
            fragment.currentStatus = 3;
        }
        // The button takes clicks only after its show animation has finished, and stops taking
        // them once it is hidden.
        fragment.mPostBtn.setClickable(show);
    }
}
