/*
 * Binds the player_idle_event layout: a LinearLayout root with one required TextView, num, which
 * bind finds and exposes as a field.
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

public final class PlayerIdleEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found among the root's descendants by the id num. bind fails rather than leave it null, so
   * callers can set its text without a check.
   */
  @NonNull
  public final TextView num;

  private PlayerIdleEventBinding(@NonNull LinearLayout rootView, @NonNull TextView num) {
    this.rootView = rootView;
    this.num = num;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerIdleEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerIdleEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation by addView, so the view tree is complete before it joins
    // parent.
    View root = inflater.inflate(R.layout.player_idle_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerIdleEventBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      // The root cast comes after the lookup, so a non-LinearLayout root with num present throws
      // ClassCastException here.
      return new PlayerIdleEventBinding((LinearLayout) rootView, num);
    }
    // Only one id is looked up, so every path reaching this line reports num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
