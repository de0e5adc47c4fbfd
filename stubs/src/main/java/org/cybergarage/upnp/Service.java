package org.cybergarage.upnp;

/** Stand-in for CyberLink4Java's UPnP service (not served): hands out the actions to post to its device. */
public class Service {
  private final Device device;

  Service(Device device) {
    this.device = device;
  }

  public Action getAction(String name) {
    return new Action(device, name);
  }
}
