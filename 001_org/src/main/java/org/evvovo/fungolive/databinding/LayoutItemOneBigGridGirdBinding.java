/*
 * Binds layout_item_one_big_grid_gird, a ConstraintLayout holding a CardView, an image and a text
 * view, to typed final fields. The inflate overloads inflate the layout and call bind. bind
 * searches for the three children in order and either returns a complete binding or throws, naming
 * the first id not found.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class LayoutItemOneBigGridGirdBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final CardView cardTop;

    @androidx.annotation.NonNull
    public final AppCompatImageView imgProgram;

    @androidx.annotation.NonNull
    public final AppCompatTextView tvProgram;

    private LayoutItemOneBigGridGirdBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
                                            @androidx.annotation.NonNull CardView cardTop,
                                            @androidx.annotation.NonNull AppCompatImageView imgProgram,
                                            @androidx.annotation.NonNull AppCompatTextView tvProgram) {
        this.rootView = rootView;
        this.cardTop = cardTop;
        this.imgProgram = imgProgram;
        this.tvProgram = tvProgram;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LayoutItemOneBigGridGirdBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutItemOneBigGridGirdBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                          @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply layout params without adding the
        // root. The addView below attaches it, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_item_one_big_grid_gird, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutItemOneBigGridGirdBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // The ids are checked in the order card_top, imgProgram, tvProgram, and id keeps the one
        // being checked. For example, if card_top is present but imgProgram is absent, the break
        // leaves id at R.id.imgProgram, and tvProgram is never searched.
        missingId:
        {
            id = R.id.card_top;
            CardView cardTop = ViewBindings.findChildViewById(rootView, id);
            if (cardTop == null) {
                break missingId;
            }
            id = R.id.imgProgram;
            AppCompatImageView imgProgram = ViewBindings.findChildViewById(rootView, id);
            if (imgProgram == null) {
                break missingId;
            }
            id = R.id.tvProgram;
            AppCompatTextView tvProgram = ViewBindings.findChildViewById(rootView, id);
            if (tvProgram == null) {
                break missingId;
            }

            // The root is cast, not looked up, so a root that is not a ConstraintLayout throws
            // ClassCastException here, after all three children were found.
            return new LayoutItemOneBigGridGirdBinding((ConstraintLayout) rootView, cardTop, imgProgram,
                    tvProgram);
        }
        // The numeric id is turned into its full resource name so the exception identifies the
        // missing view by name. This runs only on the failure path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
