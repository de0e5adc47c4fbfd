/*
 * Binds a layout consisting of a LinearLayout root and one required RecyclerView. inflate creates
 * the tree and passes it to bind, which returns the binding or throws a NullPointerException
 * naming the missing RecyclerView id.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class ShortVideoRecommendVideoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recomeVideoRecyclerView;

  private ShortVideoRecommendVideoItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recomeVideoRecyclerView) {
    this.rootView = rootView;
    this.recomeVideoRecyclerView = recomeVideoRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortVideoRecommendVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShortVideoRecommendVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root is returned; when attachToParent is true, addView
    // attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.short_video_recommend_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShortVideoRecommendVideoItemBinding bind(@NonNull View rootView) {
    // There is only one required view, so the check and throw are written inline and there is no
    // labeled block to break out of.
    int id = R.id.recome_video_recyclerView;
    RecyclerView recomeVideoRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recomeVideoRecyclerView == null) {
      // The message shows the id as a resource name, not as the raw integer.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // This cast throws ClassCastException if the layout's root is not a LinearLayout.
    return new ShortVideoRecommendVideoItemBinding((LinearLayout) rootView, recomeVideoRecyclerView);
  }
}
