/*
 * Wraps the item_source_drama_home_content layout, exposing a card, an image, a title text and a
 * pay label through typed fields. The inflate overloads create the tree and delegate to bind,
 * which finds the four children in a fixed order. bind returns a fully populated binding or throws
 * a NullPointerException naming the first child that is absent.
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

import com.hjq.shape.view.ShapeTextView;

import org.evvovo.fungolive.R;

public final class ItemSourceDramaHomeContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvContent;

  @NonNull
  public final AppCompatImageView imgContent;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final ShapeTextView tvNeedPay;

  private ItemSourceDramaHomeContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvContent, @NonNull AppCompatImageView imgContent,
      @NonNull AppCompatTextView tvContent, @NonNull ShapeTextView tvNeedPay) {
    this.rootView = rootView;
    this.cvContent = cvContent;
    this.imgContent = imgContent;
    this.tvContent = tvContent;
    this.tvNeedPay = tvNeedPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSourceDramaHomeContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the root detached and without parent layout params; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSourceDramaHomeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, because attachToRoot is false and attaching is
    // handled separately.
    View root = inflater.inflate(R.layout.item_source_drama_home_content, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSourceDramaHomeContentBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Each search overwrites id first, so the break reports the first miss. For example, if
    // tvContent and tvNeedPay are both missing, id is R.id.tvContent and tvNeedPay is never
    // searched for.
    missingId: {
      id = R.id.cvContent;
      CardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.imgContent;
      AppCompatImageView imgContent = ViewBindings.findChildViewById(rootView, id);
      if (imgContent == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvNeedPay;
      ShapeTextView tvNeedPay = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedPay == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child was found.
      return new ItemSourceDramaHomeContentBinding((ConstraintLayout) rootView, cvContent, imgContent,
          tvContent, tvNeedPay);
    }
    // Resolves the id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
