/*
 * A dialog anchored at the bottom, with width and height set to match the parent, showing a title,
 * message and confirm and cancel buttons whose texts come from setters. Either button calls the
 * matching method of the caller's OnClickListener and then dismisses. initView reads the text
 * fields in onCreate, so the setters must be called before the dialog is first shown; blank values
 * keep the layout's own texts. onlyConfirm hides the cancel button and its divider, and cancelable
 * controls both back-press and outside-touch cancelling.
 */
package org.evvovo.v3.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.evvovo.common.utils.DrawableUtils;
import org.evvovo.common.utils.StringUtils;
import org.evvovo.fungolive.R;

public class YesOrNoDialog extends Dialog {
    private String mContent;
    private String mSureContent;
    private String mCancleContent;
    private String mTitle;
    private Context mContext;

    @BindView(R.id.viewLine)
    View viewLine;
    @BindView(R.id.item_ll)
    LinearLayout itemLl;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * May be null; the buttons then only dismiss.
     */
    public OnClickListener onClickListener;
    private boolean iscancelable;
    private boolean onlyConfirm;

    /**
     * This constructor leaves onlyConfirm false, so both buttons are shown.
     */
    public YesOrNoDialog(Context context, boolean cancelable, OnClickListener listener) {
        super(context, R.style.AlertDialog);
        mContext = context;
        iscancelable = cancelable;
        onClickListener = listener;
    }

    public YesOrNoDialog(Context context, boolean cancelable,boolean onlyConfirm, OnClickListener listener) {
        super(context, R.style.AlertDialog);
        mContext = context;
        iscancelable = cancelable;
        onClickListener = listener;
        this.onlyConfirm=onlyConfirm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_yes_or_no);
        // Binds the annotated fields and the Onclick method; it must come after setContentView so
        // the views exist.
        new YesOrNoDialog_ViewBinding(this);
        setCancelable(iscancelable);
        setCanceledOnTouchOutside(iscancelable);
        // 此处可以设置dialog显示的位置
        Window window = this.getWindow();
        // The window is anchored at the bottom and stretched to match the parent in both
        // directions.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        initView();
    }

    private void initView() {
        // The content area gets a rounded background with radius 8.
        itemLl.setBackground(DrawableUtils.getRoundDrawable(mContext, 8, ContextCompat.getColor(mContext, com.kwad.sdk.R.color.white)));
        if (!StringUtils.isBlank(mTitle)) {
            tvTitle.setText(mTitle);
        }
        if (!StringUtils.isBlank(mContent)) {
            tvContent.setText(mContent);
        }
        // In confirm-only mode the divider between the buttons is hidden along with the cancel
        // button.
        if(onlyConfirm){
            tvCancel.setVisibility(View.GONE);//如果只有确定按钮
            viewLine.setVisibility(View.GONE);
        }

        if (!StringUtils.isBlank(mCancleContent)) {
            tvCancel.setText(mCancleContent);
        }
        if (!StringUtils.isBlank(mSureContent)) {
            tvSure.setText(mSureContent);

        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                if(onClickListener!=null){
                    onClickListener.onCancel();
                }
                dismiss();
                break;
            case R.id.tv_sure:
                if(onClickListener!=null){
                    onClickListener.onSure();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    public void showDialog() {
        // mContext must be an Activity or the cast throws; if that activity is finishing, the
        // dialog is not shown.
        if (mContext == null || ((Activity) mContext).isFinishing()) {
            return;
        }
        show();
    }

    /**
     * Either method is called once per button press, before the dialog dismisses.
     */
    public interface OnClickListener {
        void onCancel();

        void onSure();
    }


    public void setmCancleContent(String mCancleContent) {
        this.mCancleContent = mCancleContent;
    }

    public void setmSureContent(String mSureContent) {
        this.mSureContent = mSureContent;
    }

    public void setmContent(String mContent) {
        this.mContent = mContent;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }
}
