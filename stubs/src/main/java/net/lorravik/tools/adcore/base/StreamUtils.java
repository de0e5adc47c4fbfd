package net.lorravik.tools.adcore.base;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Stand-in for the lorravik video-ad SDK (not served): stream helper. */
public final class StreamUtils {
  private StreamUtils() {
  }

  /** the whole stream as UTF-8 text, the stream closed; null for no stream */
  public static String readString(InputStream in) throws IOException {
    if (in == null) {
      return null;
    }
    try {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buf = new byte[4096];
      int n;
      while ((n = in.read(buf)) > 0) {
        out.write(buf, 0, n);
      }
      return new String(out.toByteArray(), StandardCharsets.UTF_8);
    } finally {
      in.close();
    }
  }
}
