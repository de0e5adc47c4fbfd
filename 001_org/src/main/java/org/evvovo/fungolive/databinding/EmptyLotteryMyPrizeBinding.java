/*
 * Binds the empty_lottery_my_prize layout, a LinearLayoutCompat root with an AppCompatImageView
 * and a ShapeTextView. inflate creates the tree, and bind finds both children by id and throws on
 * the first one that is absent, so a returned binding always has both fields set.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;

import org.evvovo.fungolive.R;

public final class EmptyLotteryMyPrizeBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final AppCompatImageView imageView4;

  public final ShapeTextView tvToLottery;

  private EmptyLotteryMyPrizeBinding(LinearLayoutCompat rootView, AppCompatImageView imageView4,
      ShapeTextView tvToLottery) {
    this.rootView = rootView;
    this.imageView4 = imageView4;
    this.tvToLottery = tvToLottery;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyLotteryMyPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, and the returned root stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyLotteryMyPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_lottery_my_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyLotteryMyPrizeBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id to the shared error below.
    int id;
    // imageView4 is checked before tvToLottery, so when both are missing the error names
    // imageView4.
    missingId: {
      id = R.id.imageView4;
      AppCompatImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.tvToLottery;
      ShapeTextView tvToLottery = ViewBindings.findChildViewById(rootView, id);
      if (tvToLottery == null) {
        break missingId;
      }

      // The unchecked cast requires the layout root to be a LinearLayoutCompat, and a different
      // root type throws ClassCastException here.
      return new EmptyLotteryMyPrizeBinding((LinearLayoutCompat) rootView, imageView4, tvToLottery);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message, so
    // it ends in id/tvToLottery when only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
