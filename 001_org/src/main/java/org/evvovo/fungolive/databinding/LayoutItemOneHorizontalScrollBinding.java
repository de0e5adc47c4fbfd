/*
 * Binds the views of the layout_item_one_horizontal_scroll layout into typed fields. Either
 * inflate overload inflates that layout and hands the new root to bind. bind looks up the card,
 * image and text children by id and builds the binding only when all three exist; otherwise it
 * throws a NullPointerException naming the first missing id. The fields are final and set once in
 * the private constructor, so callers keep direct references instead of searching the tree again.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class LayoutItemOneHorizontalScrollBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardTop;

  @NonNull
  public final AppCompatImageView imgProgram;

  @NonNull
  public final AppCompatTextView tvProgram;

  private LayoutItemOneHorizontalScrollBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardTop, @NonNull AppCompatImageView imgProgram,
      @NonNull AppCompatTextView tvProgram) {
    this.rootView = rootView;
    this.cardTop = cardTop;
    this.imgProgram = imgProgram;
    this.tvProgram = tvProgram;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemOneHorizontalScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemOneHorizontalScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from that parent, while
    // false defers attaching to the addView below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_one_horizontal_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemOneHorizontalScrollBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // The labeled block turns each failed lookup into a jump past the return, and id keeps the
    // last id tried: with imgProgram absent, the error names imgProgram even if tvProgram is also
    // absent.
    missingId: {
      id = R.id.card_top;
      CardView cardTop = ViewBindings.findChildViewById(rootView, id);
      if (cardTop == null) {
        break missingId;
      }

      id = R.id.imgProgram;
      AppCompatImageView imgProgram = ViewBindings.findChildViewById(rootView, id);
      if (imgProgram == null) {
        break missingId;
      }

      id = R.id.tvProgram;
      AppCompatTextView tvProgram = ViewBindings.findChildViewById(rootView, id);
      if (tvProgram == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LayoutItemOneHorizontalScrollBinding((ConstraintLayout) rootView, cardTop,
          imgProgram, tvProgram);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
