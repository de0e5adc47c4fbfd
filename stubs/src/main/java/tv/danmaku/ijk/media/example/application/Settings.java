package tv.danmaku.ijk.media.example.application;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for the ijkplayer example app's player settings (not served): kept in shared preferences. */
public class Settings {
  private final SharedPreferences prefs;

  public Settings(Context context) {
    // Reads a named preferences file, unlike the ijkplayer example's Settings, which uses the
    // app's default shared preferences.
    prefs = context.getApplicationContext().getSharedPreferences("ijk_settings", Context.MODE_PRIVATE);
  }

  public boolean getUsingMediaCodec() {
    return prefs.getBoolean("using_media_codec", false);
  }

  public void setUsingMediaCodec(boolean using) {
    prefs.edit().putBoolean("using_media_codec", using).apply();
  }

  public void setYYP2PSettings(boolean enabled) {
    prefs.edit().putBoolean("yy_p2p", enabled).apply();
  }
}
