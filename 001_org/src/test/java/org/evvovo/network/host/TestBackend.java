package org.evvovo.network.host;

import android.app.Application;
import android.content.ContentProviderClient;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import java.util.function.BooleanSupplier;

import org.evvovo.backend.BackendServer;
import org.evvovo.user.UserInfoEntity;
import org.evvovo.user.UserSp;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The back-end replacement for tests: one server a test JVM, with the app's host setting pointed at it. */
public final class TestBackend {
    private static BackendServer server;

    private TestBackend() {
    }

    public static synchronized BackendServer start() throws Exception {
        installProviders();
        ServiceHostManager.getInstall().setBackend(server().baseUrl());
        return server;
    }

    /** The server alone, started on first use (also before the Application exists). */
    public static synchronized BackendServer server() throws java.io.IOException {
        if (server == null) {
            server = BackendServer.start(0);
        }
        return server;
    }

    /**
     * Gives the device's account the session of an account the test registers (so that what it earns or spends is the
     * test's own); closing puts the device's account (stored for the whole run) back as it was.
     */
    public static AutoCloseable signInDevice(BackendServer server, String phone) throws Exception {
        server.registerUser(phone, "secret123");
        com.google.gson.JsonObject session = com.google.gson.JsonParser.parseString(new String(new java.net.URL(server.baseUrl()
                + "/login?phone_number=" + phone + "&password=secret123").openStream().readAllBytes(),
                java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
        UserInfoEntity me = UserSp.getInstance().getEntity();
        String deviceSession = me._u, deviceSerial = me.serial_id;
        me._u = session.get("_u").getAsString();
        me.serial_id = session.get("serial_id").getAsString();
        UserSp.getInstance().putEntity(me);
        return () -> {
            me._u = deviceSession;
            me.serial_id = deviceSerial;
            UserSp.getInstance().putEntity(me);
        };
    }

    /**
     * Signs in on the app's login screen with a phone and password, as a user does (see tapSignIn); closing puts the
     * device's account back as it was.
     */
    public static AutoCloseable signInOnScreen(String phone, String password) throws Exception {
        UserInfoEntity device = UserSp.getInstance().getEntity();
        android.app.Activity login = tapSignIn(phone, password);
        await(login::isFinishing);
        return () -> {
            UserSp.getInstance().putEntity(device);
            UserSp.getInstance().putLoginType(UserSp.LoginType.DEFAULT);
        };
    }

    /** Opens the app's login screen, types a phone and password, ticks the agreement (a tap on its first words) and taps 登录. */
    public static android.app.Activity tapSignIn(String phone, String password) {
        android.app.Activity login = org.robolectric.Robolectric.buildActivity(org.melvetor.danmaku.activity.login.LoginActivity.class).setup().get();
        ((android.widget.TextView) login.findViewById(org.evvovo.fungolive.R.id.phonenumber)).setText(phone);
        ((android.widget.TextView) login.findViewById(org.evvovo.fungolive.R.id.password)).setText(password);
        login.findViewById(org.evvovo.fungolive.R.id.tv_agreement).onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        login.findViewById(org.evvovo.fungolive.R.id.phonelogin_layout).performClick();
        return login;
    }

    /** Points the app's host setting (read when the Application starts) at the server: from a test class's static block. */
    public static void pointHostSetting() {
        try {
            System.setProperty("evvovo.backend", server().baseUrl());
        } catch (java.io.IOException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** An address on loopback where nothing listens, so a request there is refused at once. */
    public static String unreachableAddress() throws java.io.IOException {
        try (java.net.ServerSocket free = new java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            return "http://127.0.0.1:" + free.getLocalPort();
        }
    }

    /**
     * The manifest's content providers, created on the main thread as a device does at process start
     * (Robolectric 4.18 leaves them to first use). AndroidUtilCode's UtilsFileProvider initialises Utils
     * with the app there, before any request thread asks Utils for the app.
     */
    private static void installProviders() throws PackageManager.NameNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
            ContentProviderClient client = app.getContentResolver().acquireContentProviderClient(provider.authority);
            if (client != null) {
                client.close();
            }
        }
    }

    /** What a view shows: the texts of its text views, depth first, each followed by '|'. */
    public static String texts(android.view.View v) {
        StringBuilder out = new StringBuilder();
        if (v instanceof android.widget.TextView) out.append(((android.widget.TextView) v).getText()).append('|');
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) out.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }

    /** Taps a tab of the home screen as a user does (the tab's view that has the listener) and gives the page it chose. */
    public static androidx.fragment.app.Fragment openTab(androidx.fragment.app.FragmentActivity home, String name) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        home.findViewById(org.evvovo.fungolive.R.id.tabmain_indicator).findViewsWithText(found, name, android.view.View.FIND_VIEWS_WITH_TEXT);
        android.view.View tab = found.get(0);
        while (!tab.hasOnClickListeners()) tab = (android.view.View) tab.getParent();
        tab.performClick();
        ShadowLooper.idleMainLooper();
        androidx.viewpager2.widget.ViewPager2 pager = home.findViewById(org.evvovo.fungolive.R.id.tabmain_viewPager);
        return home.getSupportFragmentManager().findFragmentByTag("f" + pager.getAdapter().getItemId(pager.getCurrentItem()));
    }

    /** The first download queued in the context's system download manager (the one the app asked), or null. */
    public static android.app.DownloadManager.Request queuedDownload(android.content.Context context) {
        org.robolectric.shadows.ShadowDownloadManager queue = org.robolectric.Shadows.shadowOf(
                (android.app.DownloadManager) context.getSystemService(android.content.Context.DOWNLOAD_SERVICE));
        android.app.DownloadManager.Request request = null;
        for (long id = 0; request == null && id < 10; id++) request = queue.getRequest(id);
        return request;
    }

    /** Runs the main looper (where the app's answers arrive) until done holds; fails after 10 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer from the back end");
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }
}
