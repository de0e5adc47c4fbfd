/*
 * Declares the analytics calls the app makes: events with an optional label or string map, page
 * start and end, resume and pause hooks, process kill, and tracking with a property map.
 */
package org.evvovo.feature.interfaces;

import android.content.Context;

import java.util.Map;

public interface IAnalytics {

    void onEvent(Context context, String eventId);

    void onEvent(Context context, String eventId, String label);

    void onEvent(Context context, String eventId, Map<String, String> map);

    void onPageStart(String pageName);

    void onPageEnd(String pageName);

    void onResume(Context context);

    void onPause(Context context);

    void onKillProcess(Context context);

    void track(Context context, String eventName, Map<String, Object> properties);

    void track(Context context, String eventName);

}
