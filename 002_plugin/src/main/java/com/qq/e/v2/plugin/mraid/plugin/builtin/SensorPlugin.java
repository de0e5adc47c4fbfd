/*
 * Replies to any "sensor" action with two booleans that tell whether the device has a default
 * accelerometer and a default gyroscope.
 */
package com.qq.e.v2.plugin.mraid.plugin.builtin;

import com.qq.e.v2.plugin.mraid.plugin.MraidPlugin;
import com.qq.e.v2.plugin.mraid.AdWebView;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.json.JSONObject;

/** Sensors available to the page. */
public final class SensorPlugin extends MraidPlugin {
  private static final SensorPlugin INSTANCE = new SensorPlugin();

  private SensorPlugin() {
  }

  public static SensorPlugin getInstance() {
    return INSTANCE;
  }

  @Override
  public String getName() {
    return "sensor";
  }

  @Override
  public void handle(AdWebView view, String action, JSONObject params, String callbackId) {
    // Which motion sensors the page may use.
    SensorManager sm = (SensorManager) view.getContext().getSystemService(Context.SENSOR_SERVICE);
    JSONObject info = new JSONObject();
    try {
      // A missing sensor service or sensor gives false rather than an error, so both keys are sent
      // unless an exception stops the puts.
      info.put("accelerometer", sm != null && sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null);
      info.put("gyroscope", sm != null && sm.getDefaultSensor(Sensor.TYPE_GYROSCOPE) != null);
    } catch (Exception ignored) {
    }
    view.reply(callbackId, info);
  }
}
