/*
 * Binds the player_finish_event layout: three TextViews under a LinearLayout root. inflate builds
 * the tree. bind resolves gain, gainCount and get_content in that order and builds the holder only
 * when all three exist.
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

/**
 * Holds the root and the three TextViews, all fixed at construction; instances come only from
 * bind, since the constructor is private.
 */
public final class PlayerFinishEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gain;

  @NonNull
  public final TextView gainCount;

  @NonNull
  public final TextView getContent;

  private PlayerFinishEventBinding(@NonNull LinearLayout rootView, @NonNull TextView gain,
      @NonNull TextView gainCount, @NonNull TextView getContent) {
    this.rootView = rootView;
    this.gain = gain;
    this.gainCount = gainCount;
    this.getContent = getContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerFinishEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerFinishEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the layout root that bind expects. When
    // attachToParent is true the root is added to parent afterwards, which throws if parent is
    // null.
    View root = inflater.inflate(R.layout.player_finish_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerFinishEventBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.gain;
      TextView gain = ViewBindings.findChildViewById(rootView, id);
      if (gain == null) {
        break missingId;
      }

      // Reached only if gain was found. If gainCount is absent, id now holds gainCount and the
      // message names it, leaving get_content unchecked.
      id = R.id.gainCount;
      TextView gainCount = ViewBindings.findChildViewById(rootView, id);
      if (gainCount == null) {
        break missingId;
      }

      id = R.id.get_content;
      TextView getContent = ViewBindings.findChildViewById(rootView, id);
      if (getContent == null) {
        break missingId;
      }

      // The root cast runs only after all three children are found; a root that is not a
      // LinearLayout throws ClassCastException here.
      return new PlayerFinishEventBinding((LinearLayout) rootView, gain, gainCount, getContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
