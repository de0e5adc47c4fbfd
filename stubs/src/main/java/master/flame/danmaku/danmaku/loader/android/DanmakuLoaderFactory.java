package master.flame.danmaku.danmaku.loader.android;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import master.flame.danmaku.danmaku.loader.ILoader;
import master.flame.danmaku.danmaku.loader.IllegalDataException;
import master.flame.danmaku.danmaku.parser.IDataSource;

/** Stand-in for DanmakuFlameMaster (bilibili, 0.4+/0.9 DanmakuContext line; not served): makes loaders for comment files. */
public final class DanmakuLoaderFactory {
  public static final String TAG_BILI = "bili";
  public static final String TAG_ACFUN = "acfun";

  private DanmakuLoaderFactory() {
  }

  /** A loader that reads the whole stream; its data source hands the bytes back as a stream. */
  public static ILoader create(String tag) {
    // The tag is ignored and every tag gets this same loader, whereas the library returns a bili
    // or acfun loader and null for other tags.
    return new ILoader() {
      private byte[] bytes;

      @Override
      public void load(InputStream in) throws IllegalDataException {
        try (InputStream s = in) {
          ByteArrayOutputStream out = new ByteArrayOutputStream();
          byte[] buf = new byte[8192];
          for (int n; (n = s.read(buf)) > 0; ) {
            out.write(buf, 0, n);
          }
          bytes = out.toByteArray();
        } catch (IOException e) {
          throw new IllegalDataException(e);
        }
      }

      @Override
      public IDataSource<InputStream> getDataSource() {
        final byte[] data = bytes;
        return data == null ? null : new IDataSource<InputStream>() {
          @Override
          public InputStream data() {
            return new ByteArrayInputStream(data);
          }

          @Override
          public void release() {
          }
        };
      }
    };
  }
}
