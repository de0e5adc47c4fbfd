/*
 * Binds the item_search_history layout, whose root is a ShapeView with no child views exposed.
 * inflate creates the view, and bind only checks it for null and casts it, so the binding carries
 * nothing but the root returned by getRoot.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.evvovo.common.widget.ShapeView;
import org.evvovo.fungolive.R;

public final class ItemSearchHistoryBinding implements ViewBinding {
    @NonNull
    private final ShapeView rootView;

    private ItemSearchHistoryBinding(@NonNull ShapeView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ShapeView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the returned ShapeView is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_search_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchHistoryBinding bind(@NonNull View rootView) {
        // A null rootView is rejected with a NullPointerException whose message is the parameter
        // name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not an org.evvovo.common.widget.ShapeView.
        ShapeView shapeView = (ShapeView) rootView;
        return new ItemSearchHistoryBinding(shapeView);
    }
}
