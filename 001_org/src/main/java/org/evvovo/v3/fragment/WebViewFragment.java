package org.evvovo.v3.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.evvovo.inteface.JSListener;
import org.evvovo.v3.view.JsHost;
import org.melvetor.danmaku.view.ProgressWebView;

/**
 * A web page inside a screen: shows the "url" argument in a ProgressWebView whose JSHost knows this
 * fragment; the host (jsListener) handles the page's pay / one-yuan-buy requests.
 */
public class WebViewFragment extends Fragment {
    public ProgressWebView mWebView;
    private JSListener jsListener;

    public void setJSListener(JSListener listener) {
        this.jsListener = listener;
    }

    public JSListener getJSListener() {
        return jsListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mWebView = new ProgressWebView(getActivity());
        // The interface is registered before loadUrl, so the page can call JSHost from its first
        // script.
        mWebView.addJavascriptInterface(new JsHost(getActivity(), mWebView, this), "JSHost");
        Bundle args = getArguments();
        // Without a "url" argument the web view stays blank.
        String url = args != null ? args.getString("url") : null;
        if (url != null) {
            mWebView.loadUrl(url);
        }
        return mWebView;
    }

    @Override
    public void onDestroyView() {
        if (mWebView != null) {
            // mWebView is public. Once the view is gone it is destroyed and set to null, so
            // outside users must check for null.
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroyView();
    }
}
