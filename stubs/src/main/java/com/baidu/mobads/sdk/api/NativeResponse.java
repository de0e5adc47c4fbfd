package com.baidu.mobads.sdk.api;

import android.view.View;
import java.util.List;

/** Stand-in for the Baidu Mobads ad SDK (not served): a loaded native ad (none is ever loaded here). */
public interface NativeResponse {
  enum MaterialType { NORMAL, VIDEO, HTML }

  interface AdInteractionListener {
    void onADExposed();

    void onADExposureFailed(int reason);

    void onADStatusChanged();

    void onAdClick();

    void onAdUnionClick();
  }

  String getTitle();

  String getDesc();

  String getIconUrl();

  String getImageUrl();

  List<String> getMultiPicUrls();

  MaterialType getMaterialType();

  int getDuration();

  void recordImpression(View view);

  void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews,
      AdInteractionListener listener);
}
