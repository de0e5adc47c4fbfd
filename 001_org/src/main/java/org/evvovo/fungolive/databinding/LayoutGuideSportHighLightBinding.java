/*
 * Binds layout_guide_sport_high_light, a RelativeLayout holding a plain View and an ImageView, to
 * typed final fields. Both inflate overloads finish in bind. bind searches for the two children in
 * order and returns a full binding, or throws with the name of the first id it could not find.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class LayoutGuideSportHighLightBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    /**
     * This field is typed as plain View, so any view class declared under bottom_view is accepted
     * without a cast failure.
     */
    @androidx.annotation.NonNull
    public final View bottomView;

    @androidx.annotation.NonNull
    public final ImageView ivView;

    private LayoutGuideSportHighLightBinding(@androidx.annotation.NonNull RelativeLayout rootView,
                                             @androidx.annotation.NonNull View bottomView,
                                             @androidx.annotation.NonNull ImageView ivView) {
        this.rootView = rootView;
        this.bottomView = bottomView;
        this.ivView = ivView;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LayoutGuideSportHighLightBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutGuideSportHighLightBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                           @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only for layout params, because attachToRoot is false.
        // Attaching is done by addView below, which needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.layout_guide_sport_high_light, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutGuideSportHighLightBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // id tracks the lookup in progress. For example, if bottom_view is found but iv_view is
        // not, the break leaves id at R.id.iv_view, and that name ends up in the exception.
        missingId:
        {
            id = R.id.bottom_view;
            View bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }
            id = R.id.iv_view;
            ImageView ivView = ViewBindings.findChildViewById(rootView, id);
            if (ivView == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a root that is not a RelativeLayout
            // throws ClassCastException here, after both children were found.
            return new LayoutGuideSportHighLightBinding((RelativeLayout) rootView, bottomView, ivView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
