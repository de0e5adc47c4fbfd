package master.flame.danmaku.danmaku.model;

/** Stand-in for DanmakuFlameMaster (bilibili, 0.4+/0.9 DanmakuContext line; not served): the screen the comments would be drawn on. */
public interface IDisplayer {
  float getDensity();
}
