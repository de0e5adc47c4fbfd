/*
 * Binds a recharge-price item layout: a ConstraintLayout root containing a ShapeLinearLayout and
 * three AppCompatTextViews. Both inflate overloads end in bind, which looks up the four children
 * in order, stops at the first one missing and throws a NullPointerException naming it. An
 * instance exists only after all four are found, so its fields are non-null. The layout's IDs are
 * camelCase, so each field and its R.id entry have the same name.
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

import com.hjq.shape.layout.ShapeLinearLayout;

import org.evvovo.fungolive.R;

public final class ItemEnjoyCardRechargePriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as ShapeLinearLayout, so a plain LinearLayout with this ID makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final ShapeLinearLayout sllContent;

  @NonNull
  public final AppCompatTextView tvDiscountPrice;

  @NonNull
  public final AppCompatTextView tvOriginalPrice;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemEnjoyCardRechargePriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeLinearLayout sllContent, @NonNull AppCompatTextView tvDiscountPrice,
      @NonNull AppCompatTextView tvOriginalPrice, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.sllContent = sllContent;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnjoyCardRechargePriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnjoyCardRechargePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the item root and not the parent. parent then only shapes
    // layout parameters, and attaching with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_enjoy_card_recharge_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnjoyCardRechargePriceBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out with id set. If tvOriginalPrice and tvTitle are both missing, the
    // message names only tvOriginalPrice, because it is checked first.
    missingId: {
      id = R.id.sllContent;
      ShapeLinearLayout sllContent = ViewBindings.findChildViewById(rootView, id);
      if (sllContent == null) {
        break missingId;
      }

      id = R.id.tvDiscountPrice;
      // The three text views are looked up as AppCompatTextView. A view with one of these IDs of
      // another type throws ClassCastException at assignment.
      AppCompatTextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      AppCompatTextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a ConstraintLayout, or a subclass
      // of it.
      return new ItemEnjoyCardRechargePriceBinding((ConstraintLayout) rootView, sllContent,
          tvDiscountPrice, tvOriginalPrice, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
