/*
 * Binds the local-video folder screen's list, refresh button and progress bar to their fields by
 * id. inject finds each view through the finder, casting the list and progress bar and keeping the
 * button as a plain View, and reset sets all three back to null.
 */
package org.melvetor.danmaku.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import org.evvovo.fungolive.R;

public class LocalPlayerFolderActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final org.melvetor.danmaku.activity.LocalPlayerFolderActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.videolistfile, "field 'mFolderListView'");
    target.mFolderListView = (ListView) view;
    view = finder.findRequiredView(source, R.id.refresh_button, "field 'refreshButton'");
    target.refreshButton = view;
    view = finder.findRequiredView(source, R.id.refresh_progress, "field 'refreshProgressBar'");
    target.refreshProgressBar = (ProgressBar) view;
  }

  public static void reset(org.melvetor.danmaku.activity.LocalPlayerFolderActivity target) {
    target.mFolderListView = null;
    target.refreshButton = null;
    target.refreshProgressBar = null;
  }
}
