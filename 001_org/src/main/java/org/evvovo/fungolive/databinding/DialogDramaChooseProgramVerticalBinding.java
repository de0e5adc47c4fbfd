/*
 * Wraps the dialog_drama_choose_program_vertical layout in typed final fields, including a
 * guideline and a RecyclerView. The inflate overloads create the tree and pass its root to bind.
 * bind looks up twelve children in a set order and throws for the first one absent. Otherwise it
 * feeds them with the root to the private constructor. The binding stores references only, and
 * this class sets no adapter on the list.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

import org.evvovo.fungolive.R;

public final class DialogDramaChooseProgramVerticalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is never drawn; this reference only helps code that reads or shifts its position
   * at run time.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgCollect;

  @NonNull
  public final AppCompatImageView imgDramaProgram;

  /**
   * bind checks only that this list exists. Adapter and any other setup are left to whoever uses
   * the binding.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final ShapeConstraintLayout sclTitle;

  @NonNull
  public final ShapeLinearLayout sllCollect;

  @NonNull
  public final ShapeTextView tvBuyAll;

  @NonNull
  public final AppCompatTextView tvCollect;

  @NonNull
  public final AppCompatTextView tvDramaName;

  @NonNull
  public final ShapeTextView tvNeedPayDramaCount;

  @NonNull
  public final AppCompatTextView tvUpdateCount;

  /**
   * Called only from bind once all twelve lookups succeed, so every stored field is non-null; the
   * parameter order must match the call in bind.
   */
  private DialogDramaChooseProgramVerticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull AppCompatImageView imgClose,
      @NonNull AppCompatImageView imgCollect, @NonNull AppCompatImageView imgDramaProgram,
      @NonNull RecyclerView rvContent, @NonNull ShapeConstraintLayout sclTitle,
      @NonNull ShapeLinearLayout sllCollect, @NonNull ShapeTextView tvBuyAll,
      @NonNull AppCompatTextView tvCollect, @NonNull AppCompatTextView tvDramaName,
      @NonNull ShapeTextView tvNeedPayDramaCount, @NonNull AppCompatTextView tvUpdateCount) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.imgClose = imgClose;
    this.imgCollect = imgCollect;
    this.imgDramaProgram = imgDramaProgram;
    this.rvContent = rvContent;
    this.sclTitle = sclTitle;
    this.sllCollect = sllCollect;
    this.tvBuyAll = tvBuyAll;
    this.tvCollect = tvCollect;
    this.tvDramaName = tvDramaName;
    this.tvNeedPayDramaCount = tvNeedPayDramaCount;
    this.tvUpdateCount = tvUpdateCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDramaChooseProgramVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDramaChooseProgramVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach so the parent, if any, only provides layout params; the manual
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_drama_choose_program_vertical, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDramaChooseProgramVerticalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If imgCollect alone were missing, the guideline and imgClose lookups would succeed and id
    // would be R.id.imgCollect when the block exits, so the message names imgCollect.
    missingId: {
      id = R.id.guideline;
      // Even the guideline is required, so a layout lacking an element with this id fails bind
      // before any visible view is checked.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgCollect;
      AppCompatImageView imgCollect = ViewBindings.findChildViewById(rootView, id);
      if (imgCollect == null) {
        break missingId;
      }

      id = R.id.imgDramaProgram;
      AppCompatImageView imgDramaProgram = ViewBindings.findChildViewById(rootView, id);
      if (imgDramaProgram == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.sclTitle;
      ShapeConstraintLayout sclTitle = ViewBindings.findChildViewById(rootView, id);
      if (sclTitle == null) {
        break missingId;
      }

      id = R.id.sllCollect;
      ShapeLinearLayout sllCollect = ViewBindings.findChildViewById(rootView, id);
      if (sllCollect == null) {
        break missingId;
      }

      id = R.id.tvBuyAll;
      ShapeTextView tvBuyAll = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyAll == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      AppCompatTextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tvDramaName;
      AppCompatTextView tvDramaName = ViewBindings.findChildViewById(rootView, id);
      if (tvDramaName == null) {
        break missingId;
      }

      id = R.id.tvNeedPayDramaCount;
      ShapeTextView tvNeedPayDramaCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedPayDramaCount == null) {
        break missingId;
      }

      id = R.id.tvUpdateCount;
      AppCompatTextView tvUpdateCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateCount == null) {
        break missingId;
      }

      // Runs only after all lookups pass; the root cast here is the last point that can fail, with
      // ClassCastException for a non-ConstraintLayout root.
      return new DialogDramaChooseProgramVerticalBinding((ConstraintLayout) rootView, guideline,
          imgClose, imgCollect, imgDramaProgram, rvContent, sclTitle, sllCollect, tvBuyAll,
          tvCollect, tvDramaName, tvNeedPayDramaCount, tvUpdateCount);
    }
    // The message carries the resource name of whichever id was stored last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
