package com.hjq.permissions;

import android.app.Activity;
import java.util.List;

/** Stand-in for XXPermissions (getActivity/XXPermissions, not served): hooks around a request; by default the request is made and its outcome passed to the callback. */
public interface OnPermissionInterceptor {
  default void launchPermissionRequest(Activity activity, List<String> allPermissions, OnPermissionCallback callback) {
    XXPermissions.launch(activity, allPermissions, this, callback);
  }

  default void grantedPermissionRequest(Activity activity, List<String> allPermissions, List<String> grantedPermissions,
      boolean all, OnPermissionCallback callback) {
    if (callback != null) {
      callback.onGranted(grantedPermissions, all);
    }
  }

  default void deniedPermissionRequest(Activity activity, List<String> allPermissions, List<String> deniedPermissions,
      boolean never, OnPermissionCallback callback) {
    if (callback != null) {
      callback.onDenied(deniedPermissions, never);
    }
  }
}
