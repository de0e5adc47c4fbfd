/*
 * Wraps Glide behind one shared instance, so screens load remote images, bundled resources,
 * avatars and channel covers through a single place. Each public load first gets a RequestManager
 * from requestManager, which uses the owner, then the view's context, then the application
 * context. It returns without loading when none is usable or the target view is null.
 * DisplayImageOptions are turned into Glide RequestOptions by requestOptions. Loads that report
 * back use ImageLoadCallback, either while also showing the image in a view or through a bare
 * CustomTarget that never touches a view.
 */
package org.melvetor.danmaku.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import org.evvovo.common.core.AppCore;
import org.evvovo.fungolive.R;
import org.evvovo.v4.bean.BaseVideoInfo;

/**
 * The app's image loading, through Glide. The first argument of each load names what the load
 * lives with: a Fragment, an Activity, a View or a Context (null: the image view, or the app).
 */
public class ImageLoader {

    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /** result of a load without a view, or of a load that reports back */
    public abstract static class ImageLoadCallback {
        /**
         * Receives the decoded bitmap; onFailure does nothing by default, so a caller may override
         * only success.
         */
        public abstract void onSuccess(Bitmap bitmap);

        public void onFailure() {
        }
    }

    public void loadImage(Object owner, String url, ImageView imageView) {
        loadImage(owner, url, imageView, null, null);
    }

    public void loadImage(Object owner, String url, ImageView imageView, DisplayImageOptions options) {
        loadImage(owner, url, imageView, options, null);
    }

    /** shows the image in the view and also reports the bitmap (or the failure) */
    public void loadImage(Object owner, String url, final ImageView imageView, final DisplayImageOptions options,
                          final ImageLoadCallback callback) {
        // The view is passed so that a null or unrecognised owner falls back to the view's own
        // context.
        RequestManager rm = requestManager(owner, imageView);
        if (rm == null || imageView == null) {
            return;
        }
        // An empty or null URL never reaches Glide. The empty-URL image is set directly when one
        // is configured, and the callback hears a failure, the same as for a failed download.
        if (TextUtils.isEmpty(url)) {
            if (options != null && options.imageForEmptyUri != 0) {
                imageView.setImageResource(options.imageForEmptyUri);
            }
            if (callback != null) {
                callback.onFailure();
            }
            return;
        }
        // Without a callback the plain drawable request is enough, and Glide sizes it to the view.
        if (callback == null) {
            rm.load(url).apply(requestOptions(options)).into(imageView);
            return;
        }
        // Decoded at original size, as the old CustomTarget did, so a view that is still GONE does
        // not wait for a layout size.
        rm.asBitmap().load(url).apply(requestOptions(options)).override(Target.SIZE_ORIGINAL).into(new BitmapImageViewTarget(imageView) {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                super.onLoadStarted(placeholder);
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // Calling super first lets BitmapImageViewTarget put the bitmap in the view before
                // the callback sees it. The failure path likewise shows the error drawable before
                // onFailure runs.
                super.onResourceReady(resource, transition);
                callback.onSuccess(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                callback.onFailure();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                super.onLoadCleared(placeholder);
            }
        });
    }

    public void loadImage(Object owner, String url, ImageLoadCallback callback) {
        loadImage(owner, url, (DisplayImageOptions) null, callback);
    }

