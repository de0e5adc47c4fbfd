package com.umeng.login.controller.impl;

import android.content.Context;
import android.os.Bundle;

import com.umeng.login.bean.SHARE_MEDIA;
import com.umeng.login.controller.listener.SocializeListeners.UMAuthListener;

/**
 * Stand-in for the Umeng social-login SDK (not served): a piece of the SDK's LoginServiceImpl (one of its anonymous
 * classes, which the decompiled LoginServiceImpl.java names as a class of its own). It sits in stubs/app-src, built
 * with the app, because javac names LoginServiceImpl's own anonymous classes $1, $2, ... and keeps clear only of
 * names it compiles together with it.
 * Hands a platform sign-in's outcome on to the caller's listener.
 */
final class LoginServiceImpl$5 implements UMAuthListener {
    private final UMAuthListener mListener;

    LoginServiceImpl$5(LoginServiceImpl service, Context context, UMAuthListener listener) {
        mListener = listener;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
        if (mListener != null) {
            mListener.onStart(platform);
        }
    }

    @Override
    public void onComplete(Bundle value, SHARE_MEDIA platform) {
        if (mListener != null) {
            mListener.onComplete(value, platform);
        }
    }

    @Override
    public void onError(com.umeng.login.b.a e, SHARE_MEDIA platform) {
        if (mListener != null) {
            mListener.onError(e, platform);
        }
    }
}
