/*
 * Binds the item_recome_short_video layout, a LinearLayout root holding a ShortVideoHeadView and
 * text views for play count, time, title and likes. inflate creates the tree and passes it to
 * bind. bind checks the five id lookups in turn and throws, naming the first absent one; only when
 * all are present does it return a binding.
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
import org.evvovo.v3.view.ShortVideoHeadView;

public final class ItemRecomeShortVideoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the root LinearLayout itself, so itemView and getRoot return the same object.
     */
    @NonNull
    public final LinearLayout itemView;

    @NonNull
    public final ShortVideoHeadView ivPhoto;

    @NonNull
    public final TextView tvPlayCount;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvZan;

    private ItemRecomeShortVideoBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout itemView, @NonNull ShortVideoHeadView ivPhoto,
            @NonNull TextView tvPlayCount, @NonNull TextView tvTime, @NonNull TextView tvTitle,
            @NonNull TextView tvZan) {
        this.rootView = rootView;
        this.itemView = itemView;
        this.ivPhoto = ivPhoto;
        this.tvPlayCount = tvPlayCount;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvZan = tvZan;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecomeShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, leaving the returned root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecomeShortVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding below keeps attaching optional. With
        // attachToParent true the parent must be non-null.
        View root = inflater.inflate(R.layout.item_recome_short_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecomeShortVideoBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // itemView needs no lookup and cannot trigger the missing-view path because it is the
            // root. A root that is not a LinearLayout throws ClassCastException here, before any
            // child is checked.
            LinearLayout itemView = (LinearLayout) rootView;
            id = R.id.iv_photo;
            // The cast requires iv_photo to be an org.evvovo.v3.view.ShortVideoHeadView.
            ShortVideoHeadView ivPhoto = (ShortVideoHeadView) ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null)
                break missingId;

            // Each id is assigned before its lookup, so after a break id names that view. For
            // example, an absent tv_play_count reports that id even though iv_photo was found.
            id = R.id.tv_play_count;
            TextView tvPlayCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPlayCount == null)
                break missingId;

            id = R.id.tv_time;
            TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null)
                break missingId;

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null)
                break missingId;

            id = R.id.tv_zan;
            TextView tvZan = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvZan == null)
                break missingId;

            return new ItemRecomeShortVideoBinding((LinearLayout) rootView, itemView, ivPhoto, tvPlayCount,
                    tvTime, tvTitle, tvZan);
        }
        // Only reached through a break; the message is built from the resource name of the last id
        // assigned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