    /** loads the bitmap without showing it */
    public void loadImage(Object owner, String url, DisplayImageOptions options, final ImageLoadCallback callback) {
        // No view exists here, so a null owner falls back to the application context from AppCore.
        RequestManager rm = requestManager(owner, null);
        if (rm == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            if (callback != null) {
                callback.onFailure();
            }
            return;
        }
        // Because no view holds the bitmap, clearing needs no cleanup, and the callback is the
        // only place the result goes.
        rm.asBitmap().load(url).apply(requestOptions(options)).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (callback != null) {
                    callback.onSuccess(resource);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (callback != null) {
                    callback.onFailure();
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /** a user's avatar, cropped to a circle */
    public void loadImageAvatar(Object owner, String url, ImageView imageView) {
        RequestManager rm = requestManager(owner, imageView);
        if (rm != null && imageView != null) {
            // No DisplayImageOptions apply here; only Glide's circle crop is used.
            rm.load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
        }
    }

    /** a live cover, cropped to fill the view */
    public void loadImageLive(Object owner, String url, ImageView imageView) {
        RequestManager rm = requestManager(owner, imageView);
        if (rm != null && imageView != null) {
            rm.load(url).apply(RequestOptions.centerCropTransform()).into(imageView);
        }
    }

    /**
     * A channel's cover; a channel that the block rules show as a still frame gets the bundled
     * block frame instead.
     */
    public void loadImageChannel(Object owner, BaseVideoInfo info, ImageView imageView) {
        if (info == null) {
            return;
        }
        // A static-frame channel gets the bundled block frame, with live_default shown while
        // loading and on error; any other channel loads its coverUrl like a live cover.
        if (info.isStaticFrame()) {
            RequestManager rm = requestManager(owner, imageView);
            if (rm != null && imageView != null) {
                rm.load(R.drawable.live_default_block_frame)
                        .apply(new RequestOptions().placeholder(R.drawable.live_default).error(R.drawable.live_default))
                        .into(imageView);
            }
        } else {
            loadImageLive(owner, info.coverUrl, imageView);
        }
    }

    public void loadImageResource(int resId, ImageView imageView) {
        RequestManager rm = requestManager(null, imageView);
        if (rm != null && imageView != null) {
            rm.load(resId).into(imageView);
        }
    }

    /** a channel logo with rounded corners of radiusDp */
    public void loadImageForRoundCornerWithChannelIcon(Object owner, String url, ImageView imageView, float radiusDp) {
        RequestManager rm = requestManager(owner, imageView);
        if (rm != null && imageView != null) {
            // The radius is converted from dp to pixels with the screen density and rounded. For
            // example, 4dp at density 2.75 gives 11 px. Math.max keeps it at least 1 px, since
            // Glide's RoundedCorners rejects a radius of 0. CenterCrop runs first, so the corners
            // are cut on the cropped image.
            int radius = Math.max(1, Math.round(radiusDp * imageView.getResources().getDisplayMetrics().density));
            rm.load(url).transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
        }
    }

    /** empties Glide's disk cache; call off the main thread */
    public void clearDiskCache(Context context) {
        Glide.get(context.getApplicationContext()).clearDiskCache();
    }

    private static RequestOptions requestOptions(DisplayImageOptions options) {
        RequestOptions ro = new RequestOptions();
        // Null options give an empty RequestOptions, which means Glide's defaults.
        if (options == null) {
            return ro;
        }
        if (options.imageOnLoading != 0) {
            ro = ro.placeholder(options.imageOnLoading);
        }
        if (options.imageOnFail != 0) {
            ro = ro.error(options.imageOnFail);
        }
        if (options.imageForEmptyUri != 0) {
            ro = ro.fallback(options.imageForEmptyUri);
        }
        // skipMemoryCache takes the inverse of cacheInMemory. A disabled disk cache maps to
        // DiskCacheStrategy.NONE, and an enabled one to AUTOMATIC.
        ro = ro.skipMemoryCache(!options.cacheInMemory)
                .diskCacheStrategy(options.cacheOnDisk ? DiskCacheStrategy.AUTOMATIC : DiskCacheStrategy.NONE);
        // Only RGB_565 changes the decode format; ARGB_8888 or any other config leaves Glide's
        // default.
        if (options.bitmapConfig == Bitmap.Config.RGB_565) {
            ro = ro.format(DecodeFormat.PREFER_RGB_565);
        }
        return ro;
    }

    /** null when the owner is gone (a destroyed activity, a detached fragment) */
    private static RequestManager requestManager(Object owner, View view) {
        // Fragment and Activity are tested before Context because an Activity is itself a Context;
        // testing Context first would bind the load to the application and lose the screen's
        // lifecycle. A fragment without a context is detached, so it yields null.
        if (owner instanceof Fragment) {
            Fragment f = (Fragment) owner;
            return f.getContext() == null ? null : Glide.with(f);
        }
        if (owner instanceof Activity) {
            Activity a = (Activity) owner;
            // Glide refuses to start a load for a destroyed activity, so a finishing or destroyed
            // one returns null and the caller skips the load.
            return a.isFinishing() || a.isDestroyed() ? null : Glide.with(a);
        }
        if (owner instanceof View) {
            return Glide.with((View) owner);
        }
        if (owner instanceof Context) {
            // A plain Context is swapped for the application context, so the load is not tied to
            // any screen and is not cancelled when one closes.
            return Glide.with(((Context) owner).getApplicationContext());
        }
        if (view != null) {
            Context c = view.getContext();
            // Without a usable owner the view's context stands in, with the same finishing or
            // destroyed check as for an Activity owner.
            if (c instanceof Activity && (((Activity) c).isFinishing() || ((Activity) c).isDestroyed())) {
                return null;
            }
            return Glide.with(view);
        }
        // This is the last resort for view-less loads without an owner. It returns null when
        // AppCore has no context, and callers then do nothing.
        Context app = AppCore.getApplicationContext();
        return app == null ? null : Glide.with(app);
    }
}
