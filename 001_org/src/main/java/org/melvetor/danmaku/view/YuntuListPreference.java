/*
 * Replaces the list preference's default row view with the yuntu_preference layout, inflated
 * through the context kept at construction.
 */
package org.melvetor.danmaku.view;

import android.content.Context;
import android.preference.ListPreference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.evvovo.fungolive.R;

public class YuntuListPreference extends ListPreference {
	private Context mContext;

	public YuntuListPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
	}

	public YuntuListPreference(Context context) {
		super(context, null);
		this.mContext = context;
	}

	@Override
	protected View onCreateView(ViewGroup parent) {
		LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent, so the root's layout parameters are not resolved against the
		// preference list.
		View ret = mInflater.inflate(R.layout.yuntu_preference, null);

		return ret;
	}

}
