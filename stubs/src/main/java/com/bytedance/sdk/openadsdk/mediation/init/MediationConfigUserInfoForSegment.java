package com.bytedance.sdk.openadsdk.mediation.init;

/** Stand-in for the Pangle (CSJ) ad SDK with GroMore mediation (not served): the user segment for waterfall rules. */
public class MediationConfigUserInfoForSegment {
  private String userId;
  private String gender;
  private String channel;
  private int age;

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public void setGender(String gender) {
    this.gender = gender;
  }

  public void setChannel(String channel) {
    this.channel = channel;
  }

  public void setAge(int age) {
    this.age = age;
  }
}
