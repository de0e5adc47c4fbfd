package org.cybergarage.upnp;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.cybergarage.upnp.device.DeviceChangeListener;

/**
 * Stand-in for CyberLink4Java's UPnP control point (not served): no SSDP here. The network it searches holds one
 * device, the stand-in TV: a media renderer named "客厅电视", the same object for every control point, so what one
 * sends to it another reads back. A started control point's search for its type (or "ssdp:all") reports it to the
 * device change listeners.
 */
public class ControlPoint {
  private static final Device TV = new Device("客厅电视", "http://127.0.0.1:49152/", "uuid:4d696e69-444c-4e41-5456-000000000001",
      "urn:schemas-upnp-org:device:MediaRenderer:1");
  private final List<DeviceChangeListener> listeners = new CopyOnWriteArrayList<>();
  private boolean started;

  public void addDeviceChangeListener(DeviceChangeListener listener) {
    listeners.add(listener);
  }

  public boolean start() {
    started = true;
    return true;
  }

  public boolean stop() {
    started = false;
    return true;
  }

  public void search(String target) {
    if (started && ("ssdp:all".equals(target) || TV.getDeviceType().equals(target))) {
      // Reported before returning; CyberLink4Java reports devices later, from its listening
      // threads.
      for (DeviceChangeListener listener : listeners) {
        listener.deviceAdded(TV);
      }
    }
  }
}
