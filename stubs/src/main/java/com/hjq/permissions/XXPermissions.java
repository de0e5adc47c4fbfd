package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for XXPermissions (getActivity/XXPermissions, not served): permission checks through the platform. A request asks the system (ActivityCompat), and the
 * outcome passed on is the permissions' state as the platform reports it at that moment: granted ones to
 * onGranted, the rest to onDenied. Under Robolectric a test grants permissions through its shadow application.
 */
public final class XXPermissions {
  private final Context context;
  private final List<String> permissions = new ArrayList<>();
  private OnPermissionInterceptor interceptor;

  private XXPermissions(Context context) {
    this.context = context;
  }

  public static XXPermissions with(Context context) {
    return new XXPermissions(context);
  }

  public static XXPermissions with(Fragment fragment) {
    return new XXPermissions(fragment.requireContext());
  }

  public static boolean isGranted(Context context, String... permissions) {
    return isGranted(context, Arrays.asList(permissions));
  }

  public static boolean isGranted(Context context, List<String> permissions) {
    for (String p : permissions) {
      if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
        return false;
      }
    }
    return true;
  }

  public XXPermissions permission(String... names) {
    permissions.addAll(Arrays.asList(names));
    return this;
  }

  public XXPermissions permission(List<String> names) {
    permissions.addAll(names);
    return this;
  }

  public XXPermissions interceptor(OnPermissionInterceptor interceptor) {
    this.interceptor = interceptor;
    return this;
  }

  public void request(OnPermissionCallback callback) {
    OnPermissionInterceptor i = interceptor != null ? interceptor : new OnPermissionInterceptor() { };
    i.launchPermissionRequest(findActivity(context), new ArrayList<>(permissions), callback);
  }

  static void launch(Activity activity, List<String> all, OnPermissionInterceptor interceptor,
      OnPermissionCallback callback) {
    List<String> granted = new ArrayList<>();
    List<String> denied = new ArrayList<>();
    for (String p : all) {
      (ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED ? granted : denied).add(p);
    }
    if (!denied.isEmpty()) {
      // Special permissions such as MANAGE_EXTERNAL_STORAGE are sent here as well, while the
      // library opens their settings page.
      androidx.core.app.ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), 0);
    }
    if (!granted.isEmpty()) {
      // Both callbacks run at once, before the user answers the system dialog. The library reports
      // only after that answer.
      interceptor.grantedPermissionRequest(activity, all, granted, denied.isEmpty(), callback);
    }
    if (!denied.isEmpty()) {
      // This is checked before any answer. A permission never asked before has no rationale, so
      // never comes out true for it.
      boolean never = false;
      for (String p : denied) {
        never |= !androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity, p);
      }
      interceptor.deniedPermissionRequest(activity, all, denied, never, callback);
    }
  }

  private static Activity findActivity(Context c) {
    while (c instanceof ContextWrapper) {
      if (c instanceof Activity) {
        return (Activity) c;
      }
      c = ((ContextWrapper) c).getBaseContext();
    }
    throw new IllegalArgumentException("XXPermissions needs an Activity context");
  }
}
