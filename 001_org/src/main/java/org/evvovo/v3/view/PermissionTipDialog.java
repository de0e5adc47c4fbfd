/*
 * Shows a full-window dialog that explains why the app needs the phone-state and storage
 * permissions. onCreate inflates the layout, binds views through PermissionTipDialog_ViewBinding,
 * and then styles the views. initView checks the current permission state once and hides the row
 * for a permission that is already granted. Tapping the open button only forwards to the caller's
 * OnOpenClickListener. Requesting permissions and dismissing the dialog are left to that listener.
 */
package org.evvovo.v3.view;

import android.Manifest;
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
import org.evvovo.fungolive.R;
import org.melvetor.danmaku.helper.CommonCache;

/**
 * @describe 权限提示对话框
 */
public class PermissionTipDialog extends Dialog {


    @BindView(R.id.tv_open)
    TextView tvOpend;

    @BindView(R.id.content_ll)
    LinearLayout contentLl;

    /**
     * This row explains the READ_PHONE_STATE permission. externalRequestLayout below explains
     * WRITE_EXTERNAL_STORAGE.
     */
    @BindView(R.id.imie_request_layout)
    LinearLayout imieRequestLayout;
    @BindView(R.id.external_request_layout)
    LinearLayout externalRequestLayout;
    private Context mContext;
    /**
     * Applied to both back-key cancelling and outside-touch cancelling in onCreate.
     */
    private boolean iscancelable;


    public PermissionTipDialog(Context context, boolean iscancelable) {
        super(context, R.style.AlertDialog);
        this.mContext = context;
        this.iscancelable = iscancelable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permission_tip);
        // This must follow setContentView so the required views exist in the decor view.
        new PermissionTipDialog_ViewBinding(this);
        setCancelable(iscancelable);
        setCanceledOnTouchOutside(iscancelable);
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(params);
        initView();
    }

    private void initView() {
        contentLl.setBackground(DrawableUtils.getRoundDrawable(mContext, 4, ContextCompat.getColor(mContext, R.color.white)));
        tvOpend.setBackground(DrawableUtils.getRoundDrawable(mContext, 4, ContextCompat.getColor(mContext, R.color.gesture_highlight)));
        // The state is read once, at creation. Phone granted and storage missing hides the phone
        // row. Phone missing and storage granted hides the storage row. Both missing, or both
        // granted, leaves both rows visible.
        if (CommonCache.checkPermission(mContext, Manifest.permission.READ_PHONE_STATE) && !CommonCache.checkPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            imieRequestLayout.setVisibility(View.GONE);
        } else if (!CommonCache.checkPermission(mContext, Manifest.permission.READ_PHONE_STATE) && CommonCache.checkPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            externalRequestLayout.setVisibility(View.GONE);
        } else {
            imieRequestLayout.setVisibility(View.VISIBLE);
            externalRequestLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The dialog does not dismiss itself here. If no listener is set, tapping the button does
     * nothing.
     */
    @OnClick({R.id.tv_open})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_open:
                if (onOpenClickListener != null) {
                    onOpenClickListener.onOpenClick();
                }
                break;
        }
    }

    /**
     * Package-private; the field can also be set directly by classes in the same package.
     */
    OnOpenClickListener onOpenClickListener;

    public void setOnOpenClickListener(OnOpenClickListener onOpenClickListener) {
        this.onOpenClickListener = onOpenClickListener;
    }


    public interface OnOpenClickListener {
        void onOpenClick();
    }
}
