/*
 * ButterKnife binder for PayFragment, the screen for choosing a payment channel and an amount.
 * inject finds eleven required views by id in source and assigns them to the target. The Alipay
 * and WeChat options and the focus view stay plain Views. The fixed amounts (20, 50, 100, 200 and
 * 500) are TextViews, the custom amount is an EditText and the back control is an ImageButton.
 * reset nulls all eleven fields.
 */
package org.evvovo.v3.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.evvovo.fungolive.R;

public class PayFragment$$ViewInjector {
  /**
   * Each lookup fails if its id is missing from source, with the error naming the field, and a
   * view of the wrong class fails at the cast.
   */
  public static void inject(ButterKnife.Finder finder, final PayFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pay_alipay, "field 'alipayView'");
    target.alipayView = view;
    view = finder.findRequiredView(source, R.id.pay_wechat, "field 'wechatView'");
    target.wechatView = view;
    view = finder.findRequiredView(source, R.id.pay_20, "field 'pay20View'");
    target.pay20View = (TextView) view;
    view = finder.findRequiredView(source, R.id.pay_50, "field 'pay50View'");
    target.pay50View = (TextView) view;
    view = finder.findRequiredView(source, R.id.pay_100, "field 'pay100View'");
    target.pay100View = (TextView) view;
    view = finder.findRequiredView(source, R.id.pay_200, "field 'pay200View'");
    target.pay200View = (TextView) view;
    view = finder.findRequiredView(source, R.id.pay_500, "field 'pay500View'");
    target.pay500View = (TextView) view;
    view = finder.findRequiredView(source, R.id.pay_other, "field 'payOtherView'");
    // The custom-amount field must be an EditText in the layout, because the user types into it.
    target.payOtherView = (EditText) view;
    view = finder.findRequiredView(source, R.id.pay_back, "field 'backButton'");
    target.backButton = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.focus_view, "field 'focusView'");
    target.focusView = view;
    view = finder.findRequiredView(source, R.id.yiyuan_desc, "field 'descView'");
    // descView is bound to the yiyuan_desc id even though the field is named descView.
    target.descView = (TextView) view;
  }

  /**
   * Clears every injected field so the fragment stops holding views once its layout is gone.
   */
  public static void reset(PayFragment target) {
    target.alipayView = null;
    target.wechatView = null;
    target.pay20View = null;
    target.pay50View = null;
    target.pay100View = null;
    target.pay200View = null;
    target.pay500View = null;
    target.payOtherView = null;
    target.backButton = null;
    target.focusView = null;
    target.descView = null;
  }
}
