/*
 * Holds typed references to the 22 child views of the activity_recharge_enjoy_card layout plus its
 * ConstraintLayout root. Both inflate methods build the tree, then pass its root to bind. bind
 * looks up every child in a fixed order and throws a NullPointerException naming the first missing
 * id. The constructor is private and is called only from bind, so a binding exists only after
 * every lookup has succeeded. Callers then read the public fields and getRoot instead of calling
 * findViewById themselves.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;

import org.evvovo.common.widget.ShapeView;
import org.evvovo.fungolive.R;
import org.evvovo.v3.view.RoundImageView;

public final class ActivityRechargeEnjoyCardBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout before storing it, so the layout's top element must
   * have that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitleLayout;

  @NonNull
  public final ConstraintLayout clTop;

  /**
   * The four Guideline fields are required like every other view, so the layout must keep all four
   * ids.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guildline1;

  @NonNull
  public final Guideline guildline2;

  @NonNull
  public final Guideline guildline3;

  /**
   * bind expects an org.evvovo.v3.view.RoundImageView under imgAvatar. A plain ImageView with that
   * id would fail the assignment in bind.
   */
  @NonNull
  public final RoundImageView imgAvatar;

  @NonNull
  public final AppCompatImageView imgEnjoyCardStatus;

  @NonNull
  public final AppCompatImageView imgIcon1;

  @NonNull
  public final AppCompatImageView imgIcon2;

  @NonNull
  public final AppCompatImageView imgTutorial;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivTitlebarBack;

  @NonNull
  public final LinearLayoutCompat llTitle;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final ShapeView spvStatus;

  @NonNull
  public final AppCompatTextView tvEnjoyCardDueDesc;

  @NonNull
  public final AppCompatTextView tvNickName;

  @NonNull
  public final AppCompatTextView tvPriceDesc;

  @NonNull
  public final AppCompatTextView tvProtocol;

  /**
   * Unlike the other text fields, tvRecharge is a com.hjq.shape ShapeTextView, and the layout must
   * declare that type under tvRecharge.
   */
  @NonNull
  public final ShapeTextView tvRecharge;

  @NonNull
  public final AppCompatTextView tvTitlebarTitle;

  /**
   * Private, so instances come only from bind, after all 22 children have been found non-null.
   */
  private ActivityRechargeEnjoyCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitleLayout, @NonNull ConstraintLayout clTop,
      @NonNull Guideline guideline, @NonNull Guideline guildline1, @NonNull Guideline guildline2,
      @NonNull Guideline guildline3, @NonNull RoundImageView imgAvatar,
      @NonNull AppCompatImageView imgEnjoyCardStatus, @NonNull AppCompatImageView imgIcon1,
      @NonNull AppCompatImageView imgIcon2, @NonNull AppCompatImageView imgTutorial,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivTitlebarBack,
      @NonNull LinearLayoutCompat llTitle, @NonNull RecyclerView rvContent,
      @NonNull ShapeView spvStatus, @NonNull AppCompatTextView tvEnjoyCardDueDesc,
      @NonNull AppCompatTextView tvNickName, @NonNull AppCompatTextView tvPriceDesc,
      @NonNull AppCompatTextView tvProtocol, @NonNull ShapeTextView tvRecharge,
      @NonNull AppCompatTextView tvTitlebarTitle) {
    this.rootView = rootView;
    this.clTitleLayout = clTitleLayout;
    this.clTop = clTop;
    this.guideline = guideline;
    this.guildline1 = guildline1;
    this.guildline2 = guildline2;
    this.guildline3 = guildline3;
    this.imgAvatar = imgAvatar;
    this.imgEnjoyCardStatus = imgEnjoyCardStatus;
    this.imgIcon1 = imgIcon1;
    this.imgIcon2 = imgIcon2;
    this.imgTutorial = imgTutorial;
    this.ivBg = ivBg;
    this.ivTitlebarBack = ivTitlebarBack;
    this.llTitle = llTitle;
    this.rvContent = rvContent;
    this.spvStatus = spvStatus;
    this.tvEnjoyCardDueDesc = tvEnjoyCardDueDesc;
    this.tvNickName = tvNickName;
    this.tvPriceDesc = tvPriceDesc;
    this.tvProtocol = tvProtocol;
    this.tvRecharge = tvRecharge;
    this.tvTitlebarTitle = tvTitlebarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static ActivityRechargeEnjoyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeEnjoyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false because LayoutInflater returns the parent, not the new root, when it
    // attaches, and bind must receive the root. The parent is still passed so the root gets layout
    // params suited to it.
    View root = inflater.inflate(R.layout.activity_recharge_enjoy_card, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeEnjoyCardBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the id of the view that was not found.
    int id;
    // Leaving this labelled block by break is the only route to the throw at its end. A full pass
    // returns from inside the block.
    missingId: {
      id = R.id.cl_title_layout;
      // findChildViewById searches the descendants of rootView and never matches rootView itself.
      ConstraintLayout clTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (clTitleLayout == null) {
        break missingId;
      }

      // The ids mix snake_case and camelCase, as in cl_title_layout and clTop. Each R.id constant
      // must match its layout id exactly, or the lookup returns null and bind throws.
      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      // A Guideline draws nothing, yet a missing one still stops bind here with the same exception
      // as any visible view.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guildline1;
      Guideline guildline1 = ViewBindings.findChildViewById(rootView, id);
      if (guildline1 == null) {
        break missingId;
      }

      id = R.id.guildline2;
      Guideline guildline2 = ViewBindings.findChildViewById(rootView, id);
      if (guildline2 == null) {
        break missingId;
      }

      id = R.id.guildline3;
      Guideline guildline3 = ViewBindings.findChildViewById(rootView, id);
      if (guildline3 == null) {
        break missingId;
      }

      // The ids from here to rvContent are camelCase except iv_bg and iv_titlebar_back, which keep
      // underscores.
      id = R.id.imgAvatar;
      RoundImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgEnjoyCardStatus;
      AppCompatImageView imgEnjoyCardStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgEnjoyCardStatus == null) {
        break missingId;
      }

      id = R.id.imgIcon1;
      AppCompatImageView imgIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon1 == null) {
        break missingId;
      }

      id = R.id.imgIcon2;
      AppCompatImageView imgIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon2 == null) {
        break missingId;
      }

      id = R.id.imgTutorial;
      AppCompatImageView imgTutorial = ViewBindings.findChildViewById(rootView, id);
      if (imgTutorial == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_titlebar_back;
      AppCompatImageView ivTitlebarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTitlebarBack == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayoutCompat llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      // Only the RecyclerView itself is found here. bind sets no adapter or layout manager.
      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // The view found under this id must be an org.evvovo.common.widget.ShapeView. A view of
      // another type with the same id fails at this assignment with ClassCastException.
      id = R.id.spv_status;
      ShapeView spvStatus = ViewBindings.findChildViewById(rootView, id);
      if (spvStatus == null) {
        break missingId;
      }

      id = R.id.tvEnjoyCardDueDesc;
      AppCompatTextView tvEnjoyCardDueDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEnjoyCardDueDesc == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      AppCompatTextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvPriceDesc;
      AppCompatTextView tvPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDesc == null) {
        break missingId;
      }

      id = R.id.tvProtocol;
      AppCompatTextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      // The view under this id must be a ShapeTextView, or this assignment throws
      // ClassCastException.
      id = R.id.tvRecharge;
      ShapeTextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_titlebar_title;
      AppCompatTextView tvTitlebarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlebarTitle == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. The root must be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new ActivityRechargeEnjoyCardBinding((ConstraintLayout) rootView, clTitleLayout, clTop,
          guideline, guildline1, guildline2, guildline3, imgAvatar, imgEnjoyCardStatus, imgIcon1,
          imgIcon2, imgTutorial, ivBg, ivTitlebarBack, llTitle, rvContent, spvStatus,
          tvEnjoyCardDueDesc, tvNickName, tvPriceDesc, tvProtocol, tvRecharge, tvTitlebarTitle);
    }
    // Example: if tvProtocol is absent, id still holds R.id.tvProtocol and the message ends with a
    // name of the form package:id/tvProtocol. getResourceName throws its own exception if the id
    // has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
