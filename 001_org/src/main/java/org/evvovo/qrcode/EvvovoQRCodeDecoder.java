/*
 * Decodes QR codes from local images by delegating to the library's QRCodeDecoder, either
 * synchronously or through RxAsync. In getQrcodeFormPic, beginQrcode fires first, decoding runs in
 * doInBackgroud, and onPost hands the string to endQrcode. If decoding by file path yields
 * nothing, the file is reloaded as a downsampled bitmap and retried on the lower half, then the
 * upper half, then the whole image.
 */
package org.evvovo.qrcode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

import org.evvovo.common.utils.Logger;
import org.evvovo.rx.RxAsync;
import org.evvovo.rx.RxAsyncCallback;

public class EvvovoQRCodeDecoder {

    /// 二维码扫描接口类 start
    public interface QrcodeListener {
        void beginQrcode();
        void endQrcode(String qrcode);
    }
    /// 二维码扫描接口类 end

    /**
     * 识别二维码图片文件，这是一个相对比较耗时的操作，不可在主线程中执行
     *
     * @param picturePath 要解析的二维码图片本地路径
     */
    public static String syncDecodeQRCode(String picturePath) {
        return QRCodeDecoder.syncDecodeQRCode(picturePath);
    }

    /**
     * 识别图片中的二维码，这是一个相对比较耗时的操作，不可在主线程中执行
     */
    public static String syncDecodeQRCode(Bitmap bitmap) {
        return QRCodeDecoder.syncDecodeQRCode(bitmap);
    }

    /**
     * 根据本地路径图片识别二维码
     * @param picturePath 本地路径
     * @param inSampleSize 解码图片时的缩小比例
     * @param qrcodeListener 二维码识别监听，开始时回调，识别结果在主线程回调
     */
    public static void getQrcodeFormPic(final String picturePath, final int inSampleSize, final QrcodeListener qrcodeListener) {
        // Runs on the caller's thread before the background task is started; a null listener
        // simply gets no callbacks.
        if (qrcodeListener != null) qrcodeListener.beginQrcode();
        RxAsync.run(new RxAsyncCallback<String>() {
            @Override
            public String doInBackgroud() {
                String qrcode = EvvovoQRCodeDecoder.syncDecodeQRCode(picturePath);
                // The cropped retries run only when decoding by path returned null or empty.
                if (qrcode==null||"".equals(qrcode)) {
                    Bitmap bitmap;
                    try {
                        BitmapFactory.Options op = new BitmapFactory.Options();
                        // 缩小比例
                        op.inSampleSize = inSampleSize < 0 ? 0 : inSampleSize;
                        bitmap = BitmapFactory.decodeFile(picturePath, op);
                        int width = bitmap.getWidth(), height = bitmap.getHeight();
                        if (bitmap != null) {
                            Bitmap bitmap1;
                            // 优先截取下半部识别
                            bitmap1 = Bitmap.createBitmap(bitmap, 0, height / 2, width, height / 2);
                            qrcode = EvvovoQRCodeDecoder.syncDecodeQRCode(bitmap1);
                            Logger.e("syncDecodeQRCode success from pic down");
                            if (bitmap1 != null) {
                                bitmap1.recycle();
                            }
                            // 再尝试截取上半部识别
                            if (qrcode == null || "".equals(qrcode)) {
                                // Reached only if the lower half gave no result; covers rows 0 to
                                // 749 of the same example.
                                bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, width, height / 2);
                                qrcode = EvvovoQRCodeDecoder.syncDecodeQRCode(bitmap1);
                                if (bitmap1 != null) {
                                    bitmap1.recycle();
                                }
                                Logger.e("syncDecodeQRCode success from pic up");
                            }
                            // 最后再尝试全部识别
                            if (qrcode == null || "".equals(qrcode)) {
                                // The full downsampled bitmap is the last attempt.
                                qrcode = EvvovoQRCodeDecoder.syncDecodeQRCode(bitmap);
                                Logger.e("syncDecodeQRCode success from pic all");
                            }
                            // Each crop is recycled right after its decode, and the source bitmap
                            // is recycled once every attempt is done.
                            if (bitmap != null) {
                                bitmap.recycle();
                            }
                        }
                    } catch (Exception e) {
                        // Any exception here keeps the current qrcode value, so the listener still
                        // receives a result.
                        e.printStackTrace();
                    }
                }
                // Null becomes empty, so endQrcode never receives null.
                if (qrcode == null) qrcode = "";
                return qrcode;
            }
            @Override
            public void onPost(String result) {
                if (qrcodeListener != null) qrcodeListener.endQrcode(result);
            }
        });
    }
}
