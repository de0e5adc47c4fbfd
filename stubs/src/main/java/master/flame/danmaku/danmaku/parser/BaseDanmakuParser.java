/*
 * Holds the data source, settings, timer and displayer it is handed, and getDanmakus parses
 * through the subclass once; unlike the library, it never releases the data source after parsing.
 */
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;

/** Stand-in for DanmakuFlameMaster (bilibili, 0.4+/0.9 DanmakuContext line; not served): turns loaded data into comments; the app's subclass does the parsing. */
public abstract class BaseDanmakuParser {
  protected IDataSource<?> mDataSource;
  protected DanmakuTimer mTimer;
  protected IDisplayer mDisp;
  protected DanmakuContext mContext;
  private Danmakus danmakus;

  public BaseDanmakuParser load(IDataSource<?> source) {
    mDataSource = source;
    return this;
  }

  public BaseDanmakuParser setConfig(DanmakuContext context) {
    mContext = context;
    return this;
  }

  public BaseDanmakuParser setTimer(DanmakuTimer timer) {
    mTimer = timer;
    return this;
  }

  public DanmakuTimer getTimer() {
    return mTimer;
  }

  public BaseDanmakuParser setDisplayer(IDisplayer disp) {
    mDisp = disp;
    return this;
  }

  public IDisplayer getDisplayer() {
    return mDisp;
  }

  /** The parsed comments, parsed once. */
  public Danmakus getDanmakus() {
    if (danmakus == null) {
      danmakus = parse();
    }
    return danmakus;
  }

  protected abstract Danmakus parse();
}
