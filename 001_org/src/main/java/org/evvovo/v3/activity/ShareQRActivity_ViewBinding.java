/*
 * Binds the share screen's back button, two title texts and progress web view from the window's
 * view tree into ShareQRActivity fields, and clears them again on unbind. The one-argument
 * constructor searches the activity's decor view, and each lookup fails at once if the id is
 * missing or the view has another type.
 */
package org.evvovo.v3.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.evvovo.fungolive.R;
import org.melvetor.danmaku.view.ProgressWebView;

public class ShareQRActivity_ViewBinding implements Unbinder {
  private ShareQRActivity target;

  public ShareQRActivity_ViewBinding(ShareQRActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareQRActivity_ViewBinding(ShareQRActivity target, View source) {
    this.target = target;

    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", ImageButton.class);
    target.app_title = Utils.findRequiredViewAsType(source, R.id.appname, "field 'app_title'", TextView.class);
    target.share_records = Utils.findRequiredViewAsType(source, R.id.title_share, "field 'share_records'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'mWebView'", ProgressWebView.class);
  }

  @Override
  public void unbind() {
    ShareQRActivity target = this.target;
    // Clearing target first means a second unbind call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.app_title = null;
    target.share_records = null;
    target.mWebView = null;
  }
}
