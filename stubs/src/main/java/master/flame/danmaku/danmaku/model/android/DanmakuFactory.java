package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

/** Stand-in for DanmakuFlameMaster (bilibili, 0.4+/0.9 DanmakuContext line; not served): makes comments of a type. */
public class DanmakuFactory {
  public BaseDanmaku createDanmaku(int type) {
    return new BaseDanmaku(type);
  }
}
