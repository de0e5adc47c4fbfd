package org.evvovo.fungolive;

import android.view.WindowManagerGlobal;

/**
 * The app as Robolectric runs it in tests (found by this name). When a test ends, the windows its screens left open
 * stop, as they do when the user leaves the app: an answer that arrives late still reaches them, but lays nothing out
 * while Robolectric sets up the next test, with no Application yet.
 */
public class TestEvvovoApplication extends EvvovoApplication {
    @Override
    public void onTerminate() {
        // A null token matches every registered window, so all screens' windows stop, not just
        // one.
        WindowManagerGlobal.getInstance().setStoppedState(null, true);
        super.onTerminate();
    }
}
