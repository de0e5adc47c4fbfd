package com.hpplay.sdk.source.browse.api;

/** Stand-in for the Lebo (HPPlay) cast SDK's found-receiver record (not served): a name and an address. */
public class LelinkServiceInfo {
  private final String name;
  private final String ip;
  private final String types;

  public LelinkServiceInfo(String name, String ip, String types) {
    this.name = name;
    this.ip = ip;
    this.types = types;
  }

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
