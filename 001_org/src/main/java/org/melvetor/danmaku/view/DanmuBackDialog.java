/*
 * A plain message dialog: setContent stores the text shown in tv_content, the cancel view just
 * closes it, and the feedback view passes the hosting activity to Utils.giveSuggestion before
 * closing.
 */
package org.melvetor.danmaku.view;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.evvovo.common.dialog.BaseDialog;
import org.evvovo.fungolive.R;
import org.melvetor.danmaku.helper.Utils;

public class DanmuBackDialog extends BaseDialog {
    /**
     * Defaults to an empty string, so initView sets a blank message rather than null when
     * setContent was never called.
     */
    private String content = "";

    public DanmuBackDialog() {
        setLayoutId(R.layout.common_dialog);
    }

    @Override
    protected void initView() {
        super.initView();
        TextView tvContent = (TextView) mViewHolder.getView(R.id.tv_content);
        tvContent.setText(content);
        mViewHolder.getView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mViewHolder.getView(R.id.tv_feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.giveSuggestion(getActivity());
                dismiss();
            }
        });
    }

    public void setContent(String c) {
        this.content = c;
        updateView();
    }

    @Override
    public void show(FragmentActivity activity) {
        super.show(activity);
    }
}
