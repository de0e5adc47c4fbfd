package net.lorravik.tools.adcore.base;

/** Stand-in for the lorravik video-ad SDK (not served): actions and sources of its tracking records. */
public final class TrackConstants {
  public static final String ACTION_CLICK = "click";
  public static final String SOURCE_INFO_VIEW = "info_view";

  private TrackConstants() {
  }
}
