package master.flame.danmaku.danmaku.model.android;

/** Stand-in for DanmakuFlameMaster (bilibili, 0.4+/0.9 DanmakuContext line; not served): the settings of a danmaku view and the factory for its comments. */
public class DanmakuContext {
  public final DanmakuFactory mDanmakuFactory = new DanmakuFactory();
  private int danmakuStyle;
  private float[] styleValues;
  private boolean duplicateMergingEnabled;

  public static DanmakuContext create() {
    return new DanmakuContext();
  }

  public DanmakuContext setDanmakuStyle(int style, float... values) {
    this.danmakuStyle = style;
    this.styleValues = values;
    return this;
  }

  public DanmakuContext setDuplicateMergingEnabled(boolean enabled) {
    this.duplicateMergingEnabled = enabled;
    return this;
  }
}
