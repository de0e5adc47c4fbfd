/*
 * Wraps the layout_guide_diy_six layout, whose FrameLayout root has no child views bound, so the
 * binding holds only the root. The inflate overloads inflate the layout and pass the root to bind,
 * which only checks it for null and casts it.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import org.evvovo.fungolive.R;

public final class LayoutGuideDiySixBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final FrameLayout rootView;

    private LayoutGuideDiySixBinding(@androidx.annotation.NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @androidx.annotation.NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LayoutGuideDiySixBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutGuideDiySixBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                   @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false lets parent supply layout params. The root is attached by addView
        // below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_guide_diy_six, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutGuideDiySixBinding bind(@androidx.annotation.NonNull View rootView) {
        // No child lookup runs here, so this explicit check is the only null guard. A root that is
        // not a FrameLayout fails at the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutGuideDiySixBinding((FrameLayout) rootView);
    }
}
