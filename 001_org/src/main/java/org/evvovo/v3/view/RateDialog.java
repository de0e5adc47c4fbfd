/*
 * Shows a full-window prompt asking the user to rate the app, send feedback, or postpone. The
 * constructor fills in default texts. onCreate binds the views through RateDialog_ViewBinding, and
 * initView applies the texts and button backgrounds. Every tap goes to onViewClicked. It
 * dispatches by view id to the caller's OnClickListener, dismisses the dialog where the action
 * calls for it, and logs an analytics event for the three buttons.
 */
package org.evvovo.v3.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.common.utils.DrawableUtils;
import org.evvovo.common.utils.StringUtils;
import org.evvovo.fungolive.R;

/**
 *  评分引导对话框
 */
public class RateDialog extends Dialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rate)
    TextView tvRate;
    @BindView(R.id.tv_feed_back)
    TextView tvFeedBack;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * This is the content card. Its click handler does nothing, but it makes the card consume taps
     * so they never reach layout_main.
     */
    @BindView(R.id.item_ll)
    RelativeLayout itemLl;

    private Context mContext;
    /**
     * This flag is not passed to setCancelable, so the back key follows Dialog's default
     * behaviour. It only controls whether a tap on the background dismisses the dialog.
     */
    private boolean iscancelable;
    private String mTitle;
    private String mStrRate;
    private String mStrFeedBack;
    private String mStrNext;


    /**
     * The listener may be null, and every callback site checks for that.
     */
    public RateDialog(Context context, boolean iscancelable, OnClickListener onClickListener) {
        super(context, R.style.AlertDialog);
        this.iscancelable = iscancelable;
        this.mContext = context;
        this.onClickListener = onClickListener;
        // These are the default texts. Only the title has a setter, and it must be called before
        // the first show for initView to pick it up.
        this.mTitle = "您觉得我们做的怎么样？  如果喜欢就鼓励一下吧";
        this.mStrRate = "喜欢去好评";
        this.mStrFeedBack = "去吐槽";
        this.mStrNext = "下次再说";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rate);
        new RateDialog_ViewBinding(this);
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(params);
        initView();
    }

    private void initView() {
        tvRate.setBackground(DrawableUtils.getRoundDrawable(mContext, 4, ContextCompat.getColor(mContext, R.color.gesture_highlight)));
        tvFeedBack.setBackground(DrawableUtils.getStrokeRoundDrawable(mContext, 4, "#FFFFFF", "#C4C4C4"));
        tvNext.setBackground(DrawableUtils.getStrokeRoundDrawable(mContext, 4, "#FFFFFF", "#C4C4C4"));
        // Any blank string leaves the text defined in the layout in place.
        if (!StringUtils.isBlank(mTitle)) {
            tvTitle.setText(mTitle);
        }

        if (!StringUtils.isBlank(mStrRate)) {
            tvRate.setText(mStrRate);
        }

        if (!StringUtils.isBlank(mStrFeedBack)) {
            tvFeedBack.setText(mStrFeedBack);
        }
        if (!StringUtils.isBlank(mStrNext)) {
            tvNext.setText(mStrNext);
        }

    }

    @OnClick({R.id.layout_main, R.id.tv_rate, R.id.tv_feed_back, R.id.tv_next, R.id.item_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_rate:
                if (onClickListener != null) {
                    onClickListener.onRate();
                }
                dismiss();
                AnalyticsCore.getInstance().onEvent(mContext, "homepage_click_comment", "首页点击立即好评");
                break;
            // Unlike the rate and later buttons, feedback leaves the dialog open. Closing it is up
            // to the listener or the user.
            case R.id.tv_feed_back:
                if (onClickListener != null) {
                    onClickListener.onFeedBack();
                }
                AnalyticsCore.getInstance().onEvent(mContext, "homepage_click_feedback ", "首页点击反馈问题");
                break;
            case R.id.tv_next:
                if (onClickListener != null) {
                    onClickListener.onCanle();
                }
                dismiss();
                AnalyticsCore.getInstance().onEvent(mContext, "homepage_click_next", "首页点击下次再说");
                break;
            case R.id.item_ll:
                //屏蔽
                break;
            // The background fills the window, so a tap outside the card lands here and dismisses
            // the dialog only when iscancelable is true.
            case R.id.layout_main:
                if (iscancelable) {
                    dismiss();
                }
                break;
        }
    }

    public String getTitle() { return mTitle; }

    /**
     * This changes only the stored text. A dialog that has already been created keeps showing the
     * old title.
     */
    public void setTitle(String strTitle) { this.mTitle =strTitle;}

    /**
     * Public, and normally set through the constructor.
     */
    public OnClickListener onClickListener;

    public interface OnClickListener {
        void onRate();

        void onFeedBack();

        void onCanle();
    }

}
