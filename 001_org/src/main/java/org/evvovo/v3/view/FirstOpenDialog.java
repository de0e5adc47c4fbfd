/*
 * A cancelable, AlertDialog-themed dialog showing the message of a FirstOpenEntity.DataEntity on a
 * rounded white background. onCreate sets the content, then runs FirstOpenDialog_ViewBinding, then
 * fills the views, and tv_know dismisses the dialog.
 */
package org.evvovo.v3.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.evvovo.common.utils.DrawableUtils;
import org.evvovo.fungolive.R;
import org.evvovo.v3.FirstOpenEntity;

public class FirstOpenDialog extends Dialog {
    @BindView(R.id.content_ll)
    ConstraintLayout contentLl;
    @BindView(R.id.tv_content)
    TextView tvContent;
    private Context mContext;
    /**
     * May be null; the text view then keeps whatever the layout gives it.
     */
    private FirstOpenEntity.DataEntity mEntity;

    public FirstOpenDialog(Context context, FirstOpenEntity.DataEntity entity) {
        super(context, R.style.AlertDialog);
        this.mContext = context;
        this.mEntity = entity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_first_open);
        // Must follow setContentView so the views the binding looks up already exist.
        new FirstOpenDialog_ViewBinding(this);
        setCancelable(true);
        // Both the back key and a touch outside close the dialog.
        setCanceledOnTouchOutside(true);

        initView();
    }

    private void initView() {
        if (mEntity != null) {
            tvContent.setText(mEntity.message);
        }
        // The same white rounded drawable as DiyFriendTipDialog uses, built by DrawableUtils.
        contentLl.setBackground(DrawableUtils.getRoundDrawable(mContext, 4, ContextCompat.getColor(mContext, com.kwad.sdk.R.color.white)));
    }

    @OnClick(R.id.tv_know)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_know:
               dismiss();
                break;
        }
    }
}
