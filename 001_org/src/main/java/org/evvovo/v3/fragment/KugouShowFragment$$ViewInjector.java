/*
 * Binds the fragment's mWebView field to the layout view with id wv. inject finds it as a required
 * view in the source and casts it to ProgressWebView, and reset sets the field back to null.
 */
package org.evvovo.v3.fragment;

import android.view.View;

import butterknife.ButterKnife;

import org.evvovo.fungolive.R;
import org.melvetor.danmaku.view.ProgressWebView;

public class KugouShowFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final org.evvovo.v3.fragment.KugouShowFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv, "field 'mWebView'");
    target.mWebView = (ProgressWebView) view;
  }

  public static void reset(org.evvovo.v3.fragment.KugouShowFragment target) {
    target.mWebView = null;
  }
}
