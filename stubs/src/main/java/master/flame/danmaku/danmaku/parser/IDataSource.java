package master.flame.danmaku.danmaku.parser;

/** Stand-in for DanmakuFlameMaster (bilibili, 0.4+/0.9 DanmakuContext line; not served): comment data a loader read. */
public interface IDataSource<T> {
  T data();

  void release();
}
