package org.evvovo.network.host;

import android.app.Application;
import android.os.Looper;
import android.widget.PopupWindow;

import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.util.concurrent.TimeUnit;

import org.junit.rules.ExternalResource;
import org.melvetor.danmaku.db.DBHelper;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The state a test leaves in the process for later tests, cleaned after each test of a class that has it as a @Rule. */
public final class LeftState extends ExternalResource {
    /**
     * Cleanup order matters: the popup is dismissed first, then the looper runs what that
     * dismissal posted, and only then is the database helper released.
     */
    @Override
    protected void after() {
        Application app = RuntimeEnvironment.getApplication();
        // an open popup keeps its keyboard watcher on the screen's window
        PopupWindow open = Shadows.shadowOf(app).getLatestPopupWindow();
        // Only a popup still showing is dismissed; the test may have dismissed its own already.
        if (open != null && open.isShowing()) open.dismiss();
        // the posted work runs out, among it the ButterKnife click debouncer's re-enabling (one flag for every screen)
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        // OpenHelperManager's static database helper stays on this test's database: close it, the next opens its own
        OpenHelperManager.getHelper(app, DBHelper.class).close();
        // With the static helper cleared, the next getHelper builds a new one instead of returning
        // the closed one.
        OpenHelperManager.setHelper(null);
    }
}
