/*
 * Wraps layout_guide_play_float_task, whose binding keeps only the FrameLayout root and no child
 * fields. The one-argument inflate delegates to the three-argument one, which inflates and then
 * calls bind; bind throws on a null view and otherwise casts it to FrameLayout.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import org.evvovo.fungolive.R;

public final class LayoutGuidePlayFloatTaskBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final FrameLayout rootView;

    private LayoutGuidePlayFloatTaskBinding(@androidx.annotation.NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @androidx.annotation.NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LayoutGuidePlayFloatTaskBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutGuidePlayFloatTaskBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                          @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply layout params without adding the
        // view. The addView below then attaches it, which requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_guide_play_float_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutGuidePlayFloatTaskBinding bind(@androidx.annotation.NonNull View rootView) {
        // No child views are looked up, so this is the only null guard bind has. A root that is
        // not a FrameLayout fails at the cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutGuidePlayFloatTaskBinding((FrameLayout) rootView);
    }
}
