/*
 * Binds the layout item_source_drama_player_vertical_speed: a ConstraintLayout root with one
 * AppCompatTextView, tvContent. Inflation goes through bind, which finds that child by ID and
 * either returns an immutable binding or throws naming the missing ID.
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

public final class ItemSourceDramaPlayerVerticalSpeedBinding implements ViewBinding {
  /**
   * Private root; only getRoot exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvContent;

  private ItemSourceDramaPlayerVerticalSpeedBinding(@NonNull ConstraintLayout rootView,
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
   * Equivalent to passing a null parent with attaching off; the root stays detached and without
   * parent layout params.
   */
  @NonNull
  public static ItemSourceDramaPlayerVerticalSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is never left to the inflater; a true attachToParent triggers addView afterwards, so
   * parent must not be null in that case.
   */
  @NonNull
  public static ItemSourceDramaPlayerVerticalSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_source_drama_player_vertical_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single required child, a failure here always names tvContent; a non-ConstraintLayout
   * root throws ClassCastException at the cast instead.
   */
  @NonNull
  public static ItemSourceDramaPlayerVerticalSpeedBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemSourceDramaPlayerVerticalSpeedBinding((ConstraintLayout) rootView, tvContent);
    }
    // Builds a readable name such as package:id/tvContent from the numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
