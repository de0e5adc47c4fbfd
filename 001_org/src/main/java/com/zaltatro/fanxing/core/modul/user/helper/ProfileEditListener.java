package com.zaltatro.fanxing.core.modul.user.helper;

/** The profile fields the user changed through ProfileHelper's pickers (and the avatar upload). */
public interface ProfileEditListener extends AvatarUploadCallback {
	void onNicknameChanged(String nickname);

	/**
	 * Gets the picked entry of ProfileHelper.SEX, not its index.
	 */
	void onSexChanged(String sex);

	void onLocationChanged(String location);
}
