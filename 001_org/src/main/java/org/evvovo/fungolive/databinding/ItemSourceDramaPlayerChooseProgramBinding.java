/*
 * Binds the layout item_source_drama_player_choose_program to typed fields. The inflate methods
 * build the view tree and hand its root to bind. bind looks up the two ShapeTextView children by
 * ID and wraps them, together with the ConstraintLayout root, in an instance whose fields never
 * change. Callers read tvContent and tvNeedPay directly and use getRoot for the view to display.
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

public final class ItemSourceDramaPlayerChooseProgramBinding implements ViewBinding {
  /**
   * Root of the bound tree; kept private and exposed only through getRoot, so every field below is
   * a descendant of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView tvContent;

  @NonNull
  public final ShapeTextView tvNeedPay;

  private ItemSourceDramaPlayerChooseProgramBinding(@NonNull ConstraintLayout rootView,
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
   * Inflates with no parent and no attaching, so the root gets no layout params from a container
   * until someone adds it.
   */
  @NonNull
  public static ItemSourceDramaPlayerChooseProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can build layout params for the root, with
   * attaching always off there; attaching happens afterwards through addView, so parent must be
   * non-null whenever attachToParent is true.
   */
  @NonNull
  public static ItemSourceDramaPlayerChooseProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_source_drama_player_choose_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree with these IDs, not only one from inflate, but the cast below throws
   * ClassCastException if the root is not a ConstraintLayout.
   */
  @NonNull
  public static ItemSourceDramaPlayerChooseProgramBinding bind(@NonNull View rootView) {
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

      return new ItemSourceDramaPlayerChooseProgramBinding((ConstraintLayout) rootView, tvContent,
          tvNeedPay);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/tvNeedPay
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
