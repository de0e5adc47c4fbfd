/*
 * Holds references to fifteen views of the fragment_my_content1 layout under a LinearLayout root:
 * thirteen TextViews, one CardView and one ImageView. inflate creates the tree, attaches it to a
 * parent only when asked, and passes it to bind. bind looks up each view in a fixed order and
 * stops at the first absent one, throwing a NullPointerException with its resource name. A binding
 * is built only when all fifteen views are found, and its fields are final.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class FragmentMyContent1Binding implements ViewBinding {
  /**
   * Private; getRoot exposes it as a LinearLayout so callers avoid a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aizuanCharge;

  @NonNull
  public final CardView cvControlPanel;

  @NonNull
  public final TextView diyTv;

  @NonNull
  public final TextView fansApprove;

  /**
   * Declared as a TextView, and bind looks it up with that type, so the layout must supply a
   * TextView under this id.
   */
  @NonNull
  public final TextView flChangeCode;

  /**
   * Also declared as a TextView, and bind looks it up with that type.
   */
  @NonNull
  public final TextView flMyOrder;

  @NonNull
  public final ImageView ivMessageDot;

  @NonNull
  public final TextView messageCenter;

  @NonNull
  public final TextView myFocus;

  @NonNull
  public final TextView shareUs;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLocalVideo;

  @NonNull
  public final TextView tvMyFeedback;

  @NonNull
  public final TextView tvTeenMode;

  @NonNull
  public final TextView v3msgBoxRedPoint;

  /**
   * Private, so bind is the only caller, and every argument has already been checked for null.
   */
  private FragmentMyContent1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView aizuanCharge, @NonNull CardView cvControlPanel, @NonNull TextView diyTv,
      @NonNull TextView fansApprove, @NonNull TextView flChangeCode, @NonNull TextView flMyOrder,
      @NonNull ImageView ivMessageDot, @NonNull TextView messageCenter, @NonNull TextView myFocus,
      @NonNull TextView shareUs, @NonNull TextView tvLevel, @NonNull TextView tvLocalVideo,
      @NonNull TextView tvMyFeedback, @NonNull TextView tvTeenMode,
      @NonNull TextView v3msgBoxRedPoint) {
    this.rootView = rootView;
    this.aizuanCharge = aizuanCharge;
    this.cvControlPanel = cvControlPanel;
    this.diyTv = diyTv;
    this.fansApprove = fansApprove;
    this.flChangeCode = flChangeCode;
    this.flMyOrder = flMyOrder;
    this.ivMessageDot = ivMessageDot;
    this.messageCenter = messageCenter;
    this.myFocus = myFocus;
    this.shareUs = shareUs;
    this.tvLevel = tvLevel;
    this.tvLocalVideo = tvLocalVideo;
    this.tvMyFeedback = tvMyFeedback;
    this.tvTeenMode = tvTeenMode;
    this.v3msgBoxRedPoint = v3msgBoxRedPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyContent1Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached tree that the caller must add to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyContent1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, and attaching happens only through the addView below. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_my_content1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Lookups start at rootView, so the iv_message_dot id, which FragmentHomeVest1Binding also uses,
   * finds only the view inside this tree.
   */
  @NonNull
  public static FragmentMyContent1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks to the error path with id naming that view. Reaching the return
    // means all fifteen succeeded.
    missingId: {
      id = R.id.aizuan_charge;
      TextView aizuanCharge = ViewBindings.findChildViewById(rootView, id);
      if (aizuanCharge == null) {
        break missingId;
      }

      id = R.id.cvControlPanel;
      CardView cvControlPanel = ViewBindings.findChildViewById(rootView, id);
      if (cvControlPanel == null) {
        break missingId;
      }

      id = R.id.diy_tv;
      TextView diyTv = ViewBindings.findChildViewById(rootView, id);
      if (diyTv == null) {
        break missingId;
      }

      id = R.id.fans_approve;
      TextView fansApprove = ViewBindings.findChildViewById(rootView, id);
      if (fansApprove == null) {
        break missingId;
      }

      id = R.id.fl_change_code;
      TextView flChangeCode = ViewBindings.findChildViewById(rootView, id);
      if (flChangeCode == null) {
        break missingId;
      }

      id = R.id.fl_my_order;
      TextView flMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (flMyOrder == null) {
        break missingId;
      }

      // The only ImageView in this layout. A different view type under this id would fail at this
      // assignment rather than through the null check.
      id = R.id.iv_message_dot;
      ImageView ivMessageDot = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageDot == null) {
        break missingId;
      }

      id = R.id.message_center;
      TextView messageCenter = ViewBindings.findChildViewById(rootView, id);
      if (messageCenter == null) {
        break missingId;
      }

      id = R.id.my_focus;
      TextView myFocus = ViewBindings.findChildViewById(rootView, id);
      if (myFocus == null) {
        break missingId;
      }

      id = R.id.share_us;
      TextView shareUs = ViewBindings.findChildViewById(rootView, id);
      if (shareUs == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_local_video;
      TextView tvLocalVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalVideo == null) {
        break missingId;
      }

      id = R.id.tv_my_feedback;
      TextView tvMyFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvMyFeedback == null) {
        break missingId;
      }

      id = R.id.tv_teen_mode;
      TextView tvTeenMode = ViewBindings.findChildViewById(rootView, id);
      if (tvTeenMode == null) {
        break missingId;
      }

      // Last in the order, so it is reported missing only when the fourteen earlier lookups all
      // passed.
      id = R.id.v3msg_box_red_point;
      TextView v3msgBoxRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (v3msgBoxRedPoint == null) {
        break missingId;
      }

      // The root cast follows all lookups, so a non-LinearLayout root throws ClassCastException
      // only after every child was found.
      return new FragmentMyContent1Binding((LinearLayout) rootView, aizuanCharge, cvControlPanel,
          diyTv, fansApprove, flChangeCode, flMyOrder, ivMessageDot, messageCenter, myFocus,
          shareUs, tvLevel, tvLocalVideo, tvMyFeedback, tvTeenMode, v3msgBoxRedPoint);
    }
    // Reached only by break, and each break comes after id is set. For example, if both tv_level
    // and share_us are absent, share_us is named, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so it propagates to whichever inflate or bind call started the
    // lookup, and callers need no try/catch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
