/*
 * Inflates the layout player_vod_control_touping_horizontal and binds its views to typed final
 * fields, so callers reach each child without looking it up themselves. Both inflate overloads end
 * in bind. bind looks up every required id under the root in a fixed order. It then either builds
 * the binding through the private constructor or throws an exception that names the first id it
 * could not find. The RelativeLayout root is exposed twice, through getRoot() and as
 * loginPopLayout.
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

public final class PlayerVodControlToupingHorizontalBinding implements ViewBinding {
  /**
   * This is the same object as loginPopLayout, and getRoot() returns it with its concrete
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final AppCompatImageView imgNoDevice;

  @NonNull
  public final LinearLayoutCompat llNoDevice;

  /**
   * This is the layout root itself, not a child, so bind fills it with a cast rather than an id
   * lookup.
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

  /**
   * The constructor is private so that every instance comes out of bind, after all views were
   * found. No argument is checked here.
   */
  private PlayerVodControlToupingHorizontalBinding(@NonNull RelativeLayout rootView,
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
  public static PlayerVodControlToupingHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerVodControlToupingHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // always false here and done by hand below, so bind receives the layout root itself.
    View root = inflater.inflate(R.layout.player_vod_control_touping_horizontal, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerVodControlToupingHorizontalBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that failed.
    int id;
    // Any lookup that returns null breaks out of this block, which skips the return and falls
    // through to the throw below. For example, if btn_search is present but imgNoDevice is not, id
    // equals R.id.imgNoDevice at the break, and the later ids are never checked.
    missingId: {
      id = R.id.btn_search;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.imgNoDevice;
      AppCompatImageView imgNoDevice = ViewBindings.findChildViewById(rootView, id);
      if (imgNoDevice == null) {
        break missingId;
      }

      id = R.id.llNoDevice;
      LinearLayoutCompat llNoDevice = ViewBindings.findChildViewById(rootView, id);
      if (llNoDevice == null) {
        break missingId;
      }

      // This step does no lookup and does not change id. The cast throws ClassCastException if the
      // inflated root is not a RelativeLayout.
      RelativeLayout loginPopLayout = (RelativeLayout) rootView;

      id = R.id.process;
      ProgressBar process = ViewBindings.findChildViewById(rootView, id);
      if (process == null) {
        break missingId;
      }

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

      return new PlayerVodControlToupingHorizontalBinding((RelativeLayout) rootView, btnSearch,
          imgNoDevice, llNoDevice, loginPopLayout, process, recycleView, tvMore, tvNoDeviceDesc,
          tvNoDeviceTitle, tvTitle, tvWifiStatus);
    }
    // getResourceName turns the int id back into its resource name, of the form package:id/entry,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see this NullPointerException, never a null binding, whenever a required view is
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
