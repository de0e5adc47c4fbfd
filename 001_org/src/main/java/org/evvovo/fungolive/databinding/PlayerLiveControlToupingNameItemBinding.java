/*
 * Binds the player_live_control_touping_name_item layout, a ConstraintLayout root, to five typed
 * child views. These are a nested ConstraintLayout, an image, a ShapeTextView from the
 * com.hjq.shape library, a text view and a plain View. inflate creates the layout and passes its
 * root to bind, which looks up each child by id in turn. bind returns a holder only when every
 * child is found; otherwise it throws a NullPointerException naming the missing id.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;

import org.evvovo.fungolive.R;

public final class PlayerLiveControlToupingNameItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a descendant found by id, not the root: findChildViewById does not check the root
   * itself, so clParent and getRoot() are separate ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final AppCompatImageView imgToupingTv;

  /**
   * Declared as the library's ShapeTextView, so the view with this id must be of that class or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final ShapeTextView tvConnectStatus;

  @NonNull
  public final AppCompatTextView tvTouPingName;

  @NonNull
  public final View viewLine;

  private PlayerLiveControlToupingNameItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull AppCompatImageView imgToupingTv,
      @NonNull ShapeTextView tvConnectStatus, @NonNull AppCompatTextView tvTouPingName,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.imgToupingTv = imgToupingTv;
    this.tvConnectStatus = tvConnectStatus;
    this.tvTouPingName = tvTouPingName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerLiveControlToupingNameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerLiveControlToupingNameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params because attachToRoot is false. The root returned
    // here is what bind expects, and attaching, when asked for, is done by the next step and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.player_live_control_touping_name_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerLiveControlToupingNameItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The first lookup that returns null breaks out to the throw with id still set to it. For
    // example, if tvConnectStatus is absent, tvTouPingName and viewLine are not searched.
    missingId: {
      id = R.id.clParent;
      ConstraintLayout clParent = ViewBindings.findChildViewById(rootView, id);
      if (clParent == null) {
        break missingId;
      }

      id = R.id.imgToupingTv;
      AppCompatImageView imgToupingTv = ViewBindings.findChildViewById(rootView, id);
      if (imgToupingTv == null) {
        break missingId;
      }

      id = R.id.tvConnectStatus;
      ShapeTextView tvConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectStatus == null) {
        break missingId;
      }

      id = R.id.tvTouPingName;
      AppCompatTextView tvTouPingName = ViewBindings.findChildViewById(rootView, id);
      if (tvTouPingName == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // This line runs only after all five lookups succeed. The unchecked cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new PlayerLiveControlToupingNameItemBinding((ConstraintLayout) rootView, clParent,
          imgToupingTv, tvConnectStatus, tvTouPingName, viewLine);
    }
    // getResourceName reports the failed id by its full package:type/entry name rather than as a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
