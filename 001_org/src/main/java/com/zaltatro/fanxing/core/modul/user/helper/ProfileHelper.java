/*
 * Shows the profile editing dialogs of one activity and passes each confirmed value to the
 * listener given by setListener. Only one dialog is kept at a time: show dismisses the previous
 * one before opening the next, and release dismisses it and drops the listener. The avatar choice
 * does not come back here. It starts the camera with request code 12 or the gallery picker with
 * 11, and the image returns through the activity's onActivityResult. Nickname and location pass on
 * only non-empty trimmed text.
 */
package com.zaltatro.fanxing.core.modul.user.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.EditText;

import com.zaltatro.fanxing.core.common.utils.CameraHelper;

/**
 * The profile editors: avatar source (camera 12 / gallery 11, results to the screen's
 * onActivityResult), nickname, sex and location; the chosen values go to the listener.
 */
public class ProfileHelper {

	/**
	 * Labels in the order of the sex picker's indexes 0, 1, 2; the picker passes the chosen label
	 * itself to the listener, not its index.
	 */
	static final String[] SEX = { "保密", "男", "女" };

	private final Activity activity;
	private ProfileEditListener listener;
	private Dialog dialog;

	public ProfileHelper(Activity activity) {
		this.activity = activity;
	}

	public void setListener(ProfileEditListener listener) {
		this.listener = listener;
	}

	/**
	 * Replacing rather than stacking keeps dialog pointing at the one that release must dismiss;
	 * for a finishing activity the dialog is stored but not shown.
	 */
	private void show(Dialog d) {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		dialog = d;
		if (!activity.isFinishing()) {
			d.show();
		}
	}

	/** Camera or gallery for a new avatar. */
	public void showPhotoOptions() {
		show(new AlertDialog.Builder(activity).setItems(new String[] { "拍照", "从相册选择" },
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						if (which == 0) {
							CameraHelper.startCapture(activity, 12);
						} else {
							Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
							// A failure to start the picker is caught and only printed, so the tap
							// then has no effect.
							try {
								activity.startActivityForResult(intent, 11);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				}).create());
	}

	public void showPhotoPicker() {
		showPhotoOptions();
	}

	public void showSexPicker(int current) {
		// Out-of-range values are clamped, so -1 preselects index 0 and 5 preselects index 2.
		show(new AlertDialog.Builder(activity).setSingleChoiceItems(SEX, Math.max(0, Math.min(2, current)),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						d.dismiss();
						if (listener != null) {
							listener.onSexChanged(SEX[which]);
						}
					}
				}).create());
	}

	public void showNicknameEditor(String nickname) {
		final EditText edit = new EditText(activity);
		edit.setText(nickname);
		show(new AlertDialog.Builder(activity).setTitle("修改昵称").setView(edit)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						// Whitespace-only input trims to empty and is dropped without a callback,
						// though the dialog still closes.
						String value = edit.getText().toString().trim();
						if (value.length() > 0 && listener != null) {
							listener.onNicknameChanged(value);
						}
					}
				}).setNegativeButton("取消", null).create());
	}

	public void showLocationPicker() {
		final EditText edit = new EditText(activity);
		show(new AlertDialog.Builder(activity).setTitle("所在地").setView(edit)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						String value = edit.getText().toString().trim();
						if (value.length() > 0 && listener != null) {
							listener.onLocationChanged(value);
						}
					}
				}).setNegativeButton("取消", null).create());
	}

	public void release() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		// With the listener dropped, a dialog click that arrives after release reaches no one.
		dialog = null;
		listener = null;
	}
}
