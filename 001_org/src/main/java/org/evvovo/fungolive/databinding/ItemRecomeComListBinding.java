/*
 * Binds the item_recome_com_list layout, a RelativeLayout root whose children include an avatar,
 * name, time, location, floor and content text, a like icon and count with a LinearLayout, a more
 * icon, and two plain Views. bind walks the thirteen children in a fixed order and builds the
 * binding only when every one is found; otherwise it stops at the first absent view and throws.
 * inflate is a front end that creates the view tree for bind.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;
import org.melvetor.danmaku.view.CircleImageView;

public final class ItemRecomeComListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View fillView;

    /**
     * A child RelativeLayout found by the item_view id, distinct from the root returned by
     * getRoot.
     */
    @NonNull
    public final RelativeLayout itemView;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final CircleImageView ivPhoto;

    @NonNull
    public final ImageView ivZan;

    @NonNull
    public final View lineView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvFloor;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvZanText;

    @NonNull
    public final LinearLayout zanLl;

    private ItemRecomeComListBinding(@NonNull RelativeLayout rootView, @NonNull View fillView,
            @NonNull RelativeLayout itemView, @NonNull ImageView ivMore, @NonNull CircleImageView ivPhoto,
            @NonNull ImageView ivZan, @NonNull View lineView, @NonNull TextView tvContent,
            @NonNull TextView tvFloor, @NonNull TextView tvLocation, @NonNull TextView tvName,
            @NonNull TextView tvTime, @NonNull TextView tvZanText, @NonNull LinearLayout zanLl) {
        this.rootView = rootView;
        this.fillView = fillView;
        this.itemView = itemView;
        this.ivMore = ivMore;
        this.ivPhoto = ivPhoto;
        this.ivZan = ivZan;
        this.lineView = lineView;
        this.tvContent = tvContent;
        this.tvFloor = tvFloor;
        this.tvLocation = tvLocation;
        this.tvName = tvName;
        this.tvTime = tvTime;
        this.tvZanText = tvZanText;
        this.zanLl = zanLl;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecomeComListBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so the root gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecomeComListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false argument keeps the inflater from attaching. Attaching happens here only when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_recome_com_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecomeComListBinding bind(@NonNull View rootView) {
        // id is declared outside the labelled block so its last assigned value survives a break
        // and can name the missing view in the exception.
        int id;
        missingId:
        {
            // Lookups run in this order, and the first null ends the search. If both fill_view and
            // tv_name were absent, only fill_view would be reported.
            id = R.id.fill_view;
            // fill_view and line_view are kept as plain View, so any view class in the layout
            // satisfies them.
            View fillView = ViewBindings.findChildViewById(rootView, id);
            if (fillView == null)
                break missingId;

            id = R.id.item_view;
            RelativeLayout itemView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (itemView == null)
                break missingId;

            id = R.id.iv_more;
            ImageView ivMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null)
                break missingId;

            id = R.id.iv_photo;
            // This CircleImageView is the org.melvetor.danmaku.view one, and the cast fails if the
            // layout uses a different class.
            CircleImageView ivPhoto = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null)
                break missingId;

            id = R.id.iv_zan;
            ImageView ivZan = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivZan == null)
                break missingId;

            id = R.id.line_view;
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null)
                break missingId;

            id = R.id.tv_content;
            TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null)
                break missingId;

            id = R.id.tv_floor;
            TextView tvFloor = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFloor == null)
                break missingId;

            id = R.id.tv_location;
            TextView tvLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null)
                break missingId;

            id = R.id.tv_name;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null)
                break missingId;

            id = R.id.tv_time;
            TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null)
                break missingId;

            id = R.id.tv_zan_text;
            TextView tvZanText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvZanText == null)
                break missingId;

            id = R.id.zan_ll;
            // ivZan and tvZanText are found by searching from the root, so they are reached
            // without going through zanLl.
            LinearLayout zanLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (zanLl == null)
                break missingId;

            // The root cast throws ClassCastException if the layout root is not a RelativeLayout,
            // even after every child was found.
            return new ItemRecomeComListBinding((RelativeLayout) rootView, fillView, itemView, ivMore, ivPhoto,
                    ivZan, lineView, tvContent, tvFloor, tvLocation, tvName, tvTime, tvZanText, zanLl);
        }
        // getResourceName resolves the int id to its package:type/name form for the message. The
        // error is raised as a NullPointerException rather than a lookup-specific type.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
