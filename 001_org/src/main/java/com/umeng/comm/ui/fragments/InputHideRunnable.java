/*
 * Runnable that hides the input method and then resumes the image loader if the fragment has one.
 */
package com.umeng.comm.ui.fragments;

/**
 * 隐藏输入键盘的线程
 */
class InputHideRunnable implements Runnable {
    final BaseFeedsFragment fragment;

    InputHideRunnable(BaseFeedsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.hideInputMethod();
        if (fragment.mImageLoader != null) {
            fragment.mImageLoader.resume();
        }
    }
}
