package com.umeng.login.controller.impl;

import android.content.Context;

import com.umeng.login.common.UMAsyncTask;
import com.umeng.login.controller.listener.SocializeListeners.FetchUserListener;

/**
 * Stand-in for the Umeng social-login SDK (not served): a piece of the SDK's LoginServiceImpl (one of its anonymous
 * classes, which the decompiled LoginServiceImpl.java names as a class of its own). It sits in stubs/app-src, built
 * with the app, because javac names LoginServiceImpl's own anonymous classes $1, $2, ... and keeps clear only of
 * names it compiles together with it.
 * Fetches the signed-in user's details from the Umeng service, which can't be reached here: no user.
 */
final class LoginServiceImpl$2 extends UMAsyncTask<Integer> {
    private final FetchUserListener mListener;

    LoginServiceImpl$2(LoginServiceImpl service, FetchUserListener listener, Context context) {
        mListener = listener;
    }

    @Override
    protected void onPreExecute() {
        if (mListener != null) {
            mListener.onStart();
        }
    }

    @Override
    protected Integer doInBackground() {
        return a.NO_RESPONSE;
    }

    @Override
    protected void onPostExecute(Integer status) {
        if (mListener != null) {
            mListener.onComplete(status, null);
        }
    }
}
