package com.hpplay.sdk.source.browse.api;

/** Stand-in for the Lebo (HPPlay) cast SDK's found-receiver record (not served): a name and an address. */
public class LelinkServiceInfo {
  private String name;
  private String ip;
  private String types;

  public String getName() {
    return name;
  }

  public String getIp() {
    return ip;
  }

  /** The protocols the receiver speaks, as the SDK lists them. */
  public String getTypes() {
    return types;
  }
}
