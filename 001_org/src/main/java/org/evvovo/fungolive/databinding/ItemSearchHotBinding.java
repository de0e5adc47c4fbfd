/*
 * Binds the item_search_hot layout, a ConstraintLayout root holding a ShapeView, spvPosition, and
 * a name text view. inflate creates the tree and passes it to bind. bind looks up spv_position and
 * then tv_name, returning a binding only when both exist; otherwise it throws, naming the first
 * absent id.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.common.widget.ShapeView;
import org.evvovo.fungolive.R;

public final class ItemSearchHotBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeView spvPosition;

    @NonNull
    public final TextView tvName;

    private ItemSearchHotBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeView spvPosition, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.spvPosition = spvPosition;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchHotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchHotBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, as the inflater is told not to attach.
        View root = inflater.inflate(R.layout.item_search_hot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchHotBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.spv_position;
            // The cast requires spv_position to be an org.evvovo.common.widget.ShapeView.
            ShapeView spvPosition = (ShapeView) ViewBindings.findChildViewById(rootView, id);
            if (spvPosition == null)
                break missingId;

            // Reached only if spv_position was found. A missing tv_name leaves id on tv_name for
            // the message below.
            id = R.id.tv_name;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null)
                break missingId;

            // A root that is not a ConstraintLayout throws ClassCastException here.
            return new ItemSearchHotBinding((ConstraintLayout) rootView, spvPosition, tvName);
        }
        // getResourceName renders id as package:type/name for the NullPointerException text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
