/*
 * Wraps layout_guide_task, a FrameLayout root with no child views bound. The inflate overloads
 * inflate the layout and call bind, which throws on a null view and otherwise casts it, so the
 * binding holds only the root.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import org.evvovo.fungolive.R;

public final class LayoutGuideTaskBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final FrameLayout rootView;

    private LayoutGuideTaskBinding(@androidx.annotation.NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @androidx.annotation.NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LayoutGuideTaskBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutGuideTaskBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                 @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false gives the inflater parent's layout params without attaching. The
        // addView below attaches instead, and it needs parent to be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.layout_guide_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutGuideTaskBinding bind(@androidx.annotation.NonNull View rootView) {
        // With no ids to resolve, only this check guards against a null root. A root of the wrong
        // class fails afterwards at the FrameLayout cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutGuideTaskBinding((FrameLayout) rootView);
    }
}
