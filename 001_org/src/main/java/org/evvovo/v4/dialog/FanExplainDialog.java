/*
 * A fixed explanation dialog from the dialog_fan_explain layout; its spv_check button closes it.
 */
package org.evvovo.v4.dialog;

import androidx.fragment.app.FragmentActivity;

import org.evvovo.common.dialog.BaseDialog;
import org.evvovo.fungolive.R;

public class FanExplainDialog extends BaseDialog {

    public FanExplainDialog() {
        setLayoutId(R.layout.dialog_fan_explain);
    }

    @Override
    protected void initView() {
        super.initView();
        mViewHolder.getView(R.id.spv_check).setOnClickListener(v -> dismiss());
    }

    /**
     * This override only delegates unchanged to BaseDialog.show.
     */
    @Override
    public void show(FragmentActivity activity) {
        super.show(activity);
    }
}
