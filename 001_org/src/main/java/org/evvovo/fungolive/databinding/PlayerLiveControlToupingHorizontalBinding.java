/*
 * Binds the player_live_control_touping_horizontal layout, a RelativeLayout root, to eleven typed
 * views. These include a RecyclerView, a ProgressBar, a group of no-device views built from
 * appcompat widgets, and a few text and frame views. inflate creates the layout and passes its
 * root to bind. bind searches the root's descendants for each id in turn, casts the root itself
 * into one field, and either returns a holder with every field non-null or throws a
 * NullPointerException naming the first id it could not find.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class PlayerLiveControlToupingHorizontalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final AppCompatImageView imgNoDevice;

  @NonNull
  public final LinearLayoutCompat llNoDevice;

  /**
   * This field is never looked up by id: bind casts the root into it, so it is the same object as
   * rootView and getRoot().
   */
  @NonNull
  public final RelativeLayout loginPopLayout;

  @NonNull
  public final ProgressBar process;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final FrameLayout tvMore;

  @NonNull
  public final AppCompatTextView tvNoDeviceDesc;

  @NonNull
  public final AppCompatTextView tvNoDeviceTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView tvWifiStatus;

  private PlayerLiveControlToupingHorizontalBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnSearch, @NonNull AppCompatImageView imgNoDevice,
      @NonNull LinearLayoutCompat llNoDevice, @NonNull RelativeLayout loginPopLayout,
      @NonNull ProgressBar process, @NonNull RecyclerView recycleView, @NonNull FrameLayout tvMore,
      @NonNull AppCompatTextView tvNoDeviceDesc, @NonNull AppCompatTextView tvNoDeviceTitle,
      @NonNull TextView tvTitle, @NonNull AppCompatTextView tvWifiStatus) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.imgNoDevice = imgNoDevice;
    this.llNoDevice = llNoDevice;
    this.loginPopLayout = loginPopLayout;
    this.process = process;
    this.recycleView = recycleView;
    this.tvMore = tvMore;
    this.tvNoDeviceDesc = tvNoDeviceDesc;
    this.tvNoDeviceTitle = tvNoDeviceTitle;
    this.tvTitle = tvTitle;
    this.tvWifiStatus = tvWifiStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerLiveControlToupingHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerLiveControlToupingHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the layout's own root, which bind needs.
    // The parent only supplies layout params.
    View root = inflater.inflate(R.layout.player_live_control_touping_horizontal, parent, false);
    // addView runs only when attachToParent is true, and then parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerLiveControlToupingHorizontalBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Each null result breaks out of this labelled block to the throw, skipping the return. id
    // therefore holds the first id not found; for example, if llNoDevice is absent, the message
    // names llNoDevice and the later lookups never run.
    missingId: {
      id = R.id.btn_search;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.imgNoDevice;
      // The variable's declared type sets the cast inside findChildViewById. A view with this id
      // that is not an AppCompatImageView fails with ClassCastException at this line instead of
      // reaching the null check.
      AppCompatImageView imgNoDevice = ViewBindings.findChildViewById(rootView, id);
      if (imgNoDevice == null) {
        break missingId;
      }

      id = R.id.llNoDevice;
      LinearLayoutCompat llNoDevice = ViewBindings.findChildViewById(rootView, id);
      if (llNoDevice == null) {
        break missingId;
      }

      // The root is cast without a lookup. This throws ClassCastException if the root is not a
      // RelativeLayout, and it happens only after the three lookups above have succeeded.
      RelativeLayout loginPopLayout = (RelativeLayout) rootView;

      id = R.id.process;
      ProgressBar process = ViewBindings.findChildViewById(rootView, id);
      if (process == null) {
        break missingId;
      }

      // R.id.recycleView is an app-wide id, but the search is limited to this root's descendants,
      // so other layouts that use it do not affect this binding.
      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tvMore;
      FrameLayout tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvNoDeviceDesc;
      AppCompatTextView tvNoDeviceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDeviceDesc == null) {
        break missingId;
      }

      id = R.id.tvNoDeviceTitle;
      AppCompatTextView tvNoDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDeviceTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWifiStatus;
      AppCompatTextView tvWifiStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiStatus == null) {
        break missingId;
      }

      // This line is reached only after all ten lookups succeed. rootView and loginPopLayout are
      // given the same RelativeLayout.
      return new PlayerLiveControlToupingHorizontalBinding((RelativeLayout) rootView, btnSearch,
          imgNoDevice, llNoDevice, loginPopLayout, process, recycleView, tvMore, tvNoDeviceDesc,
          tvNoDeviceTitle, tvTitle, tvWifiStatus);
    }
    // getResourceName converts the failed numeric id into its full package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
