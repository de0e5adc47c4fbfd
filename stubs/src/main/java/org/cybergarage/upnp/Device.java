package org.cybergarage.upnp;

/**
 * Stand-in for CyberLink4Java's UPnP device (not served): the description fields the app reads and the device's
 * services. The one device a search finds is the stand-in TV ({@link ControlPoint}), a media renderer that keeps the
 * URI and the transport state its AVTransport actions leave it in ({@link Action}).
 */
public class Device {
  private final String friendlyName;
  private final String urlBase;
  private final String udn;
  private final String deviceType;
  /** The renderer's AVTransport state: the URI it was sent, its transport state, when its position 0 played. */
  String currentURI;
  String transportState = "NO_MEDIA_PRESENT";
  long startedAt;

  Device(String friendlyName, String urlBase, String udn, String deviceType) {
    this.friendlyName = friendlyName;
    this.urlBase = urlBase;
    this.udn = udn;
    this.deviceType = deviceType;
  }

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

  /** The service of that type, or null when the device has none: a renderer has its AVTransport. */
  public Service getService(String serviceType) {
    return Action.AV_TRANSPORT.equals(serviceType) ? new Service(this) : null;
  }
}
