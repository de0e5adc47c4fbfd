/*
 * Binds the activity's back button and message list from the source through ButterKnife's finder,
 * which fails naming the field if an id is absent; reset drops both references again.
 */
package org.melvetor.danmaku.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import butterknife.ButterKnife;

import org.evvovo.fungolive.R;

public class MessageActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final org.melvetor.danmaku.activity.MessageActivity target, Object source) {
    View view = finder.findRequiredView(source, R.id.back_button, "field 'backButton'");
    target.backButton = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.message_list, "field 'messageListView'");
    target.messageListView = (ListView) view;
  }

  public static void reset(org.melvetor.danmaku.activity.MessageActivity target) {
    target.backButton = null;
    target.messageListView = null;
  }
}
