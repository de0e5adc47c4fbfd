package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import com.bytedance.sdk.openadsdk.mediation.MediationManager;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import java.util.List;

/** Stand-in for the Pangle (CSJ) ad SDK with GroMore mediation (not served): a loaded native ad (none is ever loaded here). */
public interface TTNativeAd {
  interface AdInteractionListener {
    default void onAdClicked(View view, TTNativeAd ad) {
    }

    default void onAdCreativeClick(View view, TTNativeAd ad) {
    }

    default void onAdShow(TTNativeAd ad) {
    }
  }

  String getTitle();

  String getDescription();

  TTImage getIcon();

  List<TTImage> getImageList();

  TTImage getVideoCoverImage();

  int getImageMode();

  int getInteractionType();

  View getAdView();

  void setDownloadListener(TTAppDownloadListener listener);

  void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
      AdInteractionListener listener);

  void registerViewForInteraction(Activity activity, ViewGroup container, List<View> clickViews,
      List<View> creativeViews, List<View> directDownloadViews, AdInteractionListener listener,
      MediationViewBinder binder);

  MediationManager getMediationManager();

  void render();

  void destroy();
}
