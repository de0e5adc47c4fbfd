package net.lorravik.tools.base.common.util;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the lorravik video-ad SDK (not served): JSON helpers. */
public final class JsonUtils {
  private JsonUtils() {
  }

  public static JSONObject toJsonObject(String json) throws JSONException {
    return new JSONObject(json);
  }

  /** the value as text, or the default when the object or key is missing */
  public static String getString(JSONObject object, String key, String def) {
    return object == null ? def : object.optString(key, def);
  }
}
