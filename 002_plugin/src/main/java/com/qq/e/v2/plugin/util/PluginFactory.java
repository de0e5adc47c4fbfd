package com.qq.e.v2.plugin.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import com.qq.e.v2.managers.GDTADManager;
import com.qq.e.v2.util.GDTLogger;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

/** Builds ad requests and small views shared by the ad types. */
public final class PluginFactory {
  /**
   * Shared by all ads. Ids start at 1 and turn negative after Integer.MAX_VALUE.
   */
  private static final AtomicInteger requestIds = new AtomicInteger();

  private PluginFactory() {
  }

  /** An MRAID ad names its creative page in h5_url. */
  public static boolean isMraidAd(JSONObject data) {
    JSONObject ad = firstAd(data);
    return ad != null && ad.optString("h5_url").length() > 0;
  }

  public static JSONObject firstAd(JSONObject data) {
    JSONArray list = data == null ? null : data.optJSONArray("list");
    // Null data, no list or an empty list all give null. Only the first entry is ever looked at.
    return list == null || list.length() == 0 ? null : list.optJSONObject(0);
  }

  /** Package names the server should not advertise (setting "filterAppNames", a JSON array). */
  public static List<String> getFilterAppNames() {
    List<String> names = new ArrayList<String>();
    Object setting = GDTADManager.getInstance().getSM().get("filterAppNames");
    // Takes a JSON array or a List. Any other type, or no setting, gives an empty list, never
    // null.
    if (setting instanceof JSONArray) {
      JSONArray arr = (JSONArray) setting;
      for (int i = 0; i < arr.length(); i++) {
        names.add(arr.optString(i));
      }
    } else if (setting instanceof List) {
      for (Object o : (List<?>) setting) {
        // String.valueOf turns a null entry into the text "null" rather than skipping it.
        names.add(String.valueOf(o));
      }
    }
    return names;
  }

  /** The request for one placement: type, extra params and sequence number. */
  public static PluginHelper createHelper(AdType adType, JSONObject params, int seq, String posId) {
    PluginHelper helper = new PluginHelper();
    helper.setPosId(posId);
    helper.setAdType(adType.getCode());
    helper.setExtJson(params);
    // The sequence number is stored as the ad position.
    helper.setAdPosition(seq);
    return helper;
  }

  public static int generateRequestId() {
    return requestIds.incrementAndGet();
  }

  /** An image from the plug-in's assets; a plain grey dot when the asset is not there. */
  public static ImageView loadImageView(Context context, String assetName) {
    ImageView view = new ImageView(context);
    Bitmap bitmap = null;
    try {
      InputStream in = context.getAssets().open(assetName);
      bitmap = BitmapFactory.decodeStream(in);
      in.close();
    } catch (Throwable t) {
      GDTLogger.d("asset not found: " + assetName);
    }
    // decodeStream returns null on undecodable data, so a broken asset also gets the dot.
    if (bitmap != null) {
      view.setImageBitmap(bitmap);
    } else {
      GradientDrawable dot = new GradientDrawable();
      dot.setShape(GradientDrawable.OVAL);
      // Alpha 160 of 255 is about 63% opaque.
      dot.setColor(Color.argb(160, 60, 60, 60));
      view.setImageDrawable(dot);
    }
    // The asset name is also the content description, even when the dot is shown.
    view.setContentDescription(assetName);
    return view;
  }
}
