package wei.mark.standout.constants;

/** Stand-in for StandOut (floating windows, not served): the window behaviour flags the app combines. */
public final class StandOutFlags {
  public static final int FLAG_DECORATION_SYSTEM = 1;
  public static final int FLAG_BODY_MOVE_ENABLE = 1 << 1;
  public static final int FLAG_WINDOW_EDGE_LIMITS_ENABLE = 1 << 2;
  public static final int FLAG_WINDOW_PINCH_RESIZE_ENABLE = 1 << 3;

  private StandOutFlags() {
  }
}
