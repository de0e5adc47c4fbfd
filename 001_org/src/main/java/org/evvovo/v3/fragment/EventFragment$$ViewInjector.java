/*
 * Binds the events_list ListView from the given source to the fragment's vEventList field, failing
 * when it is absent, and reset clears the field again.
 */
package org.evvovo.v3.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import org.evvovo.fungolive.R;

public class EventFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final org.evvovo.v3.fragment.EventFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.events_list, "field 'vEventList'");
    target.vEventList = (ListView) view;
  }

  public static void reset(org.evvovo.v3.fragment.EventFragment target) {
    target.vEventList = null;
  }
}
