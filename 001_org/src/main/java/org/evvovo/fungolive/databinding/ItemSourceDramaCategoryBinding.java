/*
 * Wraps the item_source_drama_category layout: a ShapeTextView label plus a ShapeView background,
 * both under a ConstraintLayout root. The inflate overloads create the tree and pass it to bind,
 * which looks up the label and then the background. bind throws a NullPointerException naming the
 * first absent view instead of returning a partly filled binding.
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
import com.hjq.shape.view.ShapeView;

import org.evvovo.fungolive.R;

public final class ItemSourceDramaCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView tvContent;

  @NonNull
  public final ShapeView viewBg;

  private ItemSourceDramaCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView tvContent, @NonNull ShapeView viewBg) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSourceDramaCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSourceDramaCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent's layout params but detached, so the result is the item root rather
    // than the parent.
    View root = inflater.inflate(R.layout.item_source_drama_category, parent, false);
    // A true flag requires a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSourceDramaCategoryBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Lookup order decides the error: with tvContent present and viewBg absent, id is R.id.viewBg
    // at the break; with both absent, tvContent is reported.
    missingId: {
      id = R.id.tvContent;
      ShapeTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.viewBg;
      ShapeView viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException here.
      return new ItemSourceDramaCategoryBinding((ConstraintLayout) rootView, tvContent, viewBg);
    }
    // Converts the id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
