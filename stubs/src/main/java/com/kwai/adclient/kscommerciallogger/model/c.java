package com.kwai.adclient.kscommerciallogger.model;

import org.json.JSONObject;

/**
 * Stand-in for an internal of the Kuaishou (KS) ad SDK's commercial logger (not served): one log event, with its
 * tag, business, sub-business, event id, message and extra values.
 */
public class c {
  private String tag;
  private a business;
  private b subBusiness;
  private String eventId;
  private JSONObject msg;
  private JSONObject extra;

  public String Qv() {
    return tag;
  }

  public a Qw() {
    return business;
  }

  public b Qx() {
    return subBusiness;
  }

  public String QA() {
    return eventId;
  }

  public JSONObject Qy() {
    return msg;
  }

  public JSONObject Qz() {
    return extra;
  }

  @Override
  public String toString() {
    return "{tag=" + tag + ", eventId=" + eventId + ", msg=" + msg + ", extra=" + extra + "}";
  }
}
