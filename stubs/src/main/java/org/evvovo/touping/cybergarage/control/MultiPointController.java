package org.evvovo.touping.cybergarage.control;

import org.cybergarage.upnp.Device;

/**
 * Stand-in for the casting module's DLNA controller (not in the checkout). No UPnP renderer can be
 * reached, so playing on a device reports an error to the monitor; stop and seek do nothing.
 */
public class MultiPointController implements IController {
  private PlayerMonitor monitor;

  @Override
  public void setPlayMonitor(PlayerMonitor monitor) {
    this.monitor = monitor;
  }

  @Override
  public void play(Device device, String url) {
    if (monitor != null) {
      monitor.onError();
    }
  }

  @Override
  public void stop(Device device) {}

  @Override
  public void seek(Device device, int seconds) {}
}
