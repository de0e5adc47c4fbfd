/*
 * Downloads and decodes an icon image as a Callable, so it can run off the calling thread. An
 * empty URL returns null without any network call.
 */
package com.qq.e.v2.plugin.download;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.qq.e.v2.util.StringUtil;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

/** Fetches an app's icon for its download notification; null when there is none. */
final class IconLoader implements Callable<Bitmap> {
  private final String url;

  IconLoader(String url) {
    this.url = url;
  }

  @Override
  public Bitmap call() throws Exception {
    if (StringUtil.isEmpty(url)) {
      return null;
    }
    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
    // Ten-second connect and read limits; a timeout or HTTP error throws out of call() to the
    // caller.
    conn.setConnectTimeout(10000);
    conn.setReadTimeout(10000);
    try {
      InputStream in = conn.getInputStream();
      try {
        // decodeStream returns null when the bytes are no image.
        return BitmapFactory.decodeStream(in);
      } finally {
        in.close();
      }
    } finally {
      conn.disconnect();
    }
  }
}
