/*
 * Shows a tip dialog with a title, scrollable content and optional confirm and cancel buttons,
 * whose text, visibility and click handlers come from setters or from a JSON config. Button clicks
 * are only forwarded to the listeners; the dialog does not close on its own. show does nothing
 * while the config's needShow flag is false.
 */
package org.evvovo.v4.dialog;

import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.evvovo.common.dialog.BaseDialog;
import org.evvovo.fungolive.R;
import org.json.JSONObject;

public class SimpleTipDialog extends BaseDialog {

    /**
     * Changed only by parseConfig; when false, show returns without displaying anything.
     */
    private boolean needShow = true;

    public SimpleTipDialog() {
        setLayoutId(R.layout.dialog_withdrawal_rules);
    }

    /**
     * titleStr and contentStr stay null until setContentStr or parseConfig sets them; the button
     * texts have defaults.
     */
    private String titleStr;
    private String checkStr = "确定";
    private String cancelStr = "我知道了";
    private String contentStr;

    @Override
    protected void initView() {
        super.initView();
        // Each button's visibility depends on both its flag and a non-empty text. The content view
        // is given a scrolling movement method so long text can scroll inside the fixed layout.
        mViewHolder.setText(R.id.tv_title, titleStr)
                .setText(R.id.tv_content, contentStr)
                .setText(R.id.spv_check, checkStr)
                .setText(R.id.tv_cancel, cancelStr)
                .setGone(R.id.spv_check, needCheck && !TextUtils.isEmpty(checkStr))
                .setGone(R.id.tv_cancel, needCancel && !TextUtils.isEmpty(cancelStr));
        ((TextView) mViewHolder.getView(R.id.tv_content)).setMovementMethod(ScrollingMovementMethod.getInstance());
        // The listener is read at click time, so one set after initView still takes effect; with
        // no listener the tap does nothing.
        mViewHolder.getView(R.id.spv_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkListener != null) {
                    checkListener.onClick(v);
                }
            }
        });
        mViewHolder.getView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
            }
        });
    }


    /**
     * By default only the confirm button is shown.
     */
    private boolean needCheck = true;
    private boolean needCancel = false;

    /**
     * Replaces the flag, text and listener together; a null or empty text hides the cancel button
     * even when needCancel is true.
     */
    public void setNeedCancel(boolean needCancel, String text, View.OnClickListener listener) {
        this.needCancel = needCancel;
        this.cancelStr = text;
        this.cancelListener = listener;
        updateView();
    }

    public void setNeedCheck(boolean needCheck, String text, View.OnClickListener listener) {
        this.needCheck = needCheck;
        this.checkStr = text;
        this.checkListener = listener;
        updateView();
    }

    /**
     * Changes only the flag, keeping the current text and listener.
     */
    public void setNeedCheck(boolean needCheck) {
        this.needCheck = needCheck;
        updateView();
    }

    public void setNeedCancel(boolean needCancel) {
        this.needCancel = needCancel;
        updateView();
    }

    private View.OnClickListener checkListener;
    private View.OnClickListener cancelListener;

    public void setCheckListener(View.OnClickListener checkListener) {
        this.checkListener = checkListener;
        updateView();
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
        updateView();
    }

    /**
     * Sets both the title and the content; passing null for either leaves that view without text.
     */
    public void setContentStr(String titleStr, String contentStr) {
        this.titleStr = titleStr;
        this.contentStr = contentStr;
        updateView();
    }

    @Override
    public void show(FragmentActivity context) {
        if (!needShow) return;
        super.show(context);
    }

    /**
     * All five keys are required, and getBoolean or getString throws at the first missing or
     * mistyped key, which is caught. Fields read before that keep their new values, and later ones
     * keep their old values. For example, with "cancel" missing, the first four fields update and
     * cancelStr stays 我知道了. No updateView call is made, so the values appear when initView next
     * runs. A null or empty config changes nothing.
     */
    public void parseConfig(String config) {
        if (!TextUtils.isEmpty(config)) {
            try {
                JSONObject configJson = new JSONObject(config);
                needShow = configJson.getBoolean("needShow");
                titleStr = configJson.getString("title");
                contentStr = configJson.getString("content");
                checkStr = configJson.getString("check");
                cancelStr = configJson.getString("cancel");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
