/*
 * Gives typed access to fragment_source_player_bottom_collection, a LinearLayoutCompat root with a
 * single RecyclerViewAtViewPager2 under the ID rv_channel. inflate creates the layout and passes
 * the root to bind, which returns the binding only if that list is found and otherwise throws a
 * NullPointerException naming the ID.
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

public final class FragmentSourcePlayerBottomCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Uses the same rv_channel ID and field name as the bottom-channel binding, but the lookup here
   * is confined to this layout's own tree.
   */
  @NonNull
  public final RecyclerViewAtViewPager2 rvChannel;

  private FragmentSourcePlayerBottomCollectionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerViewAtViewPager2 rvChannel) {
    this.rootView = rootView;
    this.rvChannel = rvChannel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSourcePlayerBottomCollectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSourcePlayerBottomCollectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout's own root for bind; a non-null parent is
    // required whenever attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_source_player_bottom_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSourcePlayerBottomCollectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.rv_channel;
      RecyclerViewAtViewPager2 rvChannel = ViewBindings.findChildViewById(rootView, id);
      if (rvChannel == null) {
        break missingId;
      }

      return new FragmentSourcePlayerBottomCollectionBinding((LinearLayoutCompat) rootView,
          rvChannel);
    }
    // With only one lookup, reaching this line always means rv_channel was absent, and its full
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
