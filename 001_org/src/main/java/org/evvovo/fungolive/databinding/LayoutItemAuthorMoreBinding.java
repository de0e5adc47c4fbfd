/*
 * Binds layout_item_author_more to typed final fields. The layout is a ConstraintLayout holding a
 * RecyclerView, a ShapeView and two text views. Both inflate overloads inflate the layout and pass
 * the root to bind. bind resolves the four ids in a fixed order, stops at the first one it cannot
 * find and throws with that id's name, so every returned binding has all four child references
 * set.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.common.widget.ShapeView;
import org.evvovo.fungolive.R;

public final class LayoutItemAuthorMoreBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final RecyclerView rv;

    /**
     * The lookup for spv_bg assigns into this type, so the layout must declare a ShapeView or a
     * subclass there, or bind throws ClassCastException.
     */
    @androidx.annotation.NonNull
    public final ShapeView spvBg;

    @androidx.annotation.NonNull
    public final TextView tvFocusAll;

    @androidx.annotation.NonNull
    public final TextView tvTip;

    private LayoutItemAuthorMoreBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
                                        @androidx.annotation.NonNull RecyclerView rv,
                                        @androidx.annotation.NonNull ShapeView spvBg,
                                        @androidx.annotation.NonNull TextView tvFocusAll,
                                        @androidx.annotation.NonNull TextView tvTip) {
        this.rootView = rootView;
        this.rv = rv;
        this.spvBg = spvBg;
        this.tvFocusAll = tvFocusAll;
        this.tvTip = tvTip;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LayoutItemAuthorMoreBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutItemAuthorMoreBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater receives parent only for layout params, because attachToRoot is false. The
        // addView below attaches the root and requires a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.layout_item_author_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutItemAuthorMoreBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Each lookup first stores its id, so after a break id names the view that was missing.
        // For example, if rv and spv_bg are found but tv_focus_all is not, the exception message
        // carries the resource name of R.id.tv_focus_all, and tv_tip is never searched.
        missingId:
        {
            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }
            id = R.id.spv_bg;
            ShapeView spvBg = ViewBindings.findChildViewById(rootView, id);
            if (spvBg == null) {
                break missingId;
            }
            id = R.id.tv_focus_all;
            TextView tvFocusAll = ViewBindings.findChildViewById(rootView, id);
            if (tvFocusAll == null) {
                break missingId;
            }
            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            return new LayoutItemAuthorMoreBinding((ConstraintLayout) rootView, rv, spvBg, tvFocusAll,
                    tvTip);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        // This code runs only when the labeled block was left by a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
