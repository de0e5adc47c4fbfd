/*
 * Binds YunbiShopFragment's single web view field from the layout id wv, throwing if that view is
 * missing or is not a ProgressWebView. unbind nulls the field and throws on a second call.
 */
package org.evvovo.v3.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.evvovo.fungolive.R;
import org.melvetor.danmaku.view.ProgressWebView;

public class YunbiShopFragment_ViewBinding implements Unbinder {

    private YunbiShopFragment target;

    public YunbiShopFragment_ViewBinding(YunbiShopFragment target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'mWebView'", ProgressWebView.class);
    }

    @Override
    public void unbind() {
        YunbiShopFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
    }
}
