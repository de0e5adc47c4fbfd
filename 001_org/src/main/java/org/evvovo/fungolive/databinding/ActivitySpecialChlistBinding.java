/*
 * Binds the special channel list screen's layout to typed fields. inflate builds the view tree
 * from the layout resource and hands it to bind. bind looks up the RecyclerView and the included
 * title bar by id, and wraps the title bar in its own binding. Callers can also bind a root they
 * inflated themselves. Either way, a missing view ends in an exception rather than a null field.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class ActivitySpecialChlistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView channellistNew;

  @NonNull
  public final ChannelTitlebarNewBinding title;

  private ActivitySpecialChlistBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView channellistNew, @NonNull ChannelTitlebarNewBinding title) {
    this.rootView = rootView;
    this.channellistNew = channellistNew;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecialChlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialChlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params; the view is
    // added separately below, so a true flag with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_special_chlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialChlistBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, for the error message below.
    int id;
    // Each lookup sets id first, so breaking out of this block leaves id naming the view that was
    // not found.
    missingId: {
      id = R.id.channellistNew;
      RecyclerView channellistNew = ViewBindings.findChildViewById(rootView, id);
      if (channellistNew == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title is an included layout, so its view is wrapped by the nested binding's bind,
      // which checks that layout's own children.
      ChannelTitlebarNewBinding binding_title = ChannelTitlebarNewBinding.bind(title);

      // The cast assumes the layout root is a RelativeLayout; any other root type makes this throw
      // ClassCastException.
      return new ActivitySpecialChlistBinding((RelativeLayout) rootView, channellistNew,
          binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
