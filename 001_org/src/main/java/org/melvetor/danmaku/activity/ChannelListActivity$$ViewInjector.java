/*
 * Binds four ChannelListActivity view fields to views looked up by id in the given source, casting
 * each to its field's type. Each lookup goes through findRequiredView with a description naming
 * the field, so a missing view fails at that lookup and reports the field.
 */
package org.melvetor.danmaku.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.evvovo.fungolive.R;
import org.evvovo.v3.view.GridViewWithHeaderAndFooter;

public class ChannelListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ChannelListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.channelgridlist, "field 'channelGridView'");
    target.channelGridView = (GridViewWithHeaderAndFooter) view;
    view = finder.findRequiredView(source, R.id.channellist, "field 'channelListView'");
    target.channelListView = (ListView) view;
    view = finder.findRequiredView(source, R.id.appname, "field 'titleName'");
    target.titleName = (TextView) view;
    view = finder.findRequiredView(source, R.id.change_btn, "field 'changButton'");
    target.changButton = (ImageButton) view;
  }

  /**
   * Clears the same four fields, so inject has to run again before they are used.
   */
  public static void reset(ChannelListActivity target) {
    target.channelGridView = null;
    target.channelListView = null;
    target.titleName = null;
    target.changButton = null;
  }
}
