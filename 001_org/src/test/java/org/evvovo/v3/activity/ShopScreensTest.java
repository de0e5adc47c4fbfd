/*
 * Drives the shop screens under Robolectric against the test back end that TestBackend.start
 * points the app at: one test reads the mall's title, its two tab labels and the coin shop page's
 * URL, the others probe the page's script bridges. coinShopWithSession builds the coin shop,
 * stores a cookie named "u" for the user-service host in the app's cookie store and replays
 * onPageStarted with the page's own URL. call then invokes a no-argument bridge method by
 * reflection. Each bridge test replays onPageStarted with another site's URL, expects the session
 * values to be gone, and clears the cookie store in finally so it does not leak into later tests.
 */
package org.evvovo.v3.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;
import android.widget.TextView;

import com.shizhefei.view.indicator.FixedIndicatorView;

import org.apache.http.impl.cookie.BasicClientCookie;
import org.evvovo.fungolive.R;
import org.evvovo.network.host.ServiceHostManager;
import org.evvovo.network.host.TestBackend;
import org.evvovo.user.UserSp;
import org.evvovo.v3.fragment.YunbiShopFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvetor.danmaku.helper.PostClientWithCookie;
import org.melvetor.danmaku.view.ProgressWebView;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The shop screens: the mall with its two tabs, and the coin shop page from the user service, which alone
 * of the pages its web view shows is handed the user's session (cookie, token) by the page's script bridges.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopScreensTest {

    @Test
    public void shopShowsBothMallTabsAndTheCoinShopPage() throws Exception {
        // Installs the providers and points the host setting at the test server before any
        // activity is built, so the shop's requests reach that server.
        TestBackend.start();
        ActivityController<ShopActivity> c = Robolectric.buildActivity(ShopActivity.class).setup();
        // Runs the work posted during setup, so the indicator's tabs exist before they are read.
        ShadowLooper.idleMainLooper();
        ShopActivity shop = c.get();
        assertEquals("云图商城", ((TextView) shop.findViewById(R.id.appname)).getText().toString());
        FixedIndicatorView tabs = shop.findViewById(R.id.find_eventlist_indicator);
        assertEquals("微商城", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("云币商城", ((TextView) tabs.getChildAt(1)).getText().toString());

        YunbiShopActivity coins = Robolectric.buildActivity(YunbiShopActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        YunbiShopFragment page = (YunbiShopFragment) coins.getSupportFragmentManager()
                .findFragmentById(R.id.yunbi_shop_container);
        // The URL is also the failure message, so a mismatch shows the address the page actually
        // got.
        assertTrue(page.mWebView.getUrl(), page.mWebView.getUrl().contains("/v3/store/index?stype=1"));
    }

    /** The coin shop's page, started as the WebView starts it, with a session cookie of the user service kept. */
    private static ProgressWebView coinShopWithSession() throws Exception {
        TestBackend.start();
        YunbiShopActivity coins = Robolectric.buildActivity(YunbiShopActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ProgressWebView shop = ((YunbiShopFragment) coins.getSupportFragmentManager()
                .findFragmentById(R.id.yunbi_shop_container)).mWebView;
        // The cookie's domain is the user-service host, the host the bridges match a session
        // against.
        BasicClientCookie session = new BasicClientCookie("u", "session-1");
        session.setDomain(ServiceHostManager.getInstall().getUserServiceHost());
        PostClientWithCookie.getMyCookieStore(coins).addCookie(session);
        // The shadow web view loads nothing, so the client's onPageStarted is called by hand to
        // tell it which page is showing.
        startPage(shop, shop.getUrl());
        return shop;
    }

    private static void startPage(ProgressWebView view, String url) {
        WebView page = (WebView) view.getView();
        // The favicon argument is null because no page was loaded.
        Shadows.shadowOf(page).getWebViewClient().onPageStarted(page, url, null);
    }

    /** what the page's script gets from the bridge of that name */
    private static Object call(ProgressWebView view, String bridge, String method) throws Exception {
        Object host = Shadows.shadowOf((WebView) view.getView()).getJavascriptInterface(bridge);
        java.lang.reflect.Method m = host.getClass().getMethod(method);
        // Lets the call through even when the bridge's class is not public, where invoking a
        // public method would otherwise be refused.
        m.setAccessible(true);
        return m.invoke(host);
    }

    @Test
    public void clientBridgeHandsTheSessionCookieToTheCoinShopPageOnly() throws Exception {
        ProgressWebView shop = coinShopWithSession();
        try {
            assertEquals("{\"_\":\"session-1\"}", call(shop, "client", "getClientCookie"));
            startPage(shop, "http://www.example.com/"); // another site's page, opened from the shop
            // Once another site's page has started, the same call yields an empty JSON object.
            assertEquals("{}", call(shop, "client", "getClientCookie"));
        } finally {
            PostClientWithCookie.clearCookie();
        }
    }

    @Test
    public void jsHostBridgeHandsTheSessionToTheCoinShopPageOnly() throws Exception {
        ProgressWebView shop = coinShopWithSession();
        // The device takes the session of a newly registered account; try-with-resources restores
        // it before the finally block clears the cookies.
        try (AutoCloseable account = TestBackend.signInDevice(TestBackend.server(), "13800000061")) {
            // Read after sign-in, so this is the test account's token.
            String token = UserSp.getInstance().getEntity()._u;
            assertEquals("{\"_\":\"session-1\"}", call(shop, "JSHost", "getClientCookie"));
            assertEquals(token, call(shop, "JSHost", "yuntuGetId_u"));
            startPage(shop, "http://www.example.com/"); // another site's page, opened from the shop
            assertEquals("{}", call(shop, "JSHost", "getClientCookie"));
            assertEquals("", call(shop, "JSHost", "yuntuGetId_u"));
            String info = (String) call(shop, "JSHost", "getUserInfo");
            // The user info given to another site must not carry the token.
            assertFalse(info, info.contains(token));
        } finally {
            PostClientWithCookie.clearCookie();
        }
    }
}
