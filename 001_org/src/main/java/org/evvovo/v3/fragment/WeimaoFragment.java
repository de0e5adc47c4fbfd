/*
 * Loads the store page named by the server configuration into the layout's web view each time the
 * view is created.
 */
package org.evvovo.v3.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import org.evvovo.fungolive.R;
import org.melvetor.danmaku.helper.CommonCache;
import org.melvetor.danmaku.view.ProgressWebView;

/**
 * The micro-mall tab of ShopActivity: the store page the server configuration names (storeUrl).
 */
public class WeimaoFragment extends Fragment {
    public ProgressWebView mWebView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop, container, false);
        mWebView = (ProgressWebView) view.findViewById(R.id.wv);
        // The URL is read when the view is built, so a configuration change shows only on the next
        // view.
        mWebView.loadUrl(CommonCache.serverConfig.storeUrl);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the reference so the fragment does not keep the destroyed web view.
        mWebView = null;
    }
}
