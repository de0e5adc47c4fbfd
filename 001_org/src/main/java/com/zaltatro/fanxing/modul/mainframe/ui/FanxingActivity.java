package com.zaltatro.fanxing.modul.mainframe.ui;

import android.os.Bundle;

import com.zaltatro.fanxing.core.common.base.BaseActivity;

/** The module's main screen (FanxingManager.goMainUi): the live hall. */
public class FanxingActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// No layout resource: the list view is built in code and loads its data itself.
		setContentView(new LiveHallListView(this));
	}
}
