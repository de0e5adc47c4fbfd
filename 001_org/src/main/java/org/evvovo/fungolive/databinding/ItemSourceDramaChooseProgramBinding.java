/*
 * Wraps the item_source_drama_choose_program layout, exposing a card, an image, a title text and a
 * pay label through typed fields. The inflate overloads build the tree and delegate to bind, which
 * resolves the four children in a fixed order. bind either returns a binding with every field set
 * or throws a NullPointerException naming the first child it could not find.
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

public final class ItemSourceDramaChooseProgramBinding implements ViewBinding {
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

  private ItemSourceDramaChooseProgramBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemSourceDramaChooseProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached and without parent layout params, so the caller must add it to
    // a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSourceDramaChooseProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false applies its layout params but leaves attaching to
    // the step below.
    View root = inflater.inflate(R.layout.item_source_drama_choose_program, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSourceDramaChooseProgramBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // The lookups stop at the first miss, leaving its id behind. For example, if imgContent is
    // absent, cvContent is found, id stays R.id.imgContent, and tvContent and tvNeedPay are never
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all four
      // lookups succeed.
      return new ItemSourceDramaChooseProgramBinding((ConstraintLayout) rootView, cvContent,
          imgContent, tvContent, tvNeedPay);
    }
    // Resolves the id to its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
