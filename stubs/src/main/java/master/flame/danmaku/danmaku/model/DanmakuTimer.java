package master.flame.danmaku.danmaku.model;

/** Stand-in for DanmakuFlameMaster (bilibili, 0.4+/0.9 DanmakuContext line; not served): the playing position of a danmaku view. */
public class DanmakuTimer {
  public long currMillisecond;

  public long update(long curr) {
    long d = curr - currMillisecond;
    currMillisecond = curr;
    return d;
  }
}
