package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

/** Stand-in for DanmakuFlameMaster (bilibili, 0.4+/0.9 DanmakuContext line; not served): the view's callbacks. */
public final class DrawHandler {
  private DrawHandler() {
  }

  public interface Callback {
    void prepared();

    void updateTimer(DanmakuTimer timer);

    default void danmakuShown(BaseDanmaku danmaku) {
    }

    default void drawingFinished() {
    }
  }
}
