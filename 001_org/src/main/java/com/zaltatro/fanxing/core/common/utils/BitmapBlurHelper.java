/*
 * Shrinks the source to an eighth of the target size, averages each pixel with its neighbours up
 * to two steps away, then scales the result up to the requested width and height.
 */
package com.zaltatro.fanxing.core.common.utils;

import android.content.Context;
import android.graphics.Bitmap;

/** A blurred copy of a picture, scaled to the given size (a small box blur on a shrunk copy). */
public final class BitmapBlurHelper {

	private BitmapBlurHelper() {
	}

	public static Bitmap blur(Context context, Bitmap source, int width, int height) {
		// Dividing by 8 makes the 5x5 box cover about 40x40 pixels at full size; 720x1280 becomes
		// 90x160, and any side under 8 becomes 1.
		int w = Math.max(1, width / 8);
		int h = Math.max(1, height / 8);
		Bitmap small = Bitmap.createScaledBitmap(source, w, h, true);
		int[] px = new int[w * h];
		small.getPixels(px, 0, w, 0, 0, w, h);
		int[] out = new int[w * h];
		int r = 2;
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				int a = 0, rr = 0, g = 0, b = 0, n = 0;
				for (int dy = -r; dy <= r; dy++) {
					int yy = y + dy;
					// Neighbours outside the picture are skipped, so edge pixels average fewer
					// samples; a corner pixel uses 9.
					if (yy < 0 || yy >= h) {
						continue;
					}
					for (int dx = -r; dx <= r; dx++) {
						int xx = x + dx;
						if (xx < 0 || xx >= w) {
							continue;
						}
						int c = px[yy * w + xx];
						a += c >>> 24;
						rr += (c >> 16) & 0xFF;
						g += (c >> 8) & 0xFF;
						b += c & 0xFF;
						n++;
					}
				}
				// n is at least 1 because the pixel itself is always counted, so the division is
				// safe.
				out[y * w + x] = ((a / n) << 24) | ((rr / n) << 16) | ((g / n) << 8) | (b / n);
			}
		}
		Bitmap blurred = Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
		return Bitmap.createScaledBitmap(blurred, Math.max(1, width), Math.max(1, height), true);
	}
}
