/*
 * Binds the item_search_all_user layout, a ConstraintLayout root holding a CircleImageView avatar
 * and a user name text view. inflate creates the view and passes it to bind. bind looks up the
 * avatar and then the name, returning a binding only when both exist and otherwise throwing with
 * the id of the first absent one.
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

import org.evvovo.fungolive.R;
import org.evvovo.v3.view.CircleImageView;

public final class ItemSearchAllUserBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView ivAvatar;

    @NonNull
    public final TextView tvUserName;

    private ItemSearchAllUserBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircleImageView ivAvatar, @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchAllUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchAllUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. The add below happens only on request and then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_search_all_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchAllUserBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.iv_avatar;
            // The cast requires iv_avatar to be the org.evvovo.v3.view CircleImageView.
            CircleImageView ivAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null)
                break missingId;

            // Reached only when iv_avatar was found. If tv_user_name is absent, id now points at
            // it and the break reports tv_user_name.
            id = R.id.tv_user_name;
            TextView tvUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null)
                break missingId;

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemSearchAllUserBinding((ConstraintLayout) rootView, ivAvatar, tvUserName);
        }
        // getResourceName maps the id to package:type/name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
