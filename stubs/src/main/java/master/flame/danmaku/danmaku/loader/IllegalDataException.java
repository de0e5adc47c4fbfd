package master.flame.danmaku.danmaku.loader;

/** Stand-in for DanmakuFlameMaster (bilibili, 0.4+/0.9 DanmakuContext line; not served): comment data that could not be read. */
public class IllegalDataException extends Exception {
  public IllegalDataException(Throwable cause) {
    super(cause);
  }
}
