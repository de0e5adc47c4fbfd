/*
 * Binds the recycler_horizontal_guess_like layout to typed view references. Both inflate overloads
 * turn the layout into views and then pass the root to bind. bind finds three children by ID and
 * stores them, together with the root, in a new instance. Inflating fresh views and binding an
 * existing root run the same lookups, so a root that lacks any of the three IDs fails the same way
 * on both paths.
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
import org.evvovo.v3.view.RoundImageView;

/**
 * Fields are final and set once in the private constructor, so a binding always points at the
 * views it was built from.
 */
public final class RecyclerHorizontalGuessLikeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivTvIcon;

  @NonNull
  public final AppCompatTextView tvTvName;

  @NonNull
  public final AppCompatTextView tvTvTitle;

  private RecyclerHorizontalGuessLikeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivTvIcon, @NonNull AppCompatTextView tvTvName,
      @NonNull AppCompatTextView tvTvTitle) {
    this.rootView = rootView;
    this.ivTvIcon = ivTvIcon;
    this.tvTvName = tvTvName;
    this.tvTvTitle = tvTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerHorizontalGuessLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerHorizontalGuessLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here, so bind receives the inflated root rather than the parent
    // that inflate would return when attaching; the root is added to the parent by hand below
    // instead.
    View root = inflater.inflate(R.layout.recycler_horizontal_guess_like, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerHorizontalGuessLikeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the lookup just tried, so a break leaves it naming the first
    // missing view; with tv_tv_name absent, the icon lookup succeeds and the block exits holding
    // R.id.tv_tv_name.
    missingId: {
      id = R.id.iv_tv_icon;
      RoundImageView ivTvIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTvIcon == null) {
        break missingId;
      }

      id = R.id.tv_tv_name;
      AppCompatTextView tvTvName = ViewBindings.findChildViewById(rootView, id);
      if (tvTvName == null) {
        break missingId;
      }

      id = R.id.tv_tv_title;
      AppCompatTextView tvTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a ConstraintLayout.
      return new RecyclerHorizontalGuessLikeBinding((ConstraintLayout) rootView, ivTvIcon, tvTvName,
          tvTvTitle);
    }
    // getResourceName returns the full package:type/entry name, so the message ends with a name
    // such as id/tv_tv_name after its package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
