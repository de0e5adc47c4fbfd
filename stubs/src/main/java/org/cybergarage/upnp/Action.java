package org.cybergarage.upnp;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for CyberLink4Java's UPnP action (not served): its arguments, posted to the stand-in TV's AVTransport
 * service, which does with them what a media renderer does. SetAVTransportURI keeps the URI (stopped), Play plays
 * the URI kept, Stop stops, Seek (REL_TIME, "H:MM:SS") moves what plays; GetPositionInfo answers the URI (TrackURI)
 * and the position (RelTime), GetTransportInfo the state (CurrentTransportState). Anything else is refused.
 */
public class Action {
  static final String AV_TRANSPORT = "urn:schemas-upnp-org:service:AVTransport:1";
  private final Device tv;
  private final String name;
  private final Map<String, String> arguments = new HashMap<>();

  Action(Device tv, String name) {
    this.tv = tv;
    this.name = name;
  }

  public void setArgumentValue(String name, String value) {
    arguments.put(name, value);
  }

  public String getArgumentValue(String name) {
    return arguments.get(name);
  }

  /** Sends the action to the device: true when the device did it (output arguments are then set). */
  public boolean postControlAction() {
    synchronized (tv) {
      boolean playing = "PLAYING".equals(tv.transportState);
      int position = playing ? (int) ((System.currentTimeMillis() - tv.startedAt) / 1000) : 0;
      switch (name) {
        case "SetAVTransportURI":
          String uri = arguments.get("CurrentURI");
          if (uri == null || uri.isEmpty()) {
            return false;
          }
          tv.currentURI = uri;
          tv.transportState = "STOPPED";
          return true;
        case "Play":
          if (tv.currentURI == null) {
            return false;
          }
          if (!playing) {
            tv.startedAt = System.currentTimeMillis();
          }
          tv.transportState = "PLAYING";
          return true;
        case "Stop":
          tv.transportState = tv.currentURI == null ? "NO_MEDIA_PRESENT" : "STOPPED";
          return true;
        case "Seek":
          String[] target = String.valueOf(arguments.get("Target")).split(":");
          if (!playing || !"REL_TIME".equals(arguments.get("Unit")) || target.length != 3) {
            return false;
          }
          int seconds = Integer.parseInt(target[0]) * 3600 + Integer.parseInt(target[1]) * 60 + Integer.parseInt(target[2]);
          tv.startedAt = System.currentTimeMillis() - seconds * 1000L;
          return true;
        case "GetPositionInfo":
          arguments.put("TrackURI", tv.currentURI == null ? "" : tv.currentURI);
          arguments.put("RelTime", String.format("%d:%02d:%02d", position / 3600, position / 60 % 60, position % 60));
          return true;
        case "GetTransportInfo":
          arguments.put("CurrentTransportState", tv.transportState);
          return true;
        default:
          return false;
      }
    }
  }
}
