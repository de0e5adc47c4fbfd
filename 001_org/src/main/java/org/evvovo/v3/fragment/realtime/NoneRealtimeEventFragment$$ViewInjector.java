/*
 * ButterKnife binder that finds the events ListView by id for NoneRealtimeEventFragment; reset
 * sets it back to null.
 */
package org.evvovo.v3.fragment.realtime;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import org.evvovo.fungolive.R;

public class NoneRealtimeEventFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final NoneRealtimeEventFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.events_list, "field 'vEvents'");
    target.vEvents = (ListView) view;
  }

  public static void reset(NoneRealtimeEventFragment target) {
    target.vEvents = null;
  }
}
