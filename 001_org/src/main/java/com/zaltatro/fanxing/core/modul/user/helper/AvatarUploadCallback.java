package com.zaltatro.fanxing.core.modul.user.helper;

/**
 * Result of a picture upload (ImageUploadHelper): the uploaded file's URL and size, or the error.
 * The screens answer it under two names; the upload calls onUploadSuccess / onUploadFailed, which
 * hand on to onAvatarUploaded / onAvatarUploadError unless a screen answers them itself.
 */
public interface AvatarUploadCallback {

	/**
	 * A screen overriding onUploadSuccess replaces this hand-on, so its onAvatarUploaded is then
	 * not called.
	 */
	default void onUploadSuccess(String fileUrl, long fileSize) {
		onAvatarUploaded(fileUrl, fileSize);
	}

	default void onUploadFailed(String message) {
		onAvatarUploadError(message);
	}

	/**
	 * Empty by default, so a result no screen answers is dropped.
	 */
	default void onAvatarUploaded(String fileUrl, long fileSize) {
	}

	default void onAvatarUploadError(String message) {
	}
}
