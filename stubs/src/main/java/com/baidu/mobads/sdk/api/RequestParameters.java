package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Baidu Mobads ad SDK (not served): one ad request's options. */
public class RequestParameters {
  private final int downloadAppConfirmPolicy;
  private final Map<String, String> extras;

  private RequestParameters(Builder b) {
    downloadAppConfirmPolicy = b.policy;
    extras = new HashMap<>(b.extras);
  }

  public static class Builder {
    private int policy;
    private final Map<String, String> extras = new HashMap<>();

    public Builder downloadAppConfirmPolicy(int policy) {
      this.policy = policy;
      return this;
    }

    public Builder addExtra(String key, String value) {
      extras.put(key, value);
      return this;
    }

    public RequestParameters build() {
      return new RequestParameters(this);
    }
  }
}
