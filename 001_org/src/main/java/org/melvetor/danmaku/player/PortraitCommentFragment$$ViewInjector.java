/*
 * Fills a PortraitCommentFragment's five view fields from a source and later clears them. Call
 * inject before the fragment touches any of these fields, and reset once its views are gone.
 */
package org.melvetor.danmaku.player;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import butterknife.ButterKnife;

import org.evvovo.fungolive.R;
import org.melvetor.danmaku.view.ResizeLayout;

/**
 * Binds PortraitCommentFragment's comment list, resize root, comment area, input and send button
 * from the source view.
 */
public class PortraitCommentFragment$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, which fails rather than returning null when the id
   * is absent; the quoted text names the field in that failure. A view of another class fails at
   * its cast.
   */
  public static void inject(ButterKnife.Finder finder, final org.melvetor.danmaku.player.PortraitCommentFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.comment_list, "field 'commentListView'");
    target.commentListView = (ListView) view;
    view = finder.findRequiredView(source, R.id.root_layout, "field 'rootLayout'");
    target.rootLayout = (ResizeLayout) view;
    view = finder.findRequiredView(source, R.id.comment_area, "field 'commentArea'");
    target.commentArea = view;
    view = finder.findRequiredView(source, R.id.give_comment, "field 'inputCommentView'");
    target.inputCommentView = (EditText) view;
    view = finder.findRequiredView(source, R.id.send_button, "field 'sendButton'");
    target.sendButton = (ImageButton) view;
  }

  /**
   * Drops the fragment's references to the released views, so every field reads null until inject
   * runs again.
   */
  public static void reset(org.melvetor.danmaku.player.PortraitCommentFragment target) {
    target.commentListView = null;
    target.rootLayout = null;
    target.commentArea = null;
    target.inputCommentView = null;
    target.sendButton = null;
  }
}
