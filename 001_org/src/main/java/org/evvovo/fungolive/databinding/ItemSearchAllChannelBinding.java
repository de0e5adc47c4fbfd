/*
 * Binds the item_search_all_channel layout, a ConstraintLayout root holding a RoundImageView photo
 * and text views for a name and a message. inflate builds the view tree and hands it to bind. bind
 * resolves the three children in order and throws on the first that is absent, so a returned
 * binding has every field set.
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

import org.evvovo.common.widget.RoundImageView;
import org.evvovo.fungolive.R;

public final class ItemSearchAllChannelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundImageView ivPhoto;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvName;

    private ItemSearchAllChannelBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundImageView ivPhoto, @NonNull TextView tvMessage, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivPhoto = ivPhoto;
        this.tvMessage = tvMessage;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchAllChannelBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the view is neither attached nor given parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchAllChannelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, since the inflater itself never
        // attaches.
        View root = inflater.inflate(R.layout.item_search_all_channel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchAllChannelBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.iv_photo;
            // The cast requires iv_photo to be an org.evvovo.common.widget.RoundImageView, not the
            // CircleImageView used by other items under the same id name.
            RoundImageView ivPhoto = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null)
                break missingId;

            // Lookup order is iv_photo, tv_message, tv_name. If tv_message and tv_name were both
            // absent, the exception would name tv_message.
            id = R.id.tv_message;
            TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null)
                break missingId;

            id = R.id.tv_name;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null)
                break missingId;

            // The root is cast only after all children are found. A root that is not a
            // ConstraintLayout throws ClassCastException instead of the missing-view
            // NullPointerException.
            return new ItemSearchAllChannelBinding((ConstraintLayout) rootView, ivPhoto, tvMessage, tvName);
        }
        // id still holds the failed lookup here, and getResourceName turns it into
        // package:type/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
