package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import com.umeng.socialize.bean.SHARE_MEDIA;

/** Stand-in for the Umeng Share SDK (old UMSocialService line and new UMShareAPI line; not served): share and platform sign-in; sign-in is refused, installs are read from the package manager. */
public class UMShareAPI {
  static final int ACTION_GET_PROFILE = 2;
  private static UMShareAPI instance;

  private UMShareAPI() {
  }

  public static synchronized UMShareAPI get(Context context) {
    if (instance == null) {
      instance = new UMShareAPI();
    }
    return instance;
  }

  /** Whether the platform's own app is installed, as the package manager says. */
  public boolean isInstall(Context context, SHARE_MEDIA platform) {
    try {
      context.getPackageManager().getPackageInfo(platform.getClientPackage(), 0);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  /** Platform sign-in is not available here: refused through onError. */
  public void getPlatformInfo(Context context, SHARE_MEDIA platform, UMAuthListener listener) {
    new Handler(Looper.getMainLooper()).post(() -> {
      listener.onStart(platform);
      listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException("platform sign-in is not available"));
    });
  }

  /**
   * Empty here; the Umeng library passes the platform screen's result on to the waiting listener.
   */
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
  }
}
