/*
 * Binds the item_player_bottom_event_gift_anim layout. It covers two ConstraintLayout helpers (a
 * Barrier and a Guideline), a CardView, two image views and three text views. inflate builds the
 * root, bind resolves eight children by ID, and then bind adds the root itself as a further
 * reference. getRoot and the public prlGiftAnimationItem field return the same object. A missing
 * child makes bind throw with that child's resource name.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class ItemPlayerBottomEventGiftAnimBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier and Guideline are View subclasses in ConstraintLayout, so they are looked up and
   * required like any other child.
   */
  @NonNull
  public final Barrier br;

  @NonNull
  public final CardView cvGiftMyAvatar;

  @NonNull
  public final Guideline glGift;

  @NonNull
  public final AppCompatImageView ivGiftImg;

  /**
   * Same object as rootView; bind sets it through a cast rather than a lookup.
   */
  @NonNull
  public final ConstraintLayout prlGiftAnimationItem;

  @NonNull
  public final AppCompatImageView rivGiftMyAvatar;

  @NonNull
  public final AppCompatTextView tvGiftAmount;

  @NonNull
  public final AppCompatTextView tvGiftName;

  @NonNull
  public final AppCompatTextView tvUserName;

  private ItemPlayerBottomEventGiftAnimBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier br, @NonNull CardView cvGiftMyAvatar, @NonNull Guideline glGift,
      @NonNull AppCompatImageView ivGiftImg,
      @NonNull ConstraintLayout prlGiftAnimationItem,
      @NonNull AppCompatImageView rivGiftMyAvatar, @NonNull AppCompatTextView tvGiftAmount,
      @NonNull AppCompatTextView tvGiftName, @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.br = br;
    this.cvGiftMyAvatar = cvGiftMyAvatar;
    this.glGift = glGift;
    this.ivGiftImg = ivGiftImg;
    this.prlGiftAnimationItem = prlGiftAnimationItem;
    this.rivGiftMyAvatar = rivGiftMyAvatar;
    this.tvGiftAmount = tvGiftAmount;
    this.tvGiftName = tvGiftName;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerBottomEventGiftAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerBottomEventGiftAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_player_bottom_event_gift_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerBottomEventGiftAnimBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      // The lookup order fixes which ID is reported: if br and glGift are both absent, the message
      // names br because it is checked first.
      id = R.id.br;
      Barrier br = ViewBindings.findChildViewById(rootView, id);
      if (br == null) {
        break missingId;
      }

      id = R.id.cv_gift_my_avatar;
      CardView cvGiftMyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cvGiftMyAvatar == null) {
        break missingId;
      }

      id = R.id.glGift;
      Guideline glGift = ViewBindings.findChildViewById(rootView, id);
      if (glGift == null) {
        break missingId;
      }

      id = R.id.iv_gift_img;
      AppCompatImageView ivGiftImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftImg == null) {
        break missingId;
      }

      // The root is cast instead of searched for because findChildViewById looks only below the
      // root. id is not changed here, so this step cannot produce the missing-view error, only a
      // ClassCastException for a root of another type.
      ConstraintLayout prlGiftAnimationItem = (ConstraintLayout) rootView;

      id = R.id.riv_gift_my_avatar;
      AppCompatImageView rivGiftMyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivGiftMyAvatar == null) {
        break missingId;
      }

      id = R.id.tv_gift_amount;
      AppCompatTextView tvGiftAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftAmount == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      AppCompatTextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // prlGiftAnimationItem and the first argument are the same cast root, so the two fields
      // point to one view.
      return new ItemPlayerBottomEventGiftAnimBinding((ConstraintLayout) rootView, br,
          cvGiftMyAvatar, glGift, ivGiftImg, prlGiftAnimationItem, rivGiftMyAvatar, tvGiftAmount,
          tvGiftName, tvUserName);
    }
    // Example: if the first four lookups succeed and riv_gift_my_avatar is absent, id is
    // R.id.riv_gift_my_avatar at the break, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
