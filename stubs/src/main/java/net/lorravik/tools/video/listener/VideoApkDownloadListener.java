package net.lorravik.tools.video.listener;

/** Stand-in for the lorravik video-ad SDK (not served): listener of an ad's APK download. */
public interface VideoApkDownloadListener {
}
