/*
 * Keeps the parser's comments and any added later, and works out the play time from uptime with
 * pauses subtracted; prepare reports prepared on the main thread, posted after prepare returns.
 */
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import java.util.ArrayList;
import java.util.List;
import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/** Stand-in for DanmakuFlameMaster (bilibili, 0.4+/0.9 DanmakuContext line; not served): keeps the comments it is given and their timing; it draws nothing. */
public class DanmakuView extends View implements IDanmakuView {
  private final List<BaseDanmaku> items = new ArrayList<>();
  private final DanmakuTimer timer = new DanmakuTimer();
  private DrawHandler.Callback callback;
  private DanmakuContext context;
  private boolean prepared;
  private boolean started;
  private boolean paused;
  private long startedAt;
  private long pausedAt;

  public DanmakuView(Context context) {
    super(context);
  }

  public DanmakuView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public DanmakuView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public void setCallback(DrawHandler.Callback callback) {
    this.callback = callback;
  }

  /** Takes the parser's comments and gives it this view's timer and screen density, then reports prepared. */
  @Override
  public void prepare(BaseDanmakuParser parser, DanmakuContext context) {
    this.context = context;
    final float density = getResources().getDisplayMetrics().density;
    parser.setConfig(context).setTimer(timer).setDisplayer(() -> density);
    if (parser.getDanmakus() != null) {
      items.addAll(parser.getDanmakus().items());
    }
    prepared = true;
    new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
      if (callback != null) {
        callback.prepared();
      }
    });
  }

  @Override
  public boolean isPrepared() {
    return prepared;
  }

  @Override
  public void start() {
    started = true;
    paused = false;
    startedAt = SystemClock.uptimeMillis();
  }

  @Override
  public void pause() {
    if (started && !paused) {
      paused = true;
      pausedAt = SystemClock.uptimeMillis();
    }
  }

  @Override
  public boolean isPaused() {
    return paused;
  }

  @Override
  public void resume() {
    if (paused) {
      startedAt += SystemClock.uptimeMillis() - pausedAt;
      paused = false;
    }
  }

  @Override
  public void release() {
    prepared = false;
    started = false;
    items.clear();
  }

  @Override
  public void show() {
    setVisibility(VISIBLE);
  }

  @Override
  public void hide() {
    setVisibility(INVISIBLE);
  }

  /** Keeps the comment; nothing is drawn. */
  @Override
  public void addDanmaku(BaseDanmaku item) {
    items.add(item);
  }

  /** Milliseconds played since start, pauses left out. */
  @Override
  public long getCurrentTime() {
    if (!started) {
      return 0;
    }
    long now = paused ? pausedAt : SystemClock.uptimeMillis();
    // The timer is set here from uptime each time the position is read, whereas in the library its
    // drawing thread advances the timer.
    timer.update(now - startedAt);
    return timer.currMillisecond;
  }

  @Override
  public View getView() {
    return this;
  }
}
