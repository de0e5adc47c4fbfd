/*
 * Binds the player_live_control_time layout, whose root is a LinearLayout, to an image, a plain
 * View, a RecyclerView and a text view. inflate creates the layout, optionally adds it to a
 * parent, and passes the root to bind. bind returns a complete holder or throws a
 * NullPointerException naming the first missing id.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class PlayerLiveControlTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clockSwitcher;

  /**
   * Typed as plain View, so the layout may use any view class for this id without failing the
   * assignment in bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvTime;

  private PlayerLiveControlTimeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clockSwitcher, @NonNull View line, @NonNull RecyclerView recycleView,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clockSwitcher = clockSwitcher;
    this.line = line;
    this.recycleView = recycleView;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerLiveControlTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerLiveControlTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout params can be built for it, while attachToRoot is false, so
    // the returned view is the layout root that bind expects. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.player_live_control_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerLiveControlTimeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The lookups run in the order written, and the first null jumps to the throw with id still
    // holding that lookup's id.
    missingId: {
      id = R.id.clock_switcher;
      ImageView clockSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (clockSwitcher == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Resource ids are app-wide, but this search covers only this root's descendants, so another
      // layout that uses the same id does not interfere.
      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // This line runs only if all four lookups succeed. The unchecked cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new PlayerLiveControlTimeBinding((LinearLayout) rootView, clockSwitcher, line,
          recycleView, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
