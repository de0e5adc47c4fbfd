/*
 * Binds R.id.schedulelist from source into ScheduleFragment.scheduleListView and fails if it is
 * absent or not a ListView. reset nulls that field again, which ScheduleFragment does from
 * onDestroyView.
 */
package org.evvovo.v3.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import org.evvovo.fungolive.R;

public class ScheduleFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final org.evvovo.v3.fragment.ScheduleFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.schedulelist, "field 'scheduleListView'");
        target.scheduleListView = (ListView) view;
    }

    public static void reset(org.evvovo.v3.fragment.ScheduleFragment target) {
        target.scheduleListView = null;
    }
}
