/*
 * Binds the layout item_source_drama_player_dialog_choose_program to two ShapeTextView fields plus
 * a ConstraintLayout root. Either inflate call creates the tree and passes its root to bind, which
 * finds tvContent and then tvNeedPay by ID before building the instance. Nothing is cached or
 * changed after construction, so a binding stays tied to the one view tree it was built from.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;

import org.evvovo.fungolive.R;

public final class ItemSourceDramaPlayerDialogChooseProgramBinding implements ViewBinding {
  /**
   * Private root; getRoot is the only way out, returned with its concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView tvContent;

  @NonNull
  public final ShapeTextView tvNeedPay;

  private ItemSourceDramaPlayerDialogChooseProgramBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView tvContent, @NonNull ShapeTextView tvNeedPay) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvNeedPay = tvNeedPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and attaching off, leaving the root
   * detached and without parent-derived layout params.
   */
  @NonNull
  public static ItemSourceDramaPlayerDialogChooseProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent lets it supply layout params, yet the inflater itself never attaches;
   * when attachToParent is true the root is added explicitly, which needs a non-null parent.
   */
  @NonNull
  public static ItemSourceDramaPlayerDialogChooseProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_source_drama_player_dialog_choose_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, tvContent first; if both children are missing, only the
   * tvContent ID shows up in the exception.
   */
  @NonNull
  public static ItemSourceDramaPlayerDialogChooseProgramBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.tvContent;
      ShapeTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvNeedPay;
      ShapeTextView tvNeedPay = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedPay == null) {
        break missingId;
      }

      return new ItemSourceDramaPlayerDialogChooseProgramBinding((ConstraintLayout) rootView,
          tvContent, tvNeedPay);
    }
    // The ID still holds the failed lookup, so its resource name, such as package:id/tvContent,
    // names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
