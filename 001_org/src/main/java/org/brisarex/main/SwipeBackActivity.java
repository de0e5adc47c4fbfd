package org.brisarex.main;

/**
 * The swipe-to-close activity base under the package the login and web screens import; the same
 * as {@link org.melvetor.danmaku.swipeback.app.SwipeBackActivity}.
 */
public class SwipeBackActivity extends org.melvetor.danmaku.swipeback.app.SwipeBackActivity {
}
