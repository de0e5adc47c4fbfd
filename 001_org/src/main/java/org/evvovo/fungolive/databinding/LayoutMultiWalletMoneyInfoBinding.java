/*
 * Wraps the layout_multi_wallet_money_info view tree in a typed holder with its ConstraintLayout
 * root and three TextViews: tv_message, tv_money and tv_time. The inflate overloads inflate the
 * layout and pass the tree to bind. bind resolves the three ids in that order and builds the
 * holder only when all are found. The first absent id is reported through a NullPointerException
 * carrying its resource name.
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

public final class LayoutMultiWalletMoneyInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvTime;

    /**
     * Reached only from bind after all three lookups succeeded, so none of the fields is null.
     */
    private LayoutMultiWalletMoneyInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvMessage, @NonNull TextView tvMoney, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.tvMessage = tvMessage;
        this.tvMoney = tvMoney;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMultiWalletMoneyInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMultiWalletMoneyInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params from parent without
        // adding it, so bind sees the layout root.
        View root = inflater.inflate(R.layout.layout_multi_wallet_money_info, parent, false);
        // A true attachToParent needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMultiWalletMoneyInfoBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds its resource id.
        int id;
        missingId: {
            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            // Example: if tv_message exists but tv_money does not, the break leaves id as
            // R.id.tv_money. The message names tv_money, never tv_time, even if tv_time is missing
            // too.
            id = R.id.tv_money;
            TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvMoney == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            return new LayoutMultiWalletMoneyInfoBinding((ConstraintLayout) rootView, tvMessage,
                    tvMoney, tvTime);
        }
        // Only reached through a break, so id always holds the last id assigned before the failed
        // lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
