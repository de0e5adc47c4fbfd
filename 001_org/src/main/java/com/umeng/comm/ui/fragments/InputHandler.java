/*
 * Handler that shows (what 0) or hides (what 1) the soft keyboard for the View in msg.obj,
 * retrying failed shows through the fragment's shared totalTime.
 */
package com.umeng.comm.ui.fragments;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * 用于自动打开输入框
 */
class InputHandler extends Handler {
    /**
     * 整个fragment
     */
    final BaseFeedsFragment fragment;

    InputHandler(BaseFeedsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        View target = (View) msg.obj;
        if (msg.what == 0) {// 打开输入键盘
            // Starting from 0, totalTime allows 60 retries at 50 ms each; at 3000 the else branch
            // runs even if the keyboard never appeared.
            if ((!fragment.mInputMan.showSoftInput(target, 0))
                    && fragment.totalTime < 3000) {
                // 如果没有触发上述方法返回false,则重新发送Message
                fragment.totalTime += 50;
                // A copy is sent because the message being handled cannot itself be queued again.
                Message msgAgain = Message.obtain(msg);
                fragment.mHandler.sendMessageDelayed(msgAgain, 50);
            } else {
                // isFinish makes the focus request and the totalTime reset happen only once.
                if (!fragment.isFinish) {
                    // 必须要等到键盘弹出来后才设置为true
                    fragment.totalTime = 0;
                    target.requestFocus();// 键盘弹出来的时候同时将对应的输入框设置为获取焦点
                    fragment.isFinish = true;
                }
            }
        } else if (msg.what == 1) {// 关闭输入键盘
            fragment.mInputMan.hideSoftInputFromWindow(
                    target.getWindowToken(), 0);
        }
    }
}
