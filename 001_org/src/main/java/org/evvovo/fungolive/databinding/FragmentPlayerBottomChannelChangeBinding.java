/*
 * Binds the fragment_player_bottom_channel_change layout, a LinearLayoutCompat root holding two
 * RecyclerViews. inflate creates the tree and hands the root to bind. bind looks up rv_channel and
 * then rv_list below the root. It either returns a binding holding both lists or throws an
 * exception naming the first id it could not find.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class FragmentPlayerBottomChannelChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvChannel;

  @NonNull
  public final RecyclerView rvList;

  private FragmentPlayerBottomChannelChangeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvChannel, @NonNull RecyclerView rvList) {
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
  public static FragmentPlayerBottomChannelChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerBottomChannelChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root rather than parent,
    // and the optional addView is done by hand afterwards.
    View root = inflater.inflate(R.layout.fragment_player_bottom_channel_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerBottomChannelChangeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.rv_channel;
      // findChildViewById searches the views below rootView, not rootView itself, and the generic
      // result is cast on assignment, so a view of another type with this id throws
      // ClassCastException.
      RecyclerView rvChannel = ViewBindings.findChildViewById(rootView, id);
      if (rvChannel == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new FragmentPlayerBottomChannelChangeBinding((LinearLayoutCompat) rootView, rvChannel,
          rvList);
    }
    // Example: if rv_channel is found but rv_list is not, id still holds R.id.rv_list here, and
    // the message ends with that resource's full name, of the form package:id/rv_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
