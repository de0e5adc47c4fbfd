/*
 * Wraps layout_guide_task_login, keeping only its FrameLayout root and no child fields. The
 * one-argument inflate passes a null parent and false to the three-argument one, which inflates
 * the layout and calls bind. bind throws on a null view and casts the rest.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import org.evvovo.fungolive.R;

public final class LayoutGuideTaskLoginBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final FrameLayout rootView;

    private LayoutGuideTaskLoginBinding(@androidx.annotation.NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @androidx.annotation.NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LayoutGuideTaskLoginBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutGuideTaskLoginBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Since attachToRoot is false, parent is used only to build layout params. The explicit
        // addView then attaches the root, and it requires a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.layout_guide_task_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutGuideTaskLoginBinding bind(@androidx.annotation.NonNull View rootView) {
        // bind looks up no children, so this is its only null check. A root that is not a
        // FrameLayout throws ClassCastException at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutGuideTaskLoginBinding((FrameLayout) rootView);
    }
}
