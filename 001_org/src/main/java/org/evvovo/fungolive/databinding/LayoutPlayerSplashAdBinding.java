/*
 * Wraps the layout_player_splash_ad view tree in a typed holder: a ConstraintLayout root plus
 * fourteen children, among them an IjkVideoView player, a ShapeView, a ShapeTextView and several
 * plain Views. The inflate overloads inflate the layout and pass it to bind, which can also take a
 * tree inflated elsewhere. bind resolves the fourteen ids in a fixed order and builds the holder
 * only when every one is found. Otherwise it throws a NullPointerException naming the first absent
 * id.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;

import org.evvovo.common.widget.ShapeView;
import org.evvovo.fungolive.R;

import tv.danmaku.ijk.media.example.widget.media.IjkVideoView;

public final class LayoutPlayerSplashAdBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The video player view from the ijk media library. bind casts the view under ad_player to
     * IjkVideoView, so the layout must declare that class there.
     */
    @NonNull
    public final IjkVideoView adPlayer;

    @NonNull
    public final TextView infoBlockAd;

    @NonNull
    public final ImageView ivAdLogo;

    @NonNull
    public final FrameLayout layoutAd;

    @NonNull
    public final LinearLayout llAdLayout;

    @NonNull
    public final LinearLayout llRootXiaoai;

    @NonNull
    public final TextView ownAdTime;

    @NonNull
    public final ShapeView spvAdSkip;

    @NonNull
    public final ShapeTextView stvCanSkipByEnjoyCard;

    @NonNull
    public final TextView tvAdLeftContent;

    @NonNull
    public final TextView tvDesc;

    /**
     * Typed as plain View, so bind accepts any view class under v_line. The same holds for
     * viewAdSkip and viewAdSkip1.
     */
    @NonNull
    public final View vLine;

    @NonNull
    public final View viewAdSkip;

    @NonNull
    public final View viewAdSkip1;

    private LayoutPlayerSplashAdBinding(@NonNull ConstraintLayout rootView,
            @NonNull IjkVideoView adPlayer, @NonNull TextView infoBlockAd,
            @NonNull ImageView ivAdLogo, @NonNull FrameLayout layoutAd,
            @NonNull LinearLayout llAdLayout, @NonNull LinearLayout llRootXiaoai,
            @NonNull TextView ownAdTime, @NonNull ShapeView spvAdSkip,
            @NonNull ShapeTextView stvCanSkipByEnjoyCard, @NonNull TextView tvAdLeftContent,
            @NonNull TextView tvDesc, @NonNull View vLine, @NonNull View viewAdSkip,
            @NonNull View viewAdSkip1) {
        this.rootView = rootView;
        this.adPlayer = adPlayer;
        this.infoBlockAd = infoBlockAd;
        this.ivAdLogo = ivAdLogo;
        this.layoutAd = layoutAd;
        this.llAdLayout = llAdLayout;
        this.llRootXiaoai = llRootXiaoai;
        this.ownAdTime = ownAdTime;
        this.spvAdSkip = spvAdSkip;
        this.stvCanSkipByEnjoyCard = stvCanSkipByEnjoyCard;
        this.tvAdLeftContent = tvAdLeftContent;
        this.tvDesc = tvDesc;
        this.vLine = vLine;
        this.viewAdSkip = viewAdSkip;
        this.viewAdSkip1 = viewAdSkip1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPlayerSplashAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPlayerSplashAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false: parent only supplies the root's layout params, and the add
        // below keeps the layout root as what bind gets.
        View root = inflater.inflate(R.layout.layout_player_splash_ad, parent, false);
        // A true attachToParent requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPlayerSplashAdBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds its resource id.
        int id;
        // Lookup order decides the reported id when more than one view is missing: the first
        // absent one in this sequence wins.
        missingId: {
            id = R.id.ad_player;
            IjkVideoView adPlayer = ViewBindings.findChildViewById(rootView, id);
            if (adPlayer == null) {
                break missingId;
            }

            id = R.id.info_block_ad;
            TextView infoBlockAd = ViewBindings.findChildViewById(rootView, id);
            if (infoBlockAd == null) {
                break missingId;
            }

            id = R.id.iv_ad_logo;
            ImageView ivAdLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivAdLogo == null) {
                break missingId;
            }

            id = R.id.layout_ad;
            FrameLayout layoutAd = ViewBindings.findChildViewById(rootView, id);
            if (layoutAd == null) {
                break missingId;
            }

            id = R.id.ll_ad_layout;
            LinearLayout llAdLayout = ViewBindings.findChildViewById(rootView, id);
            if (llAdLayout == null) {
                break missingId;
            }

            id = R.id.ll_root_xiaoai;
            LinearLayout llRootXiaoai = ViewBindings.findChildViewById(rootView, id);
            if (llRootXiaoai == null) {
                break missingId;
            }

            id = R.id.own_ad_time;
            TextView ownAdTime = ViewBindings.findChildViewById(rootView, id);
            if (ownAdTime == null) {
                break missingId;
            }

            id = R.id.spv_ad_skip;
            // Both custom types are checked by the cast implied in these assignments. A view of
            // another class under spv_ad_skip or stvCanSkipByEnjoyCard throws ClassCastException
            // here rather than a NullPointerException.
            ShapeView spvAdSkip = ViewBindings.findChildViewById(rootView, id);
            if (spvAdSkip == null) {
                break missingId;
            }

            id = R.id.stvCanSkipByEnjoyCard;
            ShapeTextView stvCanSkipByEnjoyCard = ViewBindings.findChildViewById(rootView, id);
            if (stvCanSkipByEnjoyCard == null) {
                break missingId;
            }

            id = R.id.tv_ad_left_content;
            TextView tvAdLeftContent = ViewBindings.findChildViewById(rootView, id);
            if (tvAdLeftContent == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            // Example: a tree with every view up to v_line but no view_ad_skip breaks here with id
            // = R.id.view_ad_skip. view_ad_skip1 is then never looked up, and the message names
            // view_ad_skip.
            id = R.id.view_ad_skip;
            View viewAdSkip = ViewBindings.findChildViewById(rootView, id);
            if (viewAdSkip == null) {
                break missingId;
            }

            id = R.id.view_ad_skip1;
            View viewAdSkip1 = ViewBindings.findChildViewById(rootView, id);
            if (viewAdSkip1 == null) {
                break missingId;
            }

            // Fails with ClassCastException unless the tree's root is a ConstraintLayout.
            return new LayoutPlayerSplashAdBinding((ConstraintLayout) rootView, adPlayer,
                    infoBlockAd, ivAdLogo, layoutAd, llAdLayout, llRootXiaoai, ownAdTime, spvAdSkip,
                    stvCanSkipByEnjoyCard, tvAdLeftContent, tvDesc, vLine, viewAdSkip, viewAdSkip1);
        }
        // getResourceName turns the int id kept from the break into a package:type/entry name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
