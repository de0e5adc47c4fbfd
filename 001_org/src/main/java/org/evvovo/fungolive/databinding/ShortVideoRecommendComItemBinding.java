/*
 * Binds a layout whose FrameLayout root holds a RecyclerView and a TextView, both required. The
 * inflate overloads create the view tree and hand it to bind. bind fetches the two children by id
 * and either returns a binding over them or throws a NullPointerException naming the missing id.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class ShortVideoRecommendComItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recomeComRecyclerView;

  @NonNull
  public final TextView tvEmptyTip;

  private ShortVideoRecommendComItemBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recomeComRecyclerView, @NonNull TextView tvEmptyTip) {
    this.rootView = rootView;
    this.recomeComRecyclerView = recomeComRecyclerView;
    this.tvEmptyTip = tvEmptyTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortVideoRecommendComItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShortVideoRecommendComItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the inflated root itself; a true attachToParent then
    // adds it through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.short_video_recommend_com_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShortVideoRecommendComItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The RecyclerView is looked up first, so if both children are missing the error names
      // recome_com_recyclerView and the text view is not checked.
      id = R.id.recome_com_recyclerView;
      RecyclerView recomeComRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recomeComRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_empty_tip;
      // Assigning to TextView casts whatever view carries this id, so a view of a different class
      // there throws ClassCastException instead of returning null.
      TextView tvEmptyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTip == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ShortVideoRecommendComItemBinding((FrameLayout) rootView, recomeComRecyclerView,
          tvEmptyTip);
    }
    // getResourceName turns the numeric id left by the failed step into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
