/*
 * A cancelable, untitled dialog, 300dp wide, asking the user to bind a phone number. The bind
 * button opens NewBindPhoneActivity with the bindType given to the constructor, and the close view
 * only dismisses.
 */
package org.evvovo.v3.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import org.evvovo.common.utils.DataTools;
import org.evvovo.fungolive.R;
import org.melvetor.danmaku.activity.login.NewBindPhoneActivity;

public class BindPhoneDialog extends Dialog {
    /**
     * The activity is kept to start the bind screen and to convert dp to pixels.
     */
    private Activity mContext;

    public BindPhoneDialog(final Activity context, final String bindType) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mContext = context;
        View mView = inflater.inflate(R.layout.dialog_bind_phone, null);
        // Android requires window features to be requested before content is set, so this must
        // stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(mView);
        setCancelable(true);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = v.getId();
                // bindType is passed through unchanged, and the dialog closes right after the
                // activity is started.
                if (i == R.id.tvGotBind) {
                    NewBindPhoneActivity.startAc(mContext, bindType);
                    dismiss();

                } else if (i == R.id.close) {
                    dismiss();
                }

            }
        };
        mView.findViewById(R.id.close).setOnClickListener(onClickListener);
        mView.findViewById(R.id.tvGotBind).setOnClickListener(onClickListener);

        // Width is 300dp converted to pixels for the activity's density; height wraps the content.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = DataTools.dip2px(mContext, 300);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

}
