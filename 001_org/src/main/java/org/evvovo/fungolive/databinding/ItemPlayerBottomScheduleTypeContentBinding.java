/*
 * Binds the item_player_bottom_schedule_type_content layout to typed fields: paired A and B image,
 * container and text views, several other text views, a shaped container, a status label and a
 * divider. inflate builds the root, and bind resolves fourteen children by ID in declaration
 * order, throwing on the first one that is absent. clParent is the root itself rather than a
 * child, so getRoot and clParent return the same ConstraintLayout. All references are final and
 * set once, so a binding belongs to the one inflated view it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;

import org.evvovo.fungolive.R;

public final class ItemPlayerBottomScheduleTypeContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final AppCompatImageView imgTeamA;

  @NonNull
  public final AppCompatImageView imgTeamB;

  /**
   * The A and B fields come in matched pairs of image, container and text. Each member is looked
   * up on its own, so one missing member of a pair still fails the whole bind.
   */
  @NonNull
  public final LinearLayoutCompat llTeamA;

  @NonNull
  public final LinearLayoutCompat llTeamB;

  @NonNull
  public final LinearLayoutCompat llTimeAndT;

  @NonNull
  public final ShapeConstraintLayout sclContent;

  @NonNull
  public final ShapeTextView stvStatus;

  @NonNull
  public final AppCompatTextView tvFullTitle;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvT;

  @NonNull
  public final AppCompatTextView tvTeamA;

  @NonNull
  public final AppCompatTextView tvTeamB;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final ShapeView viewDivider;

  /**
   * Only bind calls this, with every argument already checked non-null; rootView and clParent
   * receive the same object.
   */
  private ItemPlayerBottomScheduleTypeContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull AppCompatImageView imgTeamA,
      @NonNull AppCompatImageView imgTeamB, @NonNull LinearLayoutCompat llTeamA,
      @NonNull LinearLayoutCompat llTeamB, @NonNull LinearLayoutCompat llTimeAndT,
      @NonNull ShapeConstraintLayout sclContent, @NonNull ShapeTextView stvStatus,
      @NonNull AppCompatTextView tvFullTitle, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvT, @NonNull AppCompatTextView tvTeamA,
      @NonNull AppCompatTextView tvTeamB, @NonNull AppCompatTextView tvTime,
      @NonNull ShapeView viewDivider) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.imgTeamA = imgTeamA;
    this.imgTeamB = imgTeamB;
    this.llTeamA = llTeamA;
    this.llTeamB = llTeamB;
    this.llTimeAndT = llTimeAndT;
    this.sclContent = sclContent;
    this.stvStatus = stvStatus;
    this.tvFullTitle = tvFullTitle;
    this.tvName = tvName;
    this.tvT = tvT;
    this.tvTeamA = tvTeamA;
    this.tvTeamB = tvTeamB;
    this.tvTime = tvTime;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerBottomScheduleTypeContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerBottomScheduleTypeContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled by hand below; passing the parent here only lets the inflater create
    // layout params for the root.
    View root = inflater.inflate(R.layout.item_player_bottom_schedule_type_content, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerBottomScheduleTypeContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      // Cast before any lookup because findChildViewById searches only beneath the root. A root of
      // another type throws ClassCastException here rather than the missing-view exception, and
      // does so before id is ever assigned.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.imgTeamA;
      AppCompatImageView imgTeamA = ViewBindings.findChildViewById(rootView, id);
      if (imgTeamA == null) {
        break missingId;
      }

      id = R.id.imgTeamB;
      AppCompatImageView imgTeamB = ViewBindings.findChildViewById(rootView, id);
      if (imgTeamB == null) {
        break missingId;
      }

      id = R.id.llTeamA;
      LinearLayoutCompat llTeamA = ViewBindings.findChildViewById(rootView, id);
      if (llTeamA == null) {
        break missingId;
      }

      id = R.id.llTeamB;
      LinearLayoutCompat llTeamB = ViewBindings.findChildViewById(rootView, id);
      if (llTeamB == null) {
        break missingId;
      }

      id = R.id.llTimeAndT;
      LinearLayoutCompat llTimeAndT = ViewBindings.findChildViewById(rootView, id);
      if (llTimeAndT == null) {
        break missingId;
      }

      id = R.id.sclContent;
      ShapeConstraintLayout sclContent = ViewBindings.findChildViewById(rootView, id);
      if (sclContent == null) {
        break missingId;
      }

      id = R.id.stvStatus;
      ShapeTextView stvStatus = ViewBindings.findChildViewById(rootView, id);
      if (stvStatus == null) {
        break missingId;
      }

      id = R.id.tvFullTitle;
      AppCompatTextView tvFullTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFullTitle == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // tvT is a separate lookup from llTimeAndT, even if it sits inside that container, so both
      // IDs must exist in the layout.
      id = R.id.tvT;
      AppCompatTextView tvT = ViewBindings.findChildViewById(rootView, id);
      if (tvT == null) {
        break missingId;
      }

      id = R.id.tvTeamA;
      AppCompatTextView tvTeamA = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamA == null) {
        break missingId;
      }

      id = R.id.tvTeamB;
      AppCompatTextView tvTeamB = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamB == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      ShapeView viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; clParent and the cast root are the same
      // object.
      return new ItemPlayerBottomScheduleTypeContentBinding((ConstraintLayout) rootView, clParent,
          imgTeamA, imgTeamB, llTeamA, llTeamB, llTimeAndT, sclContent, stvStatus, tvFullTitle,
          tvName, tvT, tvTeamA, tvTeamB, tvTime, viewDivider);
    }
    // Example: if every view through tvT is found but tvTeamA is absent, id equals R.id.tvTeamA at
    // the break. The message names tvTeamA even if tvTeamB or later views are also absent, since
    // the search stops at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
