/*
 * Binds the fragment_player_bottom_recommend layout, a FrameLayout root with twelve required
 * descendant views, into a holder of final public fields. inflate builds the tree and sends its
 * root to bind. bind checks each id below the root in field order. It either builds the holder or
 * throws an exception naming the first id it could not find. LoadingView, TipView and ShapeView
 * come from the app's own widget packages.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.common.widget.ShapeView;
import org.evvovo.fungolive.R;
import org.evvovo.v3.view.loadding.LoadingView;
import org.evvovo.v4.widget.TipView;

public final class FragmentPlayerBottomRecommendBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which returns it as a FrameLayout so callers can add or remove
   * children without a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final RelativeLayout comCountLl;

  @NonNull
  public final LinearLayout comLl;

  /**
   * Although it is a FrameLayout like the root, frameLoading is found below the root, so it is
   * always a separate view from rootView.
   */
  @NonNull
  public final FrameLayout frameLoading;

  @NonNull
  public final ImageView ivCom;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivTipComment;

  /**
   * LoadingView comes from org.evvovo.v3.view.loadding and TipView from org.evvovo.v4.widget, and
   * bind demands exactly these classes at loadView and tip_share.
   */
  @NonNull
  public final LoadingView loadView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TipView tipShare;

  @NonNull
  public final TextView tvComCount;

  @NonNull
  public final ShapeView tvEtTip;

  /**
   * Private, so only bind creates instances, after every lookup has returned a non-null view of
   * the declared type.
   */
  private FragmentPlayerBottomRecommendBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomLl, @NonNull RelativeLayout comCountLl,
      @NonNull LinearLayout comLl, @NonNull FrameLayout frameLoading, @NonNull ImageView ivCom,
      @NonNull ImageView ivShare, @NonNull ImageView ivTipComment, @NonNull LoadingView loadView,
      @NonNull RecyclerView rv, @NonNull TipView tipShare, @NonNull TextView tvComCount,
      @NonNull ShapeView tvEtTip) {
    this.rootView = rootView;
    this.bottomLl = bottomLl;
    this.comCountLl = comCountLl;
    this.comLl = comLl;
    this.frameLoading = frameLoading;
    this.ivCom = ivCom;
    this.ivShare = ivShare;
    this.ivTipComment = ivTipComment;
    this.loadView = loadView;
    this.rv = rv;
    this.tipShare = tipShare;
    this.tvComCount = tvComCount;
    this.tvEtTip = tvEtTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerBottomRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerBottomRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters; attachToRoot is false, and the optional
    // addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_player_bottom_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerBottomRecommendBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // bottom_ll is searched first, and when several ids are absent, the exception names
      // whichever comes earliest in this sequence.
      id = R.id.bottom_ll;
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.com_count_ll;
      RelativeLayout comCountLl = ViewBindings.findChildViewById(rootView, id);
      if (comCountLl == null) {
        break missingId;
      }

      id = R.id.com_ll;
      LinearLayout comLl = ViewBindings.findChildViewById(rootView, id);
      if (comLl == null) {
        break missingId;
      }

      id = R.id.frame_loading;
      FrameLayout frameLoading = ViewBindings.findChildViewById(rootView, id);
      if (frameLoading == null) {
        break missingId;
      }

      id = R.id.iv_com;
      ImageView ivCom = ViewBindings.findChildViewById(rootView, id);
      if (ivCom == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_tip_comment;
      ImageView ivTipComment = ViewBindings.findChildViewById(rootView, id);
      if (ivTipComment == null) {
        break missingId;
      }

      id = R.id.loadView;
      LoadingView loadView = ViewBindings.findChildViewById(rootView, id);
      if (loadView == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tip_share;
      TipView tipShare = ViewBindings.findChildViewById(rootView, id);
      if (tipShare == null) {
        break missingId;
      }

      id = R.id.tv_com_count;
      TextView tvComCount = ViewBindings.findChildViewById(rootView, id);
      if (tvComCount == null) {
        break missingId;
      }

      id = R.id.tv_et_tip;
      // This ShapeView is org.evvovo.common.widget.ShapeView, distinct from the one used elsewhere,
      // and the layout tag must match.
      ShapeView tvEtTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEtTip == null) {
        break missingId;
      }

      // Casting the root is the last step, so a root that is not a FrameLayout throws
      // ClassCastException only after all twelve child lookups succeed.
      return new FragmentPlayerBottomRecommendBinding((FrameLayout) rootView, bottomLl, comCountLl,
          comLl, frameLoading, ivCom, ivShare, ivTipComment, loadView, rv, tipShare, tvComCount,
          tvEtTip);
    }
    // Example: if the first ten views are found but tv_com_count is missing, id holds
    // R.id.tv_com_count and tv_et_tip is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
