/*
 * Wraps the recycler_touping_play_channel_tag layout: a FrameLayout root holding one TextView with
 * id tv_name. Both inflate overloads build the view tree and pass it to bind. Callers with an
 * already inflated view can call bind directly, which looks up the child and either builds the
 * binding or throws.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class RecyclerToupingPlayChannelTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvName;

  private RecyclerToupingPlayChannelTagBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerToupingPlayChannelTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerToupingPlayChannelTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false, so a given parent only supplies layout params.
    // The view is then added by addView below, and only when asked. Passing true needs a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.recycler_touping_play_channel_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerToupingPlayChannelTagBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_name;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // It returns null when no view has this id.
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new RecyclerToupingPlayChannelTagBinding((FrameLayout) rootView, tvName);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/tv_name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
