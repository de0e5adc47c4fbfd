/*
 * Binds the layout item_source_drama_player_horizontal_speed, whose ConstraintLayout root holds
 * one AppCompatTextView, tvContent. The inflate methods create the tree and call bind, which finds
 * that child by ID or throws. The instance is immutable and pairs the root with the text view for
 * callers to fill.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class ItemSourceDramaPlayerHorizontalSpeedBinding implements ViewBinding {
  /**
   * Private root reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvContent;

  private ItemSourceDramaPlayerHorizontalSpeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attaching off, so the caller owns adding the root to a
   * container.
   */
  @NonNull
  public static ItemSourceDramaPlayerHorizontalSpeedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent for layout params only; a true attachToParent adds the root via addView, so
   * parent must then be non-null.
   */
  @NonNull
  public static ItemSourceDramaPlayerHorizontalSpeedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_source_drama_player_horizontal_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * tvContent is the only required child, so it is the only ID this can report as missing; a root
   * that is not a ConstraintLayout fails at the cast instead.
   */
  @NonNull
  public static ItemSourceDramaPlayerHorizontalSpeedBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemSourceDramaPlayerHorizontalSpeedBinding((ConstraintLayout) rootView, tvContent);
    }
    // Converts the numeric ID to a name like package:id/tvContent for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
