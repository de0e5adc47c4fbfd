package cn.bingoogolapple.qrcode.zxing;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

/** Stand-in for BGAQRCode's decoder (not served): reads a QR code from a picture with ZXing core; null when none. */
public final class QRCodeDecoder {
  private QRCodeDecoder() {
  }

  public static String syncDecodeQRCode(String picturePath) {
    return syncDecodeQRCode(BitmapFactory.decodeFile(picturePath));
  }

  public static String syncDecodeQRCode(Bitmap bitmap) {
    if (bitmap == null) {
      return null;
    }
    int w = bitmap.getWidth();
    int h = bitmap.getHeight();
    int[] pixels = new int[w * h];
    bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
    try {
      Result r = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))));
      return r.getText();
    } catch (Exception e) {
      return null;
    }
  }
}
