package net.lorravik.tools.video.model;

import org.json.JSONObject;

/** Stand-in for the lorravik video-ad SDK (not served): one ad: its link, its app's package and the folder of its local files. */
public class AdData {
  public String link;
  public String packageName;
  public String localDir;

  public void fromJson(JSONObject json) {
    link = json.optString("link", null);
    packageName = json.optString("packageName", null);
    localDir = json.optString("localDir", null);
  }

  public JSONObject toJson() throws org.json.JSONException {
    JSONObject json = new JSONObject();
    json.put("link", link);
    json.put("packageName", packageName);
    json.put("localDir", localDir);
    return json;
  }
}
