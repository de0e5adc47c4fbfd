/*
 * Dialog base class that reports when it is shown or dismissed, both as a Boolean on the RxBus tag
 * DIALOG_SHOW_STATUS and to one optional status listener. It also keeps its own visibility flag.
 * Every constructor calls init(), so both listeners are attached before any show. The flag is set
 * by the overridden show, hide, dismiss and cancel, and setVisible can force it without touching
 * the window.
 */
package org.melvetor.danmaku.player.liveplayer;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.hwangjr.rxbus.RxBus;

public class BaseDialog extends Dialog {

    /**
     * Holds a single listener; setStatusListener replaces it, and null turns the callbacks off.
     */
    OnDialogStatusListener statusListener;

    public interface OnDialogStatusListener{
        void onShow();
        void onHide();
    }

    public static final class DIALOG_SHOW_ACTION{
        public static final String DIALOG_SHOW_STATUS = "dialog_show_status";
    }

    public BaseDialog(Context context) {
        super(context);
        init();
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected BaseDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    /**
     * Registers this class's own listeners, so a later outside call to setOnShowListener or
     * setOnDismissListener would replace them and stop the RxBus posts.
     */
    private void init(){
        setOnShowListener(onShowListener);
        setOnDismissListener(onDismissListener);
    }

    final OnShowListener onShowListener = new OnShowListener() {
        @Override
        public void onShow(DialogInterface dialog) {
            RxBus.get().post(DIALOG_SHOW_ACTION.DIALOG_SHOW_STATUS, true);
            if(statusListener != null){
                statusListener.onShow();
            }

        }
    };

    final OnDismissListener onDismissListener = new OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            // Posted only on dismissal (cancel also ends here). hide() only hides the window, so
            // it clears isVisible without posting false.
            RxBus.get().post(DIALOG_SHOW_ACTION.DIALOG_SHOW_STATUS, false);
            if(statusListener != null){
                statusListener.onHide();
            }
        }
    };

    @Override
    public void create() {
        super.create();
    }

    /**
     * Follows the calls made through this class, not the real window state;
     * PlayerControlChangeSource reads it to skip showing a dialog that is already marked visible.
     */
    private boolean isVisible = false;

    public boolean isVisible() {
        return isVisible;
    }

    public void setVisible(boolean isVisible) {
        this.isVisible = isVisible;
    }

    @Override
    public void show() {
        super.show();
        isVisible = true;
    }

    @Override
    public void hide() {
        super.hide();
        isVisible = false;

    }

    @Override
    public void dismiss() {
        super.dismiss();
        isVisible = false;
    }

    @Override
    public void cancel() {
        super.cancel();
        isVisible = false;
    }

    public void setStatusListener(OnDialogStatusListener statusListener){
        this.statusListener = statusListener;
    }
}
