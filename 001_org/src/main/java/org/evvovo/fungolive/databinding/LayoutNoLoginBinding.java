/*
 * Wraps the layout_no_login view tree, whose root LinearLayout is the only view exposed, in a
 * typed holder. bind does no id lookup: the root itself becomes noLoginView, so getRoot and
 * noLoginView return the same object.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.evvovo.fungolive.R;

public final class LayoutNoLoginBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout noLoginView;

    private LayoutNoLoginBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout noLoginView) {
        this.rootView = rootView;
        this.noLoginView = noLoginView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNoLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNoLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies the root's layout params. Attaching is done below, so bind gets the
        // layout root.
        View root = inflater.inflate(R.layout.layout_no_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNoLoginBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not checked at run time. This explicit check gives a null
        // argument a NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the tree's root is not a LinearLayout.
        LinearLayout noLoginView = (LinearLayout) rootView;
        return new LayoutNoLoginBinding((LinearLayout) rootView, noLoginView);
    }
}
