/*
 * Holds one download task: the ad's identifiers, the app's package, URLs and name, the status and
 * flags, and the ad's ext data as text and as parsed JSON. serialize writes the persisted fields
 * to JSON text and deserialize reads them back, so the two must use the same keys. running,
 * errorMessage, icon and extJson are not written, and extJson is rebuilt from extra on reading.
 * DownloadDatabase stores this text in its data column but overrides id and status from its own
 * columns.
 */
package com.qq.e.v2.plugin.download;

import android.graphics.Bitmap;

import org.json.JSONObject;

/** One app download task: the ad it came from, the app and the download's state. */
public final class AdItemInfo {
  /**
   * Stays -1 until DownloadDatabase.insert sets the row id.
   */
  private int id = -1;
  private String key = "";
  private boolean running;
  private boolean autoLaunch;
  private String errorMessage;
  private Bitmap icon;
  private int status;
  private String packageName;
  private String downloadUrl;
  private String iconUrl;
  private String name;
  private String adId;
  private String clickId;
  private String productId;
  private String advertiserId;
  private JSONObject extJson;
  private String extra;
  private int networkType;
  private long createTime;
  private boolean recovered;

  public int getId() { return id; }

  public void setId(int id) { this.id = id; }

  /** Status key of the task within its package ("" for the package itself). */
  public String getKey() { return key; }

  /**
   * Same field as getDownloadUrl.
   */
  public String getUrl() { return downloadUrl; }

  /**
   * Same field as getName.
   */
  public String getTitle() { return name; }

  /**
   * Same field as getProductId.
   */
  public String getPid() { return productId; }

  public boolean isRunning() { return running; }

  public void setRunning(boolean running) { this.running = running; }

  public boolean isAutoLaunch() { return autoLaunch; }

  public void setAutoLaunch(boolean autoLaunch) { this.autoLaunch = autoLaunch; }

  public String getErrorMessage() { return errorMessage; }

  public void setErrorMessage(String errorMessage) { this.errorMessage = errorMessage; }

  public Bitmap getIcon() { return icon; }

  public void setIcon(Bitmap icon) { this.icon = icon; }

  /** What launch reports carry about the task: the ad's ext data. */
  public String getReportInfo() { return extra; }

  public int getStatus() { return status; }

  public void setStatus(int status) { this.status = status; }

  public String getPackageName() { return packageName; }

  public void setPackageName(String packageName) { this.packageName = packageName; }

  public String getDownloadUrl() { return downloadUrl; }

  public void setDownloadUrl(String downloadUrl) { this.downloadUrl = downloadUrl; }

  public String getIconUrl() { return iconUrl; }

  public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }

  public String getName() { return name; }

  public void setName(String name) { this.name = name; }

  public String getAdId() { return adId; }

  public void setAdId(String adId) { this.adId = adId; }

  public String getClickId() { return clickId; }

  public void setClickId(String clickId) { this.clickId = clickId; }

  public String getProductId() { return productId; }

  public void setProductId(String productId) { this.productId = productId; }

  public String getAdvertiserId() { return advertiserId; }

  public void setAdvertiserId(String advertiserId) { this.advertiserId = advertiserId; }

  public JSONObject getExtJson() { return extJson; }

  public void setExtJson(JSONObject extJson) { this.extJson = extJson; }

  public String getExtra() { return extra; }

  /** The ad's ext data as JSON text; it also becomes the task's ext JSON. */
  public void setExtra(String extra) {
    // A null extra leaves extJson as it was, and text that is not JSON also keeps the previous
    // extJson rather than clearing it.
    this.extra = extra;
    if (extra != null) {
      try {
        extJson = new JSONObject(extra);
      } catch (Exception ignored) {
        // not JSON: kept as text only
      }
    }
  }

  public int getNetworkType() { return networkType; }

  public void setNetworkType(int networkType) { this.networkType = networkType; }

  public long getCreateTime() { return createTime; }

  public void setCreateTime(long createTime) { this.createTime = createTime; }

  public boolean isRecovered() { return recovered; }

  public void setRecovered(boolean recovered) { this.recovered = recovered; }

  /** The task as JSON text, for the download service's intent and the task database. */
  public String serialize() {
    // In org.json, putting a null value removes the key, so fields that are null are simply absent
    // from the text.
    JSONObject o = new JSONObject();
    try {
      o.put("id", id);
      o.put("status", status);
      o.put("pkg", packageName);
      o.put("url", downloadUrl);
      o.put("icon", iconUrl);
      o.put("name", name);
      o.put("adid", adId);
      o.put("clickid", clickId);
      o.put("productid", productId);
      o.put("advertiserid", advertiserId);
      o.put("extra", extra);
      o.put("net", networkType);
      o.put("ctime", createTime);
      o.put("recovered", recovered);
      o.put("key", key);
      o.put("autolaunch", autoLaunch);
    } catch (Exception ignored) {
    }
    return o.toString();
  }

  public static AdItemInfo deserialize(String text) {
    AdItemInfo info = new AdItemInfo();
    try {
      // Only this constructor can throw here; text that is not a JSON object leaves a task with
      // all defaults, id -1 and key "".
      JSONObject o = new JSONObject(text);
      info.id = o.optInt("id", -1);
      info.key = o.optString("key", "");
      info.autoLaunch = o.optBoolean("autolaunch");
      info.status = o.optInt("status");
      // The null fallback turns a missing key back into null, matching fields that were null when
      // serialized.
      info.packageName = o.optString("pkg", null);
      info.downloadUrl = o.optString("url", null);
      info.iconUrl = o.optString("icon", null);
      info.name = o.optString("name", null);
      info.adId = o.optString("adid", null);
      info.clickId = o.optString("clickid", null);
      info.productId = o.optString("productid", null);
      info.advertiserId = o.optString("advertiserid", null);
      // Goes through setExtra so that extJson is rebuilt from the stored text.
      info.setExtra(o.optString("extra", null));
      info.networkType = o.optInt("net");
      info.createTime = o.optLong("ctime");
      info.recovered = o.optBoolean("recovered");
    } catch (Exception ignored) {
    }
    return info;
  }
}
