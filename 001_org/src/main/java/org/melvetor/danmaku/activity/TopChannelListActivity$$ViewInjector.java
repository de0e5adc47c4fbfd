/*
 * Binds the activity's channel list: inject finds the required R.id.channellist view in the source
 * and casts it into channelView, and reset clears that reference.
 */
package org.melvetor.danmaku.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import org.evvovo.fungolive.R;

public class TopChannelListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TopChannelListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.channellist, "field 'channelView'");
    target.channelView = (ListView) view;
  }

  public static void reset(TopChannelListActivity target) {
    target.channelView = null;
  }
}
