package org.cybergarage.upnp.device;

import org.cybergarage.upnp.Device;

/** Stand-in for CyberLink4Java's device change listener (not served): hears a device found by a search. */
public interface DeviceChangeListener {
  void deviceAdded(Device device);
}
