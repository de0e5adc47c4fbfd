/*
 * Binds the event_upcoming_list ListView from the given source to the fragment's eventView field,
 * failing when it is absent, and reset clears the field again.
 */
package org.evvovo.v3.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import org.evvovo.fungolive.R;

public class EventUpcomingFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final org.evvovo.v3.fragment.EventUpcomingFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.event_upcoming_list, "field 'eventView'");
    target.eventView = (ListView) view;
  }

  public static void reset(org.evvovo.v3.fragment.EventUpcomingFragment target) {
    target.eventView = null;
  }
}
