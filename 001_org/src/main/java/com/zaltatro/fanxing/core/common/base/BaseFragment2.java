package com.zaltatro.fanxing.core.common.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import de.greenrobot.event.EventBus;

/** Base fragment of the module: keeps its activity at hand and hears the module's EventBus. */
public abstract class BaseFragment2 extends Fragment {

	protected Activity activity;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (context instanceof Activity) {
			activity = (Activity) context;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getActivity covers the case where onAttach received a context that is not an Activity.
		if (activity == null) {
			activity = getActivity();
		}
		try {
			EventBus.getDefault().register(this);
		} catch (RuntimeException e) {
			// a fragment without onEvent* methods hears nothing
		}
	}

	@Override
	public void onDestroy() {
		// isRegistered covers the case where register threw in onCreate.
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
		super.onDestroy();
	}
}
