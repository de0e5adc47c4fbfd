/*
 * Binds the views of the layout_empty layout to typed final fields. The layout is a FrameLayout
 * root holding an image and a text view. Callers either inflate the layout through one of the two
 * inflate overloads, both of which end in bind, or call bind on a view tree they already have.
 * bind looks up each required child by id and throws if any is absent, so every binding it returns
 * holds all four references.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class LayoutEmptyBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final FrameLayout rootView;

    /**
     * This is the same object as rootView, because bind casts the root itself rather than looking
     * up a child.
     */
    @androidx.annotation.NonNull
    public final FrameLayout emptyLl;

    @androidx.annotation.NonNull
    public final ImageView ivEmpty;

    @androidx.annotation.NonNull
    public final TextView tvEmpty;

    private LayoutEmptyBinding(@androidx.annotation.NonNull FrameLayout rootView,
                               @androidx.annotation.NonNull FrameLayout emptyLl,
                               @androidx.annotation.NonNull ImageView ivEmpty,
                               @androidx.annotation.NonNull TextView tvEmpty) {
        this.rootView = rootView;
        this.emptyLl = emptyLl;
        this.ivEmpty = ivEmpty;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @androidx.annotation.NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LayoutEmptyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutEmptyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                             @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still uses parent to build layout params. The view is
        // then added by hand, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutEmptyBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so after a break id names the first view not found.
        // For example, a missing tv_empty yields a message ending in that id's resource name.
        missingId:
        {
            // The root is cast rather than searched for, so a root that is not a FrameLayout fails
            // here with ClassCastException before any lookup runs.
            FrameLayout emptyLl = (FrameLayout) rootView;
            id = R.id.iv_empty;
            ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
            if (ivEmpty == null) {
                break missingId;
            }
            id = R.id.tv_empty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            return new LayoutEmptyBinding((FrameLayout) rootView, emptyLl, ivEmpty, tvEmpty);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
