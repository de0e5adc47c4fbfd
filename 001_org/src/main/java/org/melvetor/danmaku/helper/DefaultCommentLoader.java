package org.melvetor.danmaku.helper;

/**
 * Loads the default comments once the user's area is known (ConfigService calls initData after
 * the location answer). Nothing in the app reads default comments, and no address of them is
 * known, so there is nothing to load yet.
 */
public class DefaultCommentLoader {

    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static final DefaultCommentLoader instance = new DefaultCommentLoader();

    private DefaultCommentLoader() {
    }

    public static DefaultCommentLoader getInstance() {
        return instance;
    }

    /**
     * Does nothing, so calling it at any time has no effect.
     */
    public void initData() {
    }
}
