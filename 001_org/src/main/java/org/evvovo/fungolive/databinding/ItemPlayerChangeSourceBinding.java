/*
 * Binds the item_player_change_source layout, a LinearLayoutCompat root holding a reward image and
 * two text views for a quality label and its ad tips. inflate builds the view tree and hands it to
 * bind. bind resolves each child by id in a fixed order and fails fast if any is absent, so a
 * returned binding always has all four fields set.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class ItemPlayerChangeSourceBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView imgReward;

    /**
     * Holds the same object that getRoot returns, not a separate child.
     */
    @NonNull
    public final LinearLayoutCompat llParent;

    @NonNull
    public final AppCompatTextView tvQuality;

    @NonNull
    public final AppCompatTextView tvQualityAdTips;

    private ItemPlayerChangeSourceBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageView imgReward, @NonNull LinearLayoutCompat llParent,
            @NonNull AppCompatTextView tvQuality, @NonNull AppCompatTextView tvQualityAdTips) {
        this.rootView = rootView;
        this.imgReward = imgReward;
        this.llParent = llParent;
        this.tvQuality = tvQuality;
        this.tvQualityAdTips = tvQualityAdTips;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlayerChangeSourceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlayerChangeSourceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so parent only shapes the layout params. A true
        // attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.item_player_change_source, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlayerChangeSourceBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.imgReward;
            AppCompatImageView imgReward = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgReward == null)
                break missingId;

            // llParent needs no lookup because it is the root itself. The cast throws
            // ClassCastException if the layout root is not a LinearLayoutCompat.
            LinearLayoutCompat llParent = (LinearLayoutCompat) rootView;
            id = R.id.tvQuality;
            AppCompatTextView tvQuality = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvQuality == null)
                break missingId;

            id = R.id.tvQualityAdTips;
            AppCompatTextView tvQualityAdTips = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvQualityAdTips == null)
                break missingId;

            return new ItemPlayerChangeSourceBinding((LinearLayoutCompat) rootView, imgReward, llParent,
                    tvQuality, tvQualityAdTips);
        }
        // Reached only through a break, with id still holding the failed lookup. getResourceName
        // turns it into the package:type/name form used in the message. For example, a missing
        // tvQuality after imgReward was found reports the tvQuality id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
