/*
 * Binds layout_episodes_top, whose RelativeLayout root contains a FrameLayout and a close image,
 * to typed final fields. Both inflate overloads end in bind. bind searches for the two children in
 * order and gives up at the first one not found, with an exception naming it. The root itself is
 * exposed twice, through getRoot and as layoutFragEpisodes.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class LayoutEpisodesTopBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final FrameLayout episodesFrameLayout;

    @androidx.annotation.NonNull
    public final AppCompatImageView ivCloseEpisodes;

    /**
     * This refers to the same object as rootView, not to a separate child view.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout layoutFragEpisodes;

    private LayoutEpisodesTopBinding(@androidx.annotation.NonNull RelativeLayout rootView,
                                     @androidx.annotation.NonNull FrameLayout episodesFrameLayout,
                                     @androidx.annotation.NonNull AppCompatImageView ivCloseEpisodes,
                                     @androidx.annotation.NonNull RelativeLayout layoutFragEpisodes) {
        this.rootView = rootView;
        this.episodesFrameLayout = episodesFrameLayout;
        this.ivCloseEpisodes = ivCloseEpisodes;
        this.layoutFragEpisodes = layoutFragEpisodes;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LayoutEpisodesTopBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutEpisodesTopBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                   @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater only borrows parent for layout
        // params. Attaching happens in the next step and requires parent to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_episodes_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutEpisodesTopBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Lookups run in a fixed order and each sets id first. So if both views are absent, the
        // message names episodes_frame_layout, since the break happens at the first check.
        missingId:
        {
            id = R.id.episodes_frame_layout;
            FrameLayout episodesFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (episodesFrameLayout == null) {
                break missingId;
            }
            id = R.id.iv_close_episodes;
            AppCompatImageView ivCloseEpisodes = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseEpisodes == null) {
                break missingId;
            }

            // This field is taken from the root by cast rather than by lookup. A root that is not
            // a RelativeLayout throws ClassCastException here.
            RelativeLayout layoutFragEpisodes = (RelativeLayout) rootView;

            return new LayoutEpisodesTopBinding((RelativeLayout) rootView, episodesFrameLayout,
                    ivCloseEpisodes, layoutFragEpisodes);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
