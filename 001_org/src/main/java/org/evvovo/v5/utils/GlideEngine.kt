/*
 * Gives EasyPhotos one shared engine; loadPhoto starts a Glide request bound to the given context.
 */
package org.evvovo.v5.utils

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.huantansheng.easyphotos.engine.ImageEngine

/**
 * The EasyPhotos album's image engine: photos are loaded with Glide.
 */
class GlideEngine private constructor() : ImageEngine {

    companion object {
        /**
         * Built on the first getInstance call; Kotlin's default synchronized lazy yields one
         * instance.
         */
        private val INSTANCE by lazy { GlideEngine() }

        @JvmStatic
        fun getInstance(): GlideEngine = INSTANCE
    }

    override fun loadPhoto(context: Context, uri: Uri, imageView: ImageView) {
        Glide.with(context).load(uri).into(imageView)
    }
}
