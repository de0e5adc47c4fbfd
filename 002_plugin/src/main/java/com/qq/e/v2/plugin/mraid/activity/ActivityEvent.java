package com.qq.e.v2.plugin.mraid.activity;

/** Base of the events an ad web view sends to the screen that shows it. */
public class ActivityEvent {
}
