/*
 * Binds layout_empty_money_details_list, a ConstraintLayout root with one TextView, to typed
 * fields. The inflate overloads inflate the layout and pass the result to bind. bind looks up the
 * single child by id and either returns a complete binding or throws.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class LayoutEmptyMoneyDetailsListBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    /**
     * This field is found under R.id.iv_empty and typed TextView, so the layout must declare a
     * TextView there or the assignment in bind throws ClassCastException.
     */
    @androidx.annotation.NonNull
    public final TextView ivEmpty;

    private LayoutEmptyMoneyDetailsListBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
                                               @androidx.annotation.NonNull TextView ivEmpty) {
        this.rootView = rootView;
        this.ivEmpty = ivEmpty;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LayoutEmptyMoneyDetailsListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutEmptyMoneyDetailsListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                             @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater size the root from parent's
        // layout params without adding it. The addView below does the attaching, and it needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.layout_empty_money_details_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutEmptyMoneyDetailsListBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // If the lookup returns null, the block is left with id still set, and the code after it
        // turns that id into a resource name for the exception message.
        missingId:
        {
            id = R.id.iv_empty;
            TextView ivEmpty = ViewBindings.findChildViewById(rootView, id);
            if (ivEmpty == null) {
                break missingId;
            }

            // This cast fails with ClassCastException if the inflated root is not a
            // ConstraintLayout.
            return new LayoutEmptyMoneyDetailsListBinding((ConstraintLayout) rootView, ivEmpty);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
