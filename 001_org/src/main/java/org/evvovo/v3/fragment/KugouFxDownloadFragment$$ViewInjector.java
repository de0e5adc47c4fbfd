/*
 * ButterKnife binder for KugouFxDownloadFragment. inject finds five required views by id in source
 * and assigns them to the target's fields. It casts only the progress bar and the message text;
 * the button, download area and description stay plain Views. reset nulls the same five fields.
 */
package org.evvovo.v3.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.evvovo.fungolive.R;

public class KugouFxDownloadFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final KugouFxDownloadFragment target, Object source) {
    View view;
    // A missing id fails here, and the error names the field.
    view = finder.findRequiredView(source, R.id.download_progress, "field 'mProgressbar'");
    target.mProgressbar = (ProgressBar) view;
    view = finder.findRequiredView(source, R.id.download_message, "field 'mMessageView'");
    target.mMessageView = (TextView) view;
    view = finder.findRequiredView(source, R.id.download_btn, "field 'btn'");
    target.btn = view;
    view = finder.findRequiredView(source, R.id.download_view, "field 'vDownload'");
    target.vDownload = view;
    view = finder.findRequiredView(source, R.id.desc, "field 'vDesc'");
    target.vDesc = view;
  }

  public static void reset(KugouFxDownloadFragment target) {
    target.mProgressbar = null;
    target.mMessageView = null;
    target.btn = null;
    target.vDownload = null;
    target.vDesc = null;
  }
}
