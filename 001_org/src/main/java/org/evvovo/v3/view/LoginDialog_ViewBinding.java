/*
 * Binds a login dialog's hint, agreement text, content container and login-option views by id. It
 * sends clicks from five views to the dialog's single onClick through debouncing listeners, so
 * onClick must tell them apart by the view passed. Each clicked view is kept in a field so unbind
 * can detach its listener. unbind also clears the dialog's bound fields.
 */
package org.evvovo.v3.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.evvovo.fungolive.R;

public class LoginDialog_ViewBinding implements Unbinder {
  private LoginDialog target;

  private View view2131427480;

  private View view2131429799;

  private View view2131429800;

  private View view2131427735;

  private View view2131427847;

  public LoginDialog_ViewBinding(LoginDialog target) {
    // Without an explicit root, lookups run under the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LoginDialog_ViewBinding(final LoginDialog target, View source) {
    this.target = target;

    View view;
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.login_hint, "field 'tvHint'", TextView.class);
    // weixinView is bound as a plain View, while qqView and xiaomiView are cast to ImageView.
    // castView throws if the view found has another type.
    view = Utils.findRequiredView(source, R.id.weixinlogin, "field 'weixinView' and method 'onClick'");
    target.weixinView = view;
    view2131427480 = view;
    // The debouncing listener drops repeated clicks that arrive before it is re-enabled, so
    // onClick is not run twice for one fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qqlogin, "field 'qqView' and method 'onClick'");
    target.qqView = Utils.castView(view, R.id.qqlogin, "field 'qqView'", ImageView.class);
    view2131429799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiaomilogin, "field 'xiaomiView' and method 'onClick'");
    target.xiaomiView = Utils.castView(view, R.id.xiaomilogin, "field 'xiaomiView'", ImageView.class);
    view2131429800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", RelativeLayout.class);
    target.mTvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'mTvAgreement'", TextView.class);
    // The close and phone-login views are not stored on the dialog, only kept here for unbinding.
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    view2131427735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phoneLogin, "method 'onClick'");
    view2131427847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginDialog target = this.target;
    // Unbinding is allowed once. The target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHint = null;
    target.weixinView = null;
    target.qqView = null;
    target.xiaomiView = null;
    target.contentLl = null;
    target.mTvAgreement = null;

    // Detaching the listeners stops the views from reaching the dialog through the captured target
    // after unbind.
    view2131427480.setOnClickListener(null);
    view2131427480 = null;
    view2131429799.setOnClickListener(null);
    view2131429799 = null;
    view2131429800.setOnClickListener(null);
    view2131429800 = null;
    view2131427735.setOnClickListener(null);
    view2131427735 = null;
    view2131427847.setOnClickListener(null);
    view2131427847 = null;
  }
}
