/*
 * Wraps the item_source_drama_filter_result layout, exposing a card, an image, a title and an
 * update-count text through typed fields. The inflate overloads build the tree and pass it to
 * bind, which resolves the four children in order. bind throws a NullPointerException naming the
 * first absent child, so callers never see a binding with a missing field.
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

public final class ItemSourceDramaFilterResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvContent;

  @NonNull
  public final AppCompatImageView imgContent;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvUpdateCount;

  private ItemSourceDramaFilterResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvContent, @NonNull AppCompatImageView imgContent,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvUpdateCount) {
    this.rootView = rootView;
    this.cvContent = cvContent;
    this.imgContent = imgContent;
    this.tvContent = tvContent;
    this.tvUpdateCount = tvUpdateCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSourceDramaFilterResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSourceDramaFilterResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root read the parent's layout
    // params, while the returned view is still the item root.
    View root = inflater.inflate(R.layout.item_source_drama_filter_result, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSourceDramaFilterResultBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // id is set before each search, so a break leaves it naming the failed view. For example, with
    // only tvUpdateCount missing, the first three lookups succeed and the message reports
    // tvUpdateCount.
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

      id = R.id.tvUpdateCount;
      AppCompatTextView tvUpdateCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateCount == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when all four
      // children were found.
      return new ItemSourceDramaFilterResultBinding((ConstraintLayout) rootView, cvContent,
          imgContent, tvContent, tvUpdateCount);
    }
    // Turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
