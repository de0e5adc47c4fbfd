/*
 * Kotlin extension functions on ImageView that load images with Glide, overloaded on a Context, a
 * Fragment or the view itself, which decides which lifecycle Glide binds the request to. The
 * category helpers (live, avatar, love show, small video) all forward to
 * loadWithPlaceHolderAndError, each with its own default drawable. loadImageChannel shows a fixed
 * frame drawable for static-frame items and otherwise loads the cover like loadImageLive.
 */
package org.evvovo.v5.utils

import android.content.Context
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import org.evvovo.fungolive.R
import org.evvovo.v4.bean.BaseVideoInfo

fun ImageView.loadImageChannel(context: Context, info: BaseVideoInfo) {
    // For a static frame, coverUrl is ignored and the bundled frame drawable is loaded, with
    // live_default shown while loading and on error.
    if (info.isStaticFrame) {
        Glide.with(context)
            .load(R.drawable.live_default_block_frame)
            .error(R.drawable.live_default)
            .placeholder(R.drawable.live_default)
            .into(this)
    } else {
        loadImageLive(context, info.coverUrl)
    }
}

fun ImageView.loadImageChannel(fragment: Fragment, info: BaseVideoInfo) {
    if (info.isStaticFrame) {
        // Glide.with(fragment) ties the request to the fragment's lifecycle, so loading pauses and
        // clears along with that fragment and not with the whole activity.
        Glide.with(fragment)
            .load(R.drawable.live_default_block_frame)
            .error(R.drawable.live_default)
            .placeholder(R.drawable.live_default)
            .into(this)
    } else {
        loadImageLive(fragment, info.coverUrl)
    }
}


fun ImageView.loadImageLive(context: Context, url: String?) {
    // live_default serves as both placeholder and error image for live covers.
    loadWithPlaceHolderAndError(context, url, R.drawable.live_default)
}

fun ImageView.loadImageLive(fragment: Fragment, url: String?) {
    loadWithPlaceHolderAndError(fragment, url, R.drawable.live_default)
}


fun ImageView.loadImageAvatar(context: Context, url: String?) {
    // Avatars fall back to img_love_head_default both while loading and when the url is null or
    // fails.
    loadWithPlaceHolderAndError(context, url, R.drawable.img_love_head_default)
}

fun ImageView.loadImageAvatar(fragment: Fragment, url: String?) {
    loadWithPlaceHolderAndError(fragment, url, R.drawable.img_love_head_default)
}

fun ImageView.loadLoveShow(context: Context, url: String?) {
    loadWithPlaceHolderAndError(context, url, R.drawable.live_xiaoai_default)
}

fun ImageView.loadLoveShow(fragment: Fragment, url: String?) {
    loadWithPlaceHolderAndError(fragment, url, R.drawable.live_xiaoai_default)
}

fun ImageView.loadSmallVideo(context: Context, url: String?) {
    loadWithPlaceHolderAndError(context, url, R.drawable.live_shipin_default)
}

fun ImageView.loadSmallVideo(fragment: Fragment, url: String?) {
    loadWithPlaceHolderAndError(fragment, url, R.drawable.live_shipin_default)
}

fun ImageView.loadWithoutPlaceHolder(context: Context, url: String?) {
    // No placeholder or error drawable is set here, so no fallback image is supplied during
    // loading or on failure.
    Glide.with(context)
        .load(url)
        .into(this)
}

fun ImageView.loadWithoutPlaceHolder(fragment: Fragment, url: String?) {
    Glide.with(fragment)
        .load(url)
        .into(this)
}

fun ImageView.loadWithoutPlaceHolder(url: String?) {
    // Glide.with(view) looks up the fragment or activity hosting the view to scope the request.
    Glide.with(this)
        .load(url)
        .into(this)
}

fun ImageView.loadWithPlaceHolder(url: String?, holder: Int) {
    // holder is set only as the placeholder, with no separate error drawable.
    Glide.with(this)
        .load(url)
        .placeholder(holder)
        .into(this)
}

fun ImageView.loadWithPlaceHolder(context: Context, url: String?, holder: Int) {
    Glide.with(context)
        .load(url)
        .placeholder(holder)
        .into(this)
}

fun ImageView.loadWithPlaceHolder(fragment: Fragment, url: String?, holder: Int) {
    Glide.with(fragment)
        .load(url)
        .placeholder(holder)
        .into(this)
}

fun ImageView.loadWithPlaceHolderAndError(context: Context, url: String?, holder: Int) {
    // The same resource is used for both states, so a null url, a failed load and a pending load
    // all show holder.
    Glide.with(context)
        .load(url)
        .error(holder)
        .placeholder(holder)
        .into(this)
}

fun ImageView.loadWithPlaceHolderAndError(fragment: Fragment, url: String?, holder: Int) {
    Glide.with(fragment)
        .load(url)
        .error(holder)
        .placeholder(holder)
        .into(this)
}
