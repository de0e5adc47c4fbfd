package org.evvovo.common.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * View tree helpers.
 */
public class ViewUtils {

    /** takes the view out of its parent, if it has one */
    public static void removeView(View view) {
        // Does nothing for a null view, a view without a parent, or a parent that is not a
        // ViewGroup.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
