/*
 * Shows a centered message action dialog, 250dp wide, with three tappable entries: reply, report
 * and look at details. Each tap goes to an optional OnComViewClickListener set from outside.
 * onCreate sets the layout, binds its views and clicks through MessageComDialog_ViewBinding, then
 * sizes the window and rounds the background in initView. The report entry is refused with a toast
 * when sendId matches the logged-in user's serial id. The constructor flag decides whether the
 * back key and outside taps close it.
 */
package org.evvovo.v3.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.evvovo.common.utils.DrawableUtils;
import org.evvovo.common.utils.PrefsUtils;
import org.evvovo.common.utils.ToastUtils;
import org.evvovo.fungolive.R;
import org.evvovo.user.UserSp;
import org.melvetor.danmaku.helper.Utils;

public class MessageComDialog extends Dialog {
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.item_ll)
    FrameLayout itemLl;
    @BindView(R.id.second_ll)
    LinearLayout secondLl;

    private boolean iscancelable;
    private Context mContext;
    private SharedPreferences prefs;
    private String sendId;

    public MessageComDialog(Context context, boolean iscancelable, String sendId) {
        super(context, R.style.AlertDialog);
        this.mContext = context;
        this.iscancelable = iscancelable;
        this.sendId = sendId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_message_com);
        // The binding searches the window's decor view, so it must run after setContentView;
        // initView then relies on itemLl having been filled by it.
        new MessageComDialog_ViewBinding(this);
        initView();
    }

    private void initView() {
        prefs = PrefsUtils.getPrefs(mContext);
        // One flag governs both back-key cancel and outside-tap cancel, so they are always both on
        // or both off.
        setCancelable(iscancelable);
        setCanceledOnTouchOutside(iscancelable);

        Window win = getWindow();
        win.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = win.getAttributes();
        // The width is 250dp converted to pixels for the device density; the height follows the
        // content.
        lp.width = Utils.dip2px(mContext, 250);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);

        // Gives the content frame a white rounded background, passing 4 as the radius argument to
        // DrawableUtils.
        itemLl.setBackground(DrawableUtils.getRoundDrawable(mContext,4, ContextCompat.getColor(mContext, R.color.white)));

    }

    @OnClick({R.id.tv_reply, R.id.tv_second, R.id.tv_three})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_reply:
                if (onComViewClickListener != null)
                    onComViewClickListener.onReplyClick();
                break;
            case R.id.tv_second:
                // equals is called on sendId, so it must not be null; a match with the current
                // user's serial id means the message is the user's own and cannot be reported.
                if(sendId.equals(UserSp.getInstance().getEntity().getSerial_id())){
                    ToastUtils.showTextToast(mContext,"不能举报自己哦",Toast.LENGTH_SHORT, 16);
                }else {
                    if (onComViewClickListener != null) onComViewClickListener.reportClick();
                }
                break;
            case R.id.tv_three:
                if (onComViewClickListener != null) onComViewClickListener.onLookDetail();
                break;
        }
    }

    public void setOnComViewClickListener(OnComViewClickListener onComViewClickListener) {
        this.onComViewClickListener = onComViewClickListener;
    }

    /**
     * Nullable; each click branch checks it before calling, so a tap with no listener set does
     * nothing.
     */
    public OnComViewClickListener onComViewClickListener;

    public interface OnComViewClickListener {
        void onReplyClick();

        void reportClick();

        void onLookDetail();
    }
}
