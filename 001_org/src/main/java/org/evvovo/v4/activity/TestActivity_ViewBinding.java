/*
 * Finds the six views TestActivity needs in a root view and stores them in its fields, then clears
 * them again on unbind. The one-argument constructor uses the window's decor view as the root.
 * Each binding can be unbound only once.
 */
package org.evvovo.v4.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;

import org.evvovo.fungolive.R;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  public TestActivity_ViewBinding(TestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestActivity_ViewBinding(TestActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has a different type, and its
    // error message names the field quoted here.
    target.mFlowHistoryTags = Utils.findRequiredViewAsType(source, R.id.flow_history_tags, "field 'mFlowHistoryTags'", TagFlowLayout.class);
    target.mEditInput = Utils.findRequiredViewAsType(source, R.id.edit_input, "field 'mEditInput'", EditText.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mLlAction = Utils.findRequiredViewAsType(source, R.id.ll_action, "field 'mLlAction'", LinearLayout.class);
    target.adLayout = Utils.findRequiredViewAsType(source, R.id.frame_ad_layout, "field 'adLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TestActivity target = this.target;
    // this.target is nulled just below, so this check makes a second call fail instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlowHistoryTags = null;
    target.mEditInput = null;
    target.mIvHead = null;
    target.mTvTip = null;
    target.mLlAction = null;
    target.adLayout = null;
  }
}
