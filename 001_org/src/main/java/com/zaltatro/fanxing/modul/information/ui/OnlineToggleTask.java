package com.zaltatro.fanxing.modul.information.ui;

/** Sets the online switch without firing its listener, then listens again. */
final class OnlineToggleTask implements Runnable {
	private final MyInformationActivity activity;
	private final boolean checked;

	OnlineToggleTask(MyInformationActivity activity, boolean checked) {
		this.activity = activity;
		this.checked = checked;
	}

	@Override
	public void run() {
		// With the listener still set, setChecked would fire it and start another change of the
		// online mode.
		activity.onlineSwitch.setOnCheckedChangeListener(null);
		activity.onlineSwitch.setChecked(checked);
		activity.onlineSwitch.setOnCheckedChangeListener(activity.onlineCheckListener);
	}
}
