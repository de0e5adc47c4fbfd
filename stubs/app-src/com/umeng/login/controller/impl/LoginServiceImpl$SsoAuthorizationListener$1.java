package com.umeng.login.controller.impl;

import android.os.Bundle;

import com.umeng.login.bean.SHARE_MEDIA;
import com.umeng.login.controller.listener.SocializeListeners.SocializeClientListener;
import com.umeng.login.controller.listener.SocializeListeners.UMAuthListener;

/**
 * Stand-in for the Umeng social-login SDK (not served): a piece of the SDK's LoginServiceImpl (one of its anonymous
 * classes, which the decompiled LoginServiceImpl.java names as a class of its own). It sits in stubs/app-src, built
 * with the app, because javac names LoginServiceImpl's own anonymous classes $1, $2, ... and keeps clear only of
 * names it compiles together with it.
 * The outcome of a platform's single sign-on: its tokens go to the Umeng service (getUploadTokenListener), which
 * can't be reached here, so the sign-in ends in an error; a refused sign-on is an error too.
 */
final class LoginServiceImpl$SsoAuthorizationListener$1 implements UMAuthListener {
    private final LoginServiceImpl.SsoAuthorizationListener mSso;

    LoginServiceImpl$SsoAuthorizationListener$1(LoginServiceImpl.SsoAuthorizationListener sso) {
        mSso = sso;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onComplete(Bundle value, SHARE_MEDIA platform) {
        mSso.mValue = value;
        SocializeClientListener upload = mSso.getUploadTokenListener();
        upload.onStart();
        upload.onComplete(a.NO_RESPONSE, null);
    }

    @Override
    public void onError(com.umeng.login.b.a e, SHARE_MEDIA platform) {
        if (mSso.mCompleteListener != null) {
            mSso.mCompleteListener.onError(e, platform);
        }
    }
}
