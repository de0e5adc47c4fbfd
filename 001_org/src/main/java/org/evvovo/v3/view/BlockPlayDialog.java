/*
 * A cancelable, untitled, 280dp-wide dialog with a message and two buttons. The caller sets the
 * message and yes text through chained setters. It also supplies one click listener for both
 * buttons and must tell them apart by view id, since the dialog never dismisses itself.
 */
package org.evvovo.v3.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import org.evvovo.common.utils.DataTools;
import org.evvovo.fungolive.R;

public class BlockPlayDialog extends Dialog {
    private View dialogView;
    private TextView content;
    private TextView yesText;

    public BlockPlayDialog(Context context) {
        super(context);
        // The layout is inflated with the application context rather than the context passed in.
        dialogView = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout
                .block_play_dialog, null, false);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(dialogView);
        setCancelable(true);

        // The message view's id comes from com.lihang.R, while the button ids come from the app's
        // R.
        content = dialogView.findViewById(com.lihang.R.id.content);
        yesText = dialogView.findViewById(R.id.yes);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = DataTools.dip2px(context, 280);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    /**
     * The same listener goes on both the yes and no views; it needs the view id to tell which was
     * pressed.
     */
    public void setListener(View.OnClickListener listener) {
        yesText.setOnClickListener(listener);
        dialogView.findViewById(R.id.no).setOnClickListener(listener);
    }

    /**
     * Returns this so setContent and setYesText can be chained.
     */
    public BlockPlayDialog setContent(String text) {
        this.content.setText(text);
        return this;
    }

    public BlockPlayDialog setYesText(String text) {
        this.yesText.setText(text);
        return this;
    }
}
