/*
 * Gives typed access to the fragment_touping_channel_change layout, whose LinearLayoutCompat root
 * holds two RecyclerViews, rvChannel and rvList. inflate produces the root view and passes it to
 * bind. bind resolves both lists by id and throws on the first absent one, so a returned holder
 * always carries both lists.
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

public final class FragmentToupingChannelChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvChannel;

  @NonNull
  public final RecyclerView rvList;

  private FragmentToupingChannelChangeBinding(@NonNull LinearLayoutCompat rootView,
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
  public static FragmentToupingChannelChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToupingChannelChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. It must be non-null when attachToParent is
    // true, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_touping_channel_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToupingChannelChangeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_channel;
      RecyclerView rvChannel = ViewBindings.findChildViewById(rootView, id);
      if (rvChannel == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new FragmentToupingChannelChangeBinding((LinearLayoutCompat) rootView, rvChannel,
          rvList);
    }
    // getResourceName turns the failing int id into its package:type/entry name. When rvList is
    // absent, the message therefore ends in that package's id/rv_list name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
