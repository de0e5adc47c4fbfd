package org.evvovo.v3.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import org.evvovo.fungolive.R;
import org.evvovo.v3.fragment.YunbiShopFragment;
import org.melvetor.danmaku.swipeback.app.SwipeBackActivity;

/**
 * The coin shop on its own screen (opened from the rich list and the "My" tab): hosts
 * YunbiShopFragment; back walks the page history first.
 */
public class YunbiShopActivity extends SwipeBackActivity {
    private YunbiShopFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yunbi_shop);
        fragment = new YunbiShopFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.yunbi_shop_container, fragment).commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the shop's web history. Only when there is none left does it
        // leave the screen. mWebView is checked for null before use.
        if (keyCode == KeyEvent.KEYCODE_BACK && fragment.mWebView != null && fragment.mWebView.canGoBack()) {
            fragment.mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
