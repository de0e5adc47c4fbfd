/*
 * Binds the item_search_empty_photo layout, whose root is itself a single TextView. bind checks
 * the view for null and casts it, with no child lookups, so tvEmpty and the root returned by
 * getRoot are the same object.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.evvovo.fungolive.R;

public final class ItemSearchEmptyPhotoBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvEmpty;

    private ItemSearchEmptyPhotoBinding(@NonNull TextView rootView, @NonNull TextView tvEmpty) {
        this.rootView = rootView;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchEmptyPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchEmptyPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach. The add below runs only when requested and then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_search_empty_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchEmptyPhotoBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other class throws ClassCastException here.
        TextView tvEmpty = (TextView) rootView;
        return new ItemSearchEmptyPhotoBinding(tvEmpty, tvEmpty);
    }
}
