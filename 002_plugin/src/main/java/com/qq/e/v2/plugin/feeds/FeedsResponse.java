package com.qq.e.v2.plugin.feeds;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** The feeds ads of one answer. */
final class FeedsResponse {
  private static final AtomicInteger refs = new AtomicInteger();
  final List<FeedsAdData> ads = new ArrayList<FeedsAdData>();

  static FeedsResponse parse(JSONObject json, String posId) {
    FeedsResponse r = new FeedsResponse();
    JSONArray list = json == null ? null : json.optJSONArray("list");
    for (int i = 0; list != null && i < list.length(); i++) {
      JSONObject ad = list.optJSONObject(i);
      if (ad != null) {
        r.ads.add(new FeedsAdData(ad, posId + "#" + refs.incrementAndGet()));
      }
    }
    return r;
  }
}
