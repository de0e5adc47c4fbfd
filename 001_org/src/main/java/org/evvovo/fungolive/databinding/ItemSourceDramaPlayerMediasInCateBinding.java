/*
 * Binds the layout item_source_drama_player_medias_in_cate to four children under a
 * ConstraintLayout root: a CardView, an AppCompatImageView, an AppCompatTextView and a
 * ShapeTextView. The inflate methods create the view tree and route its root through bind, which
 * finds each child by ID in declaration order and stops at the first one absent. The resulting
 * instance keeps those references unchanged, so callers fill the image and texts through the
 * public fields and attach getRoot where needed.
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

public final class ItemSourceDramaPlayerMediasInCateBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it typed as ConstraintLayout.
   */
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

  private ItemSourceDramaPlayerMediasInCateBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Inflates detached with a null parent, so the root gets its layout params only once a caller
   * adds it somewhere.
   */
  @NonNull
  public static ItemSourceDramaPlayerMediasInCateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only informs layout params during inflation; attaching is a separate addView step
   * taken when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ItemSourceDramaPlayerMediasInCateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_source_drama_player_medias_in_cate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run cvContent, imgContent, tvContent, tvNeedPay; with imgContent and tvNeedPay both
   * absent, the lookup stops at imgContent and only that ID is reported, so fixing one missing
   * view can expose the next.
   */
  @NonNull
  public static ItemSourceDramaPlayerMediasInCateBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    // The labelled block makes every failed lookup jump to the single throw after it, with id
    // still set to the view that failed.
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

      return new ItemSourceDramaPlayerMediasInCateBinding((ConstraintLayout) rootView, cvContent,
          imgContent, tvContent, tvNeedPay);
    }
    // getResourceName gives a form like package:id/imgContent, which names the missing view in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
