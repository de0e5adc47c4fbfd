package com.zaltatro.fanxing.core.common.imageloader;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/** A picture the module shows right away (e.g. a just-cropped avatar). */
public class BitmapDrawableWrapper extends BitmapDrawable {
	/**
	 * Same as BitmapDrawable; only the type differs.
	 */
	public BitmapDrawableWrapper(Resources res, Bitmap bitmap) {
		super(res, bitmap);
	}
}
