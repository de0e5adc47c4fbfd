/*
 * Maps an activity type string to a new ActivityDelegate bound to the given Activity, through one
 * shared factory reached by getInstance. The instance sits in a nested holder class, so it is
 * created on the first getInstance call, and JVM class initialization runs that creation once.
 * getDelegate calls equals on each of the five constants, so a null or unknown type does not throw
 * and gets null.
 */
package com.qq.e.v2.plugin;

import android.app.Activity;

import com.qq.e.v2.plugin.banner.BannerPopDelegate;
import com.qq.e.v2.plugin.appwall.AppWallDelegate;
import com.qq.e.v2.plugin.gridappwall.GridAppWallDelegate;
import com.qq.e.v2.plugin.interstitial.InterstitialActivityDelegate;
import com.qq.e.v2.plugin.browser.InnerBrowserDelegate;
import com.qq.e.v2.plugininterfaces.ActivityDelegate;
import com.qq.e.v2.plugininterfaces.ActivityDelegateFactory;

public class ActivityDelegateFactoryImpl implements ActivityDelegateFactory {
  public static final String InnerBrowser = "innerBrowser";
  public static final String AppWall = "appWall";
  public static final String GridAppWall = "gridAppWall";
  public static final String POPUPAPKDetail = "popupAPKDetail";
  public static final String InterstitialFS = "interstitialFullScreen";

  private ActivityDelegateFactoryImpl() {
  }

  static final class InstanceHolder {
    static final ActivityDelegateFactoryImpl instance = new ActivityDelegateFactoryImpl();

  }

  public static ActivityDelegateFactory getInstance() {
    return InstanceHolder.instance;
  }

  @Override
  public ActivityDelegate getDelegate(String type, Activity context) {
    if (POPUPAPKDetail.equals(type)) {
      return new BannerPopDelegate(context);
    } else if (InnerBrowser.equals(type)) {
      return new InnerBrowserDelegate(context);
    } else if (GridAppWall.equals(type)) {
      return new GridAppWallDelegate(context);
    } else if (AppWall.equals(type)) {
      return new AppWallDelegate(context);
    } else if (InterstitialFS.equals(type)) {
      return new InterstitialActivityDelegate(context);
    }
    return null;
  }
}
