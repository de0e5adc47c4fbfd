package cn.jpush.android.data;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for the JPush / JCore Android SDK (not served): which device data the SDK may collect. */
public class JPushCollectControl {
  private final boolean ssid;
  private final boolean bssid;
  private final Set<Integer> disableDatas = new HashSet<>();

  private JPushCollectControl(Builder builder) {
    this.ssid = builder.ssid;
    this.bssid = builder.bssid;
  }

  public Set<Integer> getDisableDatas() {
    return disableDatas;
  }

  public static class Builder {
    private boolean ssid = true;
    private boolean bssid = true;

    public Builder ssid(boolean enable) {
      this.ssid = enable;
      return this;
    }

    public Builder bssid(boolean enable) {
      this.bssid = enable;
      return this;
    }

    public JPushCollectControl build() {
      return new JPushCollectControl(this);
    }
  }
}
