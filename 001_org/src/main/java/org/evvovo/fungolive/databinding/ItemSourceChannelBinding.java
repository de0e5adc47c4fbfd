/*
 * Wraps the item_source_channel layout so callers reach its card, image, channel text and two
 * delay labels through typed fields instead of repeated lookups. Either inflate overload builds
 * the view tree and hands it to bind, which resolves each child once and throws if any is absent.
 * bind can also be called directly on a view that was inflated elsewhere.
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

public final class ItemSourceChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvChannel;

  @NonNull
  public final AppCompatImageView imgChannel;

  @NonNull
  public final AppCompatTextView tvChannel;

  @NonNull
  public final ShapeTextView tvDelayBad;

  @NonNull
  public final ShapeTextView tvDelayGood;

  private ItemSourceChannelBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvChannel,
      @NonNull AppCompatImageView imgChannel, @NonNull AppCompatTextView tvChannel,
      @NonNull ShapeTextView tvDelayBad, @NonNull ShapeTextView tvDelayGood) {
    this.rootView = rootView;
    this.cvChannel = cvChannel;
    this.imgChannel = imgChannel;
    this.tvChannel = tvChannel;
    this.tvDelayBad = tvDelayBad;
    this.tvDelayGood = tvDelayGood;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSourceChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSourceChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the real parent with attachToRoot false lets the root take layout params from the
    // parent while staying detached, so the returned view is the item root and never the parent.
    View root = inflater.inflate(R.layout.item_source_channel, parent, false);
    // A true attachToParent needs a non-null parent, otherwise the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSourceChannelBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that failed. For
    // example, if tvChannel is absent, cvChannel and imgChannel are found, id holds
    // R.id.tvChannel, and the two delay labels are never searched for.
    missingId: {
      id = R.id.cvChannel;
      CardView cvChannel = ViewBindings.findChildViewById(rootView, id);
      if (cvChannel == null) {
        break missingId;
      }

      id = R.id.imgChannel;
      AppCompatImageView imgChannel = ViewBindings.findChildViewById(rootView, id);
      if (imgChannel == null) {
        break missingId;
      }

      id = R.id.tvChannel;
      AppCompatTextView tvChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.tvDelayBad;
      ShapeTextView tvDelayBad = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayBad == null) {
        break missingId;
      }

      id = R.id.tvDelayGood;
      ShapeTextView tvDelayGood = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayGood == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new ItemSourceChannelBinding((ConstraintLayout) rootView, cvChannel, imgChannel,
          tvChannel, tvDelayBad, tvDelayGood);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
