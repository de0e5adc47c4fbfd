/*
 * Gives typed access to fragment_source_player_bottom_channel, a LinearLayoutCompat root holding
 * two RecyclerViewAtViewPager2 lists. inflate creates the layout and hands the root to bind, which
 * fetches rv_channel, then rv_list, and throws a NullPointerException naming the first one it
 * cannot find.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;
import org.evvovo.v4.widget.RecyclerViewAtViewPager2;

public final class FragmentSourcePlayerBottomChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The layout IDs use underscores (rv_channel, rv_list) while the fields are camel case, so
   * renaming an ID in the layout means changing the matching R.id reference in bind.
   */
  @NonNull
  public final RecyclerViewAtViewPager2 rvChannel;

  @NonNull
  public final RecyclerViewAtViewPager2 rvList;

  private FragmentSourcePlayerBottomChannelBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerViewAtViewPager2 rvChannel, @NonNull RecyclerViewAtViewPager2 rvList) {
    this.rootView = rootView;
    this.rvChannel = rvChannel;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSourcePlayerBottomChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSourcePlayerBottomChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflate call so bind always gets the layout's own root; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_source_player_bottom_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSourcePlayerBottomChannelBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.rv_channel;
      RecyclerViewAtViewPager2 rvChannel = ViewBindings.findChildViewById(rootView, id);
      if (rvChannel == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerViewAtViewPager2 rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, so a layout with another root type fails here with
      // a ClassCastException.
      return new FragmentSourcePlayerBottomChannelBinding((LinearLayoutCompat) rootView, rvChannel,
          rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
