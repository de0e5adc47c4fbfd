package master.flame.danmaku.danmaku.model.android;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import master.flame.danmaku.danmaku.model.BaseDanmaku;

/** Stand-in for DanmakuFlameMaster (bilibili, 0.4+/0.9 DanmakuContext line; not served): a set of comments. */
public class Danmakus {
  private final List<BaseDanmaku> items = new ArrayList<>();

  public void addItem(BaseDanmaku item) {
    items.add(item);
  }

  public int size() {
    return items.size();
  }

  public List<BaseDanmaku> items() {
    return Collections.unmodifiableList(items);
  }
}
