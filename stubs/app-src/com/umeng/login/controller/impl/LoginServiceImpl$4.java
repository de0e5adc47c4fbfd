package com.umeng.login.controller.impl;

import android.content.Context;

import com.umeng.login.bean.SNSPair;
import com.umeng.login.common.UMAsyncTask;
import com.umeng.login.controller.listener.SocializeListeners.UMDataListener;

/**
 * Stand-in for the Umeng social-login SDK (not served): a piece of the SDK's LoginServiceImpl (one of its anonymous
 * classes, which the decompiled LoginServiceImpl.java names as a class of its own). It sits in stubs/app-src, built
 * with the app, because javac names LoginServiceImpl's own anonymous classes $1, $2, ... and keeps clear only of
 * names it compiles together with it.
 * Fetches a platform user's details from the Umeng service, which can't be reached here: no user.
 */
final class LoginServiceImpl$4 extends UMAsyncTask<Integer> {
    private final UMDataListener mListener;

    LoginServiceImpl$4(LoginServiceImpl service, UMDataListener listener, Context context, SNSPair pair) {
        mListener = listener;
    }

    @Override
    protected void onPreExecute() {
        mListener.onStart();
    }

    @Override
    protected Integer doInBackground() {
        return a.NO_RESPONSE;
    }

    @Override
    protected void onPostExecute(Integer status) {
        mListener.onComplete(status, null);
    }
}
