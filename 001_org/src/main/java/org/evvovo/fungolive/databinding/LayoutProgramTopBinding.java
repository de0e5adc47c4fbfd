/*
 * Wraps the layout_program_top view tree in a typed holder with its RelativeLayout root, the
 * iv_close_program image view and the program_frame_layout container. Both inflate overloads end
 * in bind. bind looks up the two children by id and throws a NullPointerException naming the first
 * absent id. layoutFragProgram is not looked up but set to the root itself.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class LayoutProgramTopBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView ivCloseProgram;

    /**
     * Holds the same object as rootView, since bind assigns the root cast to RelativeLayout.
     */
    @NonNull
    public final RelativeLayout layoutFragProgram;

    @NonNull
    public final FrameLayout programFrameLayout;

    private LayoutProgramTopBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView ivCloseProgram, @NonNull RelativeLayout layoutFragProgram,
            @NonNull FrameLayout programFrameLayout) {
        this.rootView = rootView;
        this.ivCloseProgram = ivCloseProgram;
        this.layoutFragProgram = layoutFragProgram;
        this.programFrameLayout = programFrameLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutProgramTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutProgramTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only sets the root's layout params here. The add below keeps root, not parent, as
        // what bind receives.
        View root = inflater.inflate(R.layout.layout_program_top, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutProgramTopBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds its resource id.
        int id;
        missingId: {
            id = R.id.iv_close_program;
            AppCompatImageView ivCloseProgram = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseProgram == null) {
                break missingId;
            }

            // No id is assigned for this step, so it can never be the id reported as missing. A
            // root that is not a RelativeLayout throws ClassCastException here instead.
            RelativeLayout layoutFragProgram = (RelativeLayout) rootView;

            id = R.id.program_frame_layout;
            FrameLayout programFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (programFrameLayout == null) {
                break missingId;
            }

            return new LayoutProgramTopBinding((RelativeLayout) rootView, ivCloseProgram,
                    layoutFragProgram, programFrameLayout);
        }
        // id is R.id.iv_close_program or R.id.program_frame_layout, whichever lookup broke first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
