package com.getui.gs.sdk;

import android.content.Context;
import org.json.JSONObject;

/** Stand-in for the GeTui GS analytics SDK (not served): accepts the calls and sends nothing. */
public final class GsManager {
  private static final GsManager INSTANCE = new GsManager();

  private GsManager() {
  }

  public static GsManager getInstance() {
    return INSTANCE;
  }

  public void preInit(Context context) {
  }

  public void init(Context context) {
  }

  public void onEvent(String eventId) {
  }

  public void onEvent(String eventId, JSONObject properties) {
  }
}
