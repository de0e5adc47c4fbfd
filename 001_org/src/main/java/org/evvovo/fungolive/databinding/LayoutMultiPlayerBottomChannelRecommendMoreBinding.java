/*
 * Binds the layout_multi_player_bottom_channel_recommend_more layout, which holds a TextView and a
 * line view inside a LinearLayout root. The inflate methods create the tree and delegate to bind.
 * bind checks both IDs before it builds the object, so callers can use either field without a null
 * check.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class LayoutMultiPlayerBottomChannelRecommendMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRecommendMore;

  @NonNull
  public final View viewLine;

  private LayoutMultiPlayerBottomChannelRecommendMoreBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRecommendMore, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvRecommendMore = tvRecommendMore;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiPlayerBottomChannelRecommendMoreBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiPlayerBottomChannelRecommendMoreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the inflated root itself. Passing true here would
    // return the parent, and bind would then search the wrong tree. A true attachToParent with a
    // null parent throws from addView.
    View root = inflater.inflate(R.layout.layout_multi_player_bottom_channel_recommend_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiPlayerBottomChannelRecommendMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If tv_recommend_more is missing, the block exits right away with id equal to
    // R.id.tv_recommend_more, and viewLine is never looked up.
    missingId: {
      id = R.id.tv_recommend_more;
      TextView tvRecommendMore = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendMore == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new LayoutMultiPlayerBottomChannelRecommendMoreBinding((LinearLayout) rootView,
          tvRecommendMore, viewLine);
    }
    // This runs only after a break, so id always names the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
