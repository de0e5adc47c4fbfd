/*
 * A dialog themed yuntu_dialog, with its window anchored at the bottom and sized to match the
 * parent in both directions. It shows text read from the server config. In onCreate,
 * setContentView must run before DiyFriendTipDialog_ViewBinding, because the binding looks up
 * contentLl, tvContent and tv_know in the window's decor view. The constructor's flag controls
 * both back-key and touch-outside cancelling, and tv_know dismisses the dialog.
 */
package org.evvovo.v3.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.evvovo.common.utils.DrawableUtils;
import org.evvovo.common.utils.JSONUtils;
import org.evvovo.fungolive.R;
import org.melvetor.danmaku.helper.CommonCache;

public class DiyFriendTipDialog extends Dialog {
    @BindView(R.id.content_ll)
    RelativeLayout contentLl;
    @BindView(R.id.tv_content)
    TextView tvContent;
    private Context mContext;
    /**
     * One flag sets both setCancelable and setCanceledOnTouchOutside.
     */
    private boolean iscancelable;

    public DiyFriendTipDialog(Context context, boolean iscancelable) {
        super(context, R.style.yuntu_dialog);
        this.mContext = context;
        this.iscancelable = iscancelable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_diy_friend_tip);
        // Binding fills contentLl and tvContent and wires tv_know. The returned binder is not
        // stored.
        new DiyFriendTipDialog_ViewBinding(this);
        setCancelable(iscancelable);
        setCanceledOnTouchOutside(iscancelable);

        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);

        initView();
    }

    private void initView() {
        // Reads the "showText" key from the is_show_diy_friend_tip config value, passing an empty
        // string as the fallback.
        String popText = JSONUtils.getString(CommonCache.serverConfig.is_show_diy_friend_tip, "showText", "");
        tvContent.setText(popText);
        // The white colour resource comes from com.kwad.sdk's R, and the rounded drawable comes
        // from DrawableUtils.
        contentLl.setBackground(DrawableUtils.getRoundDrawable(mContext, 4, ContextCompat.getColor(mContext, com.kwad.sdk.R.color.white)));
    }

    @OnClick(R.id.tv_know)
    public void OnClick(View view) {
        // tv_know is the only view bound to this handler, so the switch has just one case.
        switch (view.getId()) {
            case R.id.tv_know:
               dismiss();
                break;
        }
    }
}
