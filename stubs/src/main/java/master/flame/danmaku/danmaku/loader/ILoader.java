package master.flame.danmaku.danmaku.loader;

import java.io.InputStream;
import master.flame.danmaku.danmaku.parser.IDataSource;

/** Stand-in for DanmakuFlameMaster (bilibili, 0.4+/0.9 DanmakuContext line; not served): reads comment data. */
public interface ILoader {
  void load(InputStream in) throws IllegalDataException;

  IDataSource<?> getDataSource();
}
