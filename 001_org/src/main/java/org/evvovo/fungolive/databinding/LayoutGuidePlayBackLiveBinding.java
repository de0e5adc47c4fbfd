/*
 * Wraps layout_guide_play_back_live, binding nothing but its FrameLayout root. Both inflate
 * overloads inflate the layout and end in bind, which rejects a null view and casts the rest, so
 * getRoot returns exactly the view that was inflated or passed in.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import org.evvovo.fungolive.R;

public final class LayoutGuidePlayBackLiveBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final FrameLayout rootView;

    private LayoutGuidePlayBackLiveBinding(@androidx.annotation.NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @androidx.annotation.NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LayoutGuidePlayBackLiveBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutGuidePlayBackLiveBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                         @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for layout params, since attachToRoot is false. The manual
        // addView that follows is the attach step and must not be reached with a null parent.
        View root = inflater.inflate(R.layout.layout_guide_play_back_live, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutGuidePlayBackLiveBinding bind(@androidx.annotation.NonNull View rootView) {
        // With no ids to look up, this is the only check bind makes. A root of the wrong type is
        // caught separately, by the FrameLayout cast throwing ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutGuidePlayBackLiveBinding((FrameLayout) rootView);
    }
}
