/*
 * Marker event that makes the interstitial activity finish itself.
 */
package com.qq.e.v2.plugin.interstitial;

import com.qq.e.v2.plugin.mraid.activity.ActivityEvent;

public final class CloseEvent extends ActivityEvent {
}
