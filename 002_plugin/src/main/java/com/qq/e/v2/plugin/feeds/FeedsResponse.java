/*
 * Turns an answer's "list" array into FeedsAdData, each tagged with the placement id. A null
 * answer or a missing list gives none, and entries that are not objects are skipped.
 */
package com.qq.e.v2.plugin.feeds;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The feeds ads of one answer. */
final class FeedsResponse {
  final List<FeedsAdData> ads = new ArrayList<FeedsAdData>();

  static FeedsResponse parse(JSONObject json, String posId) {
    FeedsResponse r = new FeedsResponse();
    JSONArray list = json == null ? null : json.optJSONArray("list");
    for (int i = 0; list != null && i < list.length(); i++) {
      JSONObject ad = list.optJSONObject(i);
      if (ad != null) {
        r.ads.add(new FeedsAdData(ad, posId));
      }
    }
    return r;
  }
}
