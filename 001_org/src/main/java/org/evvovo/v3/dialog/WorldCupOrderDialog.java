/*
 * Builds an order confirmation dialog with a title and no/ok buttons, entirely in the constructor,
 * so it is ready before show. The layout is inflated by hand and the window is made 300dp wide.
 * Neither the back key nor an outside tap closes it, so only the buttons do. Tapping no just
 * dismisses; tapping ok dismisses and then calls the optional OnOrderListener.
 */
package org.evvovo.v3.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import org.evvovo.common.utils.DataTools;
import org.evvovo.fungolive.R;

public class WorldCupOrderDialog extends Dialog implements View.OnClickListener {

    private Context context;

    private String title;

    private TextView tv_no;

    private TextView tv_ok;

    private TextView tv_order_title;

    OnOrderListener orderListener;

    public WorldCupOrderDialog(Context context, String title) {
        super(context, R.style.yuntu_dialog);
        this.title = title;
        this.context = context;
        init(context);
    }

    public WorldCupOrderDialog(Context context, String title, OnOrderListener orderListener) {
        super(context, R.style.yuntu_dialog);
        this.title = title;
        this.context = context;
        this.orderListener = orderListener;
        init(context);
    }

    /**
     * If the inflater service is unavailable, nothing is inflated and the view fields stay null.
     */
    private void init(Context context) {
        this.setCanceledOnTouchOutside(false);
        LayoutInflater factory = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (factory != null) {
            View view = factory.inflate(R.layout.dialog_world_cup_order, null);
            // Android requires window features to be requested before content is added, so this
            // must come before setContentView.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(view);
            setCancelable(false);
            Window win = getWindow();
            if (win != null) {
                WindowManager.LayoutParams lp = win.getAttributes();
                lp.width = DataTools.dip2px(context, 300);
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                win.setAttributes(lp);
            }
            tv_no = view.findViewById(R.id.tv_no);
            tv_no.setOnClickListener(this);

            tv_ok = view.findViewById(R.id.tv_ok);
            tv_ok.setOnClickListener(this);

            tv_order_title = view.findViewById(R.id.tv_order_title);
            // A null title keeps whatever text the layout gives tv_order_title.
            if (title != null) {
                tv_order_title.setText(title);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_no:
                this.dismiss();
                break;
            case R.id.tv_ok:
                // The dialog is dismissed before the callback, so the listener runs while the
                // dialog is already closing.
                this.dismiss();
                if (orderListener != null) {
                    orderListener.onOrder();
                }
                break;
        }
    }

    public interface OnOrderListener {
        void onOrder();
    }
}
