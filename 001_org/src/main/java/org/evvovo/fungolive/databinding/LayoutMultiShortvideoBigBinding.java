/*
 * Wraps the layout_multi_shortvideo_big view tree, a CardView root with sixteen named children, in
 * a typed holder so callers reach each view through a field. The inflate overloads inflate the
 * layout and hand the result to bind, which can also take a tree inflated elsewhere. bind resolves
 * the children one id at a time in a fixed order and builds the holder only when all sixteen are
 * found. Otherwise it throws a NullPointerException carrying the resource name of the first id
 * that failed.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;
import org.melvetor.danmaku.view.CircleImageView;

public final class LayoutMultiShortvideoBigBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final RelativeLayout comLl;

    @NonNull
    public final FrameLayout framePlayLayout;

    /**
     * Typed as the CircleImageView from the danmaku package, so the view under iv_author_photo
     * must be that class or bind fails with a ClassCastException at its lookup.
     */
    @NonNull
    public final CircleImageView ivAuthorPhoto;

    @NonNull
    public final ImageView ivPhoto;

    @NonNull
    public final ImageView ivPlayIcon;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final ImageView ivZan;

    @NonNull
    public final RelativeLayout rlBottom;

    @NonNull
    public final TextView tvAuthorName;

    @NonNull
    public final TextView tvComCount;

    @NonNull
    public final TextView tvFocus;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvZanCount;

    @NonNull
    public final TextView tvschedule;

    @NonNull
    public final RelativeLayout videoLl;

    @NonNull
    public final RelativeLayout zanLl;

    private LayoutMultiShortvideoBigBinding(@NonNull CardView rootView,
            @NonNull RelativeLayout comLl, @NonNull FrameLayout framePlayLayout,
            @NonNull CircleImageView ivAuthorPhoto, @NonNull ImageView ivPhoto,
            @NonNull ImageView ivPlayIcon, @NonNull ImageView ivShare, @NonNull ImageView ivZan,
            @NonNull RelativeLayout rlBottom, @NonNull TextView tvAuthorName,
            @NonNull TextView tvComCount, @NonNull TextView tvFocus, @NonNull TextView tvTitle,
            @NonNull TextView tvZanCount, @NonNull TextView tvschedule,
            @NonNull RelativeLayout videoLl, @NonNull RelativeLayout zanLl) {
        this.rootView = rootView;
        this.comLl = comLl;
        this.framePlayLayout = framePlayLayout;
        this.ivAuthorPhoto = ivAuthorPhoto;
        this.ivPhoto = ivPhoto;
        this.ivPlayIcon = ivPlayIcon;
        this.ivShare = ivShare;
        this.ivZan = ivZan;
        this.rlBottom = rlBottom;
        this.tvAuthorName = tvAuthorName;
        this.tvComCount = tvComCount;
        this.tvFocus = tvFocus;
        this.tvTitle = tvTitle;
        this.tvZanCount = tvZanCount;
        this.tvschedule = tvschedule;
        this.videoLl = videoLl;
        this.zanLl = zanLl;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMultiShortvideoBigBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build the root's layout params from,
        // so the XML root's layout attributes are not applied, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMultiShortvideoBigBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true. parent only supplies layout
        // params here, and the add is done below so that bind receives the layout root rather than
        // parent.
        View root = inflater.inflate(R.layout.layout_multi_shortvideo_big, parent, false);
        // A true attachToParent requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMultiShortvideoBigBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds its resource id.
        int id;
        // The order of lookups fixes which id is reported when several views are missing: it is
        // the first absent one in this sequence.
        missingId: {
            id = R.id.com_ll;
            RelativeLayout comLl = ViewBindings.findChildViewById(rootView, id);
            if (comLl == null) {
                break missingId;
            }

            id = R.id.frame_play_layout;
            FrameLayout framePlayLayout = ViewBindings.findChildViewById(rootView, id);
            if (framePlayLayout == null) {
                break missingId;
            }

            id = R.id.iv_author_photo;
            CircleImageView ivAuthorPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivAuthorPhoto == null) {
                break missingId;
            }

            id = R.id.iv_photo;
            ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.iv_play_icon;
            ImageView ivPlayIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayIcon == null) {
                break missingId;
            }

            // Example: a tree lacking iv_share passes the five lookups above and breaks here with
            // id set to R.id.iv_share. The exception message then ends with that id's full
            // resource name.
            id = R.id.iv_share;
            ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.iv_zan;
            ImageView ivZan = ViewBindings.findChildViewById(rootView, id);
            if (ivZan == null) {
                break missingId;
            }

            id = R.id.rl_bottom;
            RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
            if (rlBottom == null) {
                break missingId;
            }

            id = R.id.tv_author_name;
            TextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthorName == null) {
                break missingId;
            }

            id = R.id.tv_com_count;
            TextView tvComCount = ViewBindings.findChildViewById(rootView, id);
            if (tvComCount == null) {
                break missingId;
            }

            id = R.id.tv_focus;
            TextView tvFocus = ViewBindings.findChildViewById(rootView, id);
            if (tvFocus == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_zan_count;
            TextView tvZanCount = ViewBindings.findChildViewById(rootView, id);
            if (tvZanCount == null) {
                break missingId;
            }

            id = R.id.tvschedule;
            TextView tvschedule = ViewBindings.findChildViewById(rootView, id);
            if (tvschedule == null) {
                break missingId;
            }

            id = R.id.video_ll;
            RelativeLayout videoLl = ViewBindings.findChildViewById(rootView, id);
            if (videoLl == null) {
                break missingId;
            }

            id = R.id.zan_ll;
            RelativeLayout zanLl = ViewBindings.findChildViewById(rootView, id);
            if (zanLl == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the root of the tree is a CardView, so
            // bind expects the layout's root, not one of its children.
            return new LayoutMultiShortvideoBigBinding((CardView) rootView, comLl, framePlayLayout,
                    ivAuthorPhoto, ivPhoto, ivPlayIcon, ivShare, ivZan, rlBottom, tvAuthorName,
                    tvComCount, tvFocus, tvTitle, tvZanCount, tvschedule, videoLl, zanLl);
        }
        // getResourceName turns the stored int id back into a readable package:type/entry name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
