package com.zaltatro.fanxing.modul.mainframe.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** The live hall, for hosts on the support library (FanxingManager.newMainFragment). */
public class MainFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A new list view on each view creation, so each one requests the live hall again.
		return new LiveHallListView(getActivity());
	}
}
