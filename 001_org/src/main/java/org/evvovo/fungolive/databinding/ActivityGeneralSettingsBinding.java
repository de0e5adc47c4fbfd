/*
 * Binds the activity_general_settings layout: a LinearLayout root with two CheckBoxes,
 * check_task_tip and check_wifi_only. Both inflate overloads end in bind, which looks the boxes up
 * in that order. It either builds the binding with both non-null or throws, naming the first
 * missing ID.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class ActivityGeneralSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkTaskTip;

  @NonNull
  public final CheckBox checkWifiOnly;

  private ActivityGeneralSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkTaskTip, @NonNull CheckBox checkWifiOnly) {
    this.rootView = rootView;
    this.checkTaskTip = checkTaskTip;
    this.checkWifiOnly = checkWifiOnly;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeneralSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeneralSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent makes it create layout params for the root from that parent.
    // Passing false keeps it from attaching, so the view joins parent only through the check
    // below.
    View root = inflater.inflate(R.layout.activity_general_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeneralSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      CheckBox checkTaskTip = ViewBindings.findChildViewById(rootView, R.id.check_task_tip);
      if (checkTaskTip == null) {
        id = R.id.check_task_tip;
        break missingId;
      }
      CheckBox checkWifiOnly = ViewBindings.findChildViewById(rootView, R.id.check_wifi_only);
      if (checkWifiOnly == null) {
        id = R.id.check_wifi_only;
        break missingId;
      }
      return new ActivityGeneralSettingsBinding((LinearLayout) rootView, checkTaskTip, checkWifiOnly);
    }
    // getResourceName turns the numeric ID into its full resource name. For example, if only
    // check_wifi_only is absent, the message ends in id/check_wifi_only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
