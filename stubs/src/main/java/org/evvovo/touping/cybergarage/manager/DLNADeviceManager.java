package org.evvovo.touping.cybergarage.manager;

import java.util.Collections;
import java.util.List;

import org.cybergarage.upnp.Device;

/**
 * Stand-in for the casting module's DLNA device discovery (CyberLink UPnP, not in the checkout).
 * No UPnP search runs here: a discovery starts, reports an empty renderer list and finishes.
 */
public class DLNADeviceManager {
  private static final DLNADeviceManager INSTANCE = new DLNADeviceManager();
  private Device currentDevice;

  public static DLNADeviceManager getInstance() {
    return INSTANCE;
  }

  public void startDiscovery(MediaRenderDeviceChangeListener listener) {
    if (listener != null) {
      listener.onStarted();
      listener.onDeviceListChanged(Collections.<Device>emptyList());
      listener.onFinished();
    }
  }

  public void stopDiscovery() {}

  public void setCurrentDevice(Device device) {
    currentDevice = device;
  }

  /** Hears the found renderers. */
  public interface MediaRenderDeviceChangeListener {
    void onDeviceListChanged(List<? extends Device> list);

    void onStarted();

    void onFinished();
  }
}
