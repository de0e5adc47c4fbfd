package master.flame.danmaku.controller;

import android.view.View;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/** Stand-in for DanmakuFlameMaster (bilibili, 0.4+/0.9 DanmakuContext line; not served): a view that plays comments. */
public interface IDanmakuView {
  void setCallback(DrawHandler.Callback callback);

  void prepare(BaseDanmakuParser parser, DanmakuContext context);

  boolean isPrepared();

  void start();

  void pause();

  boolean isPaused();

  void resume();

  void release();

  void show();

  void hide();

  void addDanmaku(BaseDanmaku item);

  long getCurrentTime();

  View getView();

  void setVisibility(int visibility);
}
