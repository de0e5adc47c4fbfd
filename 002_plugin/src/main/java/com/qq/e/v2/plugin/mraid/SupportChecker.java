/*
 * Answers MRAID feature queries. Calendar, SMS and phone need both an entry in the ad's allowed
 * list and a device activity that handles the matching intent, while inline video and picture
 * storing depend on the list alone.
 */
package com.qq.e.v2.plugin.mraid;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.List;

/** Which MRAID features the device and the ad's allowed list both support. */
public final class SupportChecker {
  private final Context context;
  private final List<String> allowed;

  public SupportChecker(Context context, List<String> allowed) {
    this.context = context;
    this.allowed = allowed;
  }

  private boolean resolves(String feature, Intent intent) {
    // The list check runs first, so the package manager is only asked about allowed features;
    // MATCH_DEFAULT_ONLY keeps only activities an implicit startActivity could launch. Example:
    // "tel" is allowed but no dialer exists, so supportsTel is false.
    return allowed.contains(feature)
        && context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null;
  }

  public boolean supportsCalendar() {
    return resolves("calendar", new Intent(Intent.ACTION_INSERT).setType("vnd.android.cursor.item/event"));
  }

  public boolean supportsInlineVideo() {
    return allowed.contains("inlineVideo");
  }

  public boolean supportsSms() {
    return resolves("sms", new Intent(Intent.ACTION_VIEW, Uri.parse("sms:")));
  }

  public boolean supportsStorePicture() {
    return allowed.contains("storePicture");
  }

  public boolean supportsTel() {
    return resolves("tel", new Intent(Intent.ACTION_DIAL, Uri.parse("tel:")));
  }
}
