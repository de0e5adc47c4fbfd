package org.cybergarage.upnp;

/**
 * Stand-in for CyberLink4Java's UPnP device (not served): the description fields the app reads. No UPnP
 * search runs here, so no device is ever found.
 */
public class Device {
  private String friendlyName;
  private String urlBase;
  private String udn;
  private String deviceType;

  public String getFriendlyName() {
    return friendlyName;
  }

  public String getURLBase() {
    return urlBase;
  }

  public String getUDN() {
    return udn;
  }

  /** The UDN without its "uuid:" prefix. */
  public String getUUID() {
    return udn != null && udn.startsWith("uuid:") ? udn.substring(5) : udn;
  }

  /** The UPnP device type URN from the description. */
  public String getDeviceType() {
    return deviceType;
  }
}
