/*
 * All requests go through Glide on the application context and load as Bitmap. The view variants
 * share one four-argument loadImage: it clears any earlier request on the view, sets the
 * placeholder, then loads at full size into a view target. The listener-only variant loads into a
 * detached target for callers that need the bitmap itself. A null or empty URL reports failure at
 * once, without a request.
 */
package com.zaltatro.fanxing.core.common.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

/**
 * The module's image loader (Glide underneath): shows a picture from a URL in an ImageView with a
 * placeholder, or hands the bitmap to a listener.
 */
public class ImageLoader {

	/** Told when a picture has loaded or failed. */
	public interface LoadListener {
		void onLoadComplete(String url, Bitmap bitmap);

		void onLoadFailed(String url);
	}

	private final Context appContext;

	public ImageLoader(Context context) {
		// Glide.with on the application context ties requests to the app's lifecycle rather than a
		// screen's.
		this.appContext = context.getApplicationContext();
	}

	public void displayImage(String url, ImageView view, int placeholderRes) {
		loadImage(url, view, placeholderRes, null);
	}

	public void displayImage(String url, ImageView view, int placeholderRes, LoadListener listener) {
		loadImage(url, view, placeholderRes, listener);
	}

	public void loadImage(String url, ImageView view, int placeholderRes) {
		loadImage(url, view, placeholderRes, null);
	}

	public void loadImage(final String url, final ImageView view, int placeholderRes, final LoadListener listener) {
		if (view == null) {
			return;
		}
		// Clearing first stops an earlier load into this view, such as a recycled list row, from
		// landing after the new one.
		Glide.with(appContext).clear(view);
		if (placeholderRes != 0) {
			view.setImageResource(placeholderRes);
		}
		// Here the listener's onLoadFailed runs synchronously, before the method returns.
		if (url == null || url.length() == 0) {
			if (listener != null) {
				listener.onLoadFailed(url);
			}
			return;
		}
		// Full size, so the load does not wait for the view to be laid out.
		request(url).override(Target.SIZE_ORIGINAL).into(new CustomViewTarget<ImageView, Bitmap>(view) {
			@Override
			public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
				// The bitmap is set directly and not through a transition, so it appears without a
				// fade.
				view.setImageBitmap(resource);
				if (listener != null) {
					listener.onLoadComplete(url, resource);
				}
			}

			@Override
			public void onLoadFailed(Drawable errorDrawable) {
				if (listener != null) {
					listener.onLoadFailed(url);
				}
			}

			@Override
			protected void onResourceCleared(Drawable placeholder) {
				// Called when Glide clears this target, for example when the next loadImage on the
				// same view clears it first.
				view.setImageDrawable(placeholder);
			}
		});
	}

	/** Loads the bitmap only, for saving or sharing. */
	public void loadImage(final String url, final LoadListener listener) {
		// With no URL the listener is told synchronously, and no Glide request is made.
		if (url == null || url.length() == 0) {
			if (listener != null) {
				listener.onLoadFailed(url);
			}
			return;
		}
		request(url).into(new CustomTarget<Bitmap>() {
			@Override
			public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
				if (listener != null) {
					listener.onLoadComplete(url, resource);
				}
			}

			@Override
			public void onLoadFailed(Drawable errorDrawable) {
				if (listener != null) {
					listener.onLoadFailed(url);
				}
			}

			// Kept empty: this target has no view to reset when Glide clears it.
			@Override
			public void onLoadCleared(Drawable placeholder) {
			}
		});
	}

	private RequestBuilder<Bitmap> request(String url) {
		// Both loading paths build their request here, so each one decodes to a Bitmap and not to
		// a Drawable.
		return Glide.with(appContext).asBitmap().load(url);
	}
}
