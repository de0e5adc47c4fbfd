/*
 * Lets the page set, remove and read string values in a private SharedPreferences file, and
 * answers every action with the key's current value.
 */
package com.qq.e.v2.plugin.mraid.plugin.builtin;

import com.qq.e.v2.plugin.mraid.plugin.MraidPlugin;
import com.qq.e.v2.plugin.mraid.AdWebView;
import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

/** Key/value storage for the page. */
public final class StoragePlugin extends MraidPlugin {
  private static final StoragePlugin INSTANCE = new StoragePlugin();

  private StoragePlugin() {
  }

  public static StoragePlugin getInstance() {
    return INSTANCE;
  }

  @Override
  public String getName() {
    return "storage";
  }

  @Override
  public void handle(AdWebView view, String action, JSONObject params, String callbackId) {
    // A small key/value store for the page, kept in the app's preferences.
    SharedPreferences prefs = view.getContext().getSharedPreferences("gdt_plugin_storage", Context.MODE_PRIVATE);
    String key = params.optString("key");
    JSONObject result = new JSONObject();
    try {
      if ("set".equals(action)) {
        // apply writes to disk later but updates the in-memory values now, so the read below
        // already sees the change. A missing value is stored as "".
        prefs.edit().putString(key, params.optString("value")).apply();
      } else if ("remove".equals(action)) {
        prefs.edit().remove(key).apply();
      }
      // An absent key reads as null, and putting null removes the mapping, so the reply is then an
      // empty object.
      result.put("value", prefs.getString(key, null));
    } catch (Exception ignored) {
    }
    view.reply(callbackId, result);
  }
}
