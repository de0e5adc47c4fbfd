/*
 * Binds the item_search_all_video layout, a ConstraintLayout root holding a ShortVideoHeadView and
 * text views for a name, a time and a watch count. inflate creates the tree and feeds it to bind.
 * bind checks the four children in a fixed order and returns a binding only when all are present.
 * The first absent one ends the search with a NullPointerException naming its id.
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
import org.evvovo.v3.view.ShortVideoHeadView;

public final class ItemSearchAllVideoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShortVideoHeadView ivPhoto;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvWatchCount;

    private ItemSearchAllVideoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShortVideoHeadView ivPhoto, @NonNull TextView tvName, @NonNull TextView tvTime,
            @NonNull TextView tvWatchCount) {
        this.rootView = rootView;
        this.ivPhoto = ivPhoto;
        this.tvName = tvName;
        this.tvTime = tvTime;
        this.tvWatchCount = tvWatchCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchAllVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchAllVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and attaching by hand means a true attachToParent needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_search_all_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchAllVideoBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The cast requires iv_photo to be a ShortVideoHeadView. Another view class there
            // throws ClassCastException rather than the missing-view error.
            id = R.id.iv_photo;
            ShortVideoHeadView ivPhoto = (ShortVideoHeadView) ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null)
                break missingId;

            id = R.id.tv_name;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null)
                break missingId;

            id = R.id.tv_time;
            TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null)
                break missingId;

            // This is the last lookup. If only tv_WatchCount is absent, the three earlier views
            // were found and the exception names tv_WatchCount.
            id = R.id.tv_WatchCount;
            TextView tvWatchCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvWatchCount == null)
                break missingId;

            return new ItemSearchAllVideoBinding((ConstraintLayout) rootView, ivPhoto, tvName, tvTime,
                    tvWatchCount);
        }
        // id holds the last assigned lookup, so the message names exactly the view that broke out
        // of the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
