/*
 * Looks up each of the report screen's views by id, assigns them to the activity's package-private
 * fields, and sets those fields back to null on unbind. The one-argument constructor searches the
 * window's decor view, so it must run after the content view has been set. Each lookup uses
 * ButterKnife's required-view helpers, which throw when an id is missing or a view has the wrong
 * type, naming the field in the message.
 */
package org.evvovo.v5.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.evvovo.fungolive.R;

public class WithdrawalComplaintActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can clear the fields; it is null once unbound.
   */
  private WithdrawalComplaintActivity target;

  public WithdrawalComplaintActivity_ViewBinding(WithdrawalComplaintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalComplaintActivity_ViewBinding(WithdrawalComplaintActivity target, View source) {
    this.target = target;

    target.reportTextView = Utils.findRequiredViewAsType(source, R.id.reportId, "field 'reportTextView'", TextView.class);
    target.reportInfoTextView = Utils.findRequiredViewAsType(source, R.id.reportInfo, "field 'reportInfoTextView'", TextView.class);
    target.reportContentLayout = Utils.findRequiredView(source, R.id.reportContentLayout, "field 'reportContentLayout'");
    target.reportRecycleView = Utils.findRequiredViewAsType(source, R.id.reportRecycleView, "field 'reportRecycleView'", RecyclerView.class);
    target.appnameTextView = Utils.findRequiredViewAsType(source, R.id.appname, "field 'appnameTextView'", TextView.class);
    target.backBtn = Utils.findRequiredView(source, R.id.back_button, "field 'backBtn'");
    target.submitBtn = Utils.findRequiredView(source, R.id.submit, "field 'submitBtn'");
    target.llReportUser = Utils.findRequiredViewAsType(source, R.id.llReportUser, "field 'llReportUser'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WithdrawalComplaintActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a later unbind fails at the check above.
    this.target = null;

    target.reportTextView = null;
    target.reportInfoTextView = null;
    target.reportContentLayout = null;
    target.reportRecycleView = null;
    target.appnameTextView = null;
    target.backBtn = null;
    target.submitBtn = null;
    target.llReportUser = null;
  }
}
