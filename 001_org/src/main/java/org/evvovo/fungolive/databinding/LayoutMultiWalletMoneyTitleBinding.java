/*
 * Wraps the layout_multi_wallet_money_title view tree in a typed holder with its LinearLayout root
 * and the tv_day TextView. Both inflate overloads end in bind. bind looks up tv_day by id and
 * throws a NullPointerException naming the id if it is absent.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class LayoutMultiWalletMoneyTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvDay;

    private LayoutMultiWalletMoneyTitleBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvDay) {
        this.rootView = rootView;
        this.tvDay = tvDay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMultiWalletMoneyTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMultiWalletMoneyTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for the root's layout params. The explicit addView below keeps root,
        // not parent, as what bind receives.
        View root = inflater.inflate(R.layout.layout_multi_wallet_money_title, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMultiWalletMoneyTitleBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds its resource id.
        int id;
        missingId: {
            id = R.id.tv_day;
            TextView tvDay = ViewBindings.findChildViewById(rootView, id);
            if (tvDay == null) {
                break missingId;
            }

            // Fails with ClassCastException if the tree's root is not a LinearLayout.
            return new LayoutMultiWalletMoneyTitleBinding((LinearLayout) rootView, tvDay);
        }
        // Only reached through the break, so id is R.id.tv_day here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
