/*
 * A bottom-anchored dialog with a feedback entry and a cancel button. Each button logs a
 * my_head_click analytics event with its own label.
 */
package org.evvovo.v4.dialog;

import android.view.View;

import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.common.dialog.BaseDialog;
import org.evvovo.fungolive.R;
import org.melvetor.danmaku.helper.Utils;

public class FeedBackDialog extends BaseDialog {

    public FeedBackDialog() {
        setLayoutId(R.layout.layout_dialog_feedback);
        hasBottomUP(true);
    }

    @Override
    protected void initView() {
        super.initView();
        View mHotFeedBack = mViewHolder.getView(R.id.tv_hot_feedback);
        View mCancelView = mViewHolder.getView(R.id.tv_cancel);
        // Opens the suggestion flow through Utils.giveSuggestion without calling dismiss, so the
        // dialog stays open afterwards.
        mHotFeedBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.giveSuggestion(getActivity());
                AnalyticsCore.getInstance().onEvent(getActivity(), "my_head_click", "意见反馈");
            }
        });
        // Only this button closes the dialog; it dismisses first and then logs the cancel event.
        mCancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FeedBackDialog.this.dismiss();
                AnalyticsCore.getInstance().onEvent(getActivity(), "my_head_click", "我要反馈-取消");
            }
        });
    }
}
