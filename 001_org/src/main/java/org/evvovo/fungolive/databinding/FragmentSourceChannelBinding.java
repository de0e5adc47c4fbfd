/*
 * Gives typed access to the fragment_source_channel layout: a ConstraintLayout root with a
 * RecyclerViewAtViewPager2 and a text view. inflate builds the tree and hands its root to bind.
 * bind returns a binding only when both children are present, and otherwise throws an exception
 * naming the first missing id.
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
import org.evvovo.v4.widget.RecyclerViewAtViewPager2;

public final class FragmentSourceChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerViewAtViewPager2 rvContent;

  @NonNull
  public final AppCompatTextView tvNoData;

  /**
   * Private; bind is the only caller and has already confirmed that rvContent and tvNoData are
   * non-null.
   */
  private FragmentSourceChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerViewAtViewPager2 rvContent, @NonNull AppCompatTextView tvNoData) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSourceChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSourceChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the add below runs once at most and only when asked; passing
    // parent still lets it supply layout params.
    View root = inflater.inflate(R.layout.fragment_source_channel, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSourceChannelBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so the failing id can be reported.
    int id;
    missingId: {
      // rvContent is looked up first, so if both views are absent the error reports rvContent.
      id = R.id.rvContent;
      RecyclerViewAtViewPager2 rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The root must really be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentSourceChannelBinding((ConstraintLayout) rootView, rvContent, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
