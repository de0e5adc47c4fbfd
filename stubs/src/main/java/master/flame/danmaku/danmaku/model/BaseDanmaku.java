package master.flame.danmaku.danmaku.model;

/** Stand-in for DanmakuFlameMaster (bilibili, 0.4+/0.9 DanmakuContext line; not served): one comment: text, look and the time it is due. */
public class BaseDanmaku {
  public static final int TYPE_SCROLL_RL = 1;
  public static final int TYPE_FIX_BOTTOM = 4;
  public static final int TYPE_FIX_TOP = 5;
  public static final int TYPE_SCROLL_LR = 6;

  private final int type;
  private long time;
  public CharSequence text;
  public int padding;
  public int textColor;
  public int textShadowColor;
  public float textSize;
  public int borderColor;
  public byte priority;

  public BaseDanmaku(int type) {
    this.type = type;
  }

  public int getType() {
    return type;
  }

  public long getTime() {
    return time;
  }

  public void setTime(long time) {
    this.time = time;
  }
}
