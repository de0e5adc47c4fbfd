/*
 * Builds and shows a custom AlertDialog from the dialog_normal layout, with a title, one or two
 * lines of text and up to three buttons. Builder collects texts, flags and callbacks, build copies
 * them into a DialogManager, and showNormalDialog inflates the layout, hides the parts whose text
 * is empty, wires the click, cancel and dismiss handlers and shows the dialog. The created dialog
 * is kept in normalDialog, which the button handlers read at click time to dismiss it.
 */
package org.melvetor.danmaku.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import org.evvovo.fungolive.R;

public class DialogManager {
    private Activity context;
    private String title;
    private String firstContent;
    private String secondContent;

    private View adView;
    private String leftBtnContent;
    private String rightBtnContent;
    private String centerBtnContent;
    /**
     * Passed to AlertDialog.Builder.setCancelable; it is false unless set, so by default the back
     * key does not cancel the dialog.
     */
    private boolean canCancel;
    /**
     * When true, clicking the left button leaves the dialog open; when false, the default, the
     * click dismisses it before the callback runs. rightCancel and isCenterCancel work the same
     * way for their buttons.
     */
    private boolean leftCancel;
    private boolean rightCancel;
    private boolean isCenterCancel;
    private boolean useSecondContent;

    /**
     * Null until showNormalDialog runs; each call replaces it with a newly created dialog.
     */
    private AlertDialog normalDialog;
    private LeftBtnClickCallback leftBtnClickCallback;
    private RightBtnClickCallback rightBtnClickCallback;
    private CenterBtnClickCallback centerBtnClickCallback;
    private ContentClickCallback contentClickCallback;
    private DialogCancelCallback dialogCancelCallback;
    private DialogDismissCallback dialogDismissCallback;

    public interface LeftBtnClickCallback {
        void onClick(View leftBtn);
    }

    public interface RightBtnClickCallback {
        void onClick(View rightBtn);
    }

    public interface CenterBtnClickCallback {
        void onClick(View centerBtn);
    }

    public interface ContentClickCallback {
        void onClick(View content);
    }

    public interface DialogCancelCallback {
        void onCancel(DialogInterface dialog);
    }

    public interface DialogDismissCallback {
        void onDismiss(DialogInterface dialog);
    }

    /**
     * Copies every builder value; normalDialog is left null here and is created only when the
     * dialog is shown.
     */
    private DialogManager(Builder builder) {
        this.context = builder.context;
        this.title = builder.title;
        this.firstContent = builder.firstContent;
        this.secondContent = builder.secondContent;
        this.adView = builder.adView;
        this.leftBtnContent = builder.leftBtnContent;
        this.rightBtnContent = builder.rightBtnContent;
        this.canCancel = builder.canCancel;
        this.leftCancel = builder.leftCancel;
        this.rightCancel = builder.rightCancel;
        this.isCenterCancel = builder.isCenterCancel;
        this.useSecondContent = builder.useSecondContent;
        this.leftBtnClickCallback = builder.leftBtnClickCallback;
        this.rightBtnClickCallback = builder.rightBtnClickCallback;
        this.centerBtnClickCallback = builder.centerBtnClickCallback;
        this.contentClickCallback = builder.contentClickCallback;
        this.dialogCancelCallback = builder.dialogCancelCallback;
        this.dialogDismissCallback = builder.dialogDismissCallback;
        this.centerBtnContent = builder.centerBtnContent;
    }

    public Activity getContext() {
        return context;
    }

    public String getTitle() {
        return title;
    }

    public String getFirstContent() {
        return firstContent;
    }

    public String getSecondContent() {
        return secondContent;
    }

    public View getAdView() {
        return adView;
    }

    public String getLeftBtnContent() {
        return leftBtnContent;
    }

    public String getRightBtnContent() {
        return rightBtnContent;
    }

    public boolean isCanCancel() {
        return canCancel;
    }

    public boolean isLeftCancel() {
        return leftCancel;
    }

    public boolean isRightCancel() {
        return rightCancel;
    }

    public boolean isCenterCancel() {
        return isCenterCancel;
    }

    public boolean isUseSecondContent() {
        return useSecondContent;
    }

    public LeftBtnClickCallback getLeftBtnClickCallback() {
        return leftBtnClickCallback;
    }

    public RightBtnClickCallback getRightBtnClickCallback() {
        return rightBtnClickCallback;
    }

    public CenterBtnClickCallback getCenterBtnClickCallback() {
        return centerBtnClickCallback;
    }

    public ContentClickCallback getContentClickCallback() {
        return contentClickCallback;
    }

    public DialogCancelCallback getDialogCancelCallback() {
        return dialogCancelCallback;
    }

    public DialogDismissCallback getDialogDismissCallback() {
        return dialogDismissCallback;
    }

    public String getCenterBtnContent() {
        return centerBtnContent;
    }

    /**
     * Returns null before the first showNormalDialog call.
     */
    public AlertDialog getNormalDialog() {
        return normalDialog;
    }

    /**
     * Setters return this for chaining. Anything left unset stays null or false, which
     * showNormalDialog turns into a hidden title and hidden buttons, buttons that dismiss on click
     * and a dialog the back key cannot cancel.
     */
    public static class Builder {
        private final Activity context;
        private String title;
        private String firstContent;
        private String secondContent;
        private View adView;
        private String leftBtnContent;
        private String rightBtnContent;
        private String centerBtnContent;
        private boolean canCancel;
        private boolean leftCancel;
        private boolean rightCancel;
        private boolean isCenterCancel;
        private boolean useSecondContent;

        private LeftBtnClickCallback leftBtnClickCallback;
        private RightBtnClickCallback rightBtnClickCallback;
        private CenterBtnClickCallback centerBtnClickCallback;
        private ContentClickCallback contentClickCallback;
        private DialogCancelCallback dialogCancelCallback;
        private DialogDismissCallback dialogDismissCallback;


        /**
         * 设置Dialog的上下文
         *
         * @param context 显示对话框的 Activity
         */
        public Builder(Activity context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Sets the text and the content callback together; the one-argument overload below changes
         * only the text and keeps any callback set earlier.
         */
        public Builder setFirstContent(String firstContent, ContentClickCallback callback) {
            this.firstContent = firstContent;
            this.contentClickCallback = callback;
            return this;
        }

        public Builder setSecondContent(String secondContent) {
            this.secondContent = secondContent;
            return this;
        }

        public Builder setAdView(View adView) {
            this.adView = adView;
            return this;
        }

        /**
         * A null callback still stores the text, so the button is shown and, unless leftCancel is
         * set, a click only dismisses the dialog. The same holds for the right and center button
         * setters.
         */
        public Builder setLeftBtnContent(String leftBtnContent, LeftBtnClickCallback callback) {
            this.leftBtnContent = leftBtnContent;
            this.leftBtnClickCallback = callback;
            return this;
        }

        public Builder setRightBtnContent(String rightBtnContent, RightBtnClickCallback callback) {
            this.rightBtnContent = rightBtnContent;
            this.rightBtnClickCallback = callback;
            return this;
        }

        public Builder setCenterBtnContent(String centerBtnContent, CenterBtnClickCallback callback) {
            this.centerBtnContent = centerBtnContent;
            this.centerBtnClickCallback = callback;
            return this;
        }

        /**
         * Replaces the cancel callback as well, even with null; setCanCancel(boolean) below
         * changes only the flag and keeps the existing callback.
         */
        public Builder setCanCancel(boolean canCancel, DialogCancelCallback callback) {
            this.canCancel = canCancel;
            this.dialogCancelCallback = callback;
            return this;
        }

        public Builder setLeftCancel(boolean leftCancel) {
            this.leftCancel = leftCancel;
            return this;
        }

        public Builder setRightCancel(boolean rightCancel) {
            this.rightCancel = rightCancel;
            return this;
        }

        public Builder setIsCenterCancel(boolean isCenterCancel) {
            this.isCenterCancel = isCenterCancel;
            return this;
        }

        public Builder setUseSecondContent(boolean useSecondContent) {
            this.useSecondContent = useSecondContent;
            return this;
        }


        public Builder setFirstContent(String firstContent) {
            this.firstContent = firstContent;
            return this;
        }

        public Builder setLeftBtnContent(String leftBtnContent) {
            this.leftBtnContent = leftBtnContent;
            return this;
        }

        public Builder setRightBtnContent(String rightBtnContent) {
            this.rightBtnContent = rightBtnContent;
            return this;
        }

        public Builder setCenterBtnContent(String centerBtnContent) {
            this.centerBtnContent = centerBtnContent;
            return this;
        }

        public Builder setCanCancel(boolean canCancel) {
            this.canCancel = canCancel;
            return this;
        }

        public Builder setDialogDismissCallback(DialogDismissCallback dialogDismissCallback) {
            this.dialogDismissCallback = dialogDismissCallback;
            return this;
        }

        /**
         * Each build creates a new DialogManager from the builder's current values, so later
         * setter calls do not change a manager already built.
         */
        public DialogManager build() {
            return new DialogManager(this);
        }
    }

    /**
     * Must be called on the main thread with a live Activity, because it inflates views and shows
     * a dialog.
     */
    public void showNormalDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        // Inflated with a null parent because AlertDialog.Builder.setView attaches the view later.
        View dialogView = View.inflate(getContext(), R.layout.dialog_normal, null);

        TextView tvTitle = (TextView) dialogView.findViewById(R.id.dlg_normal_tv_title);
        TextView tvFirstContent = (TextView) dialogView.findViewById(R.id.dlg_normal_tv_first_content);
        TextView tvSecondContent = (TextView) dialogView.findViewById(R.id.dlg_normal_tv_second_content);
        TextView tvLeftBtn = (TextView) dialogView.findViewById(R.id.dlg_normal_tv_left);
        TextView tvRightBtn = (TextView) dialogView.findViewById(R.id.dlg_normal_tv_right);
        TextView tvCenterBtn = (TextView) dialogView.findViewById(R.id.dlg_normal_tv_center);
        View intervalLine0 = dialogView.findViewById(R.id.dlg_normal_view_interval0);
        View intervalLine2 = dialogView.findViewById(R.id.dlg_normal_view_interval2);
        View intervalLine3 = dialogView.findViewById(R.id.dlg_normal_view_interval3);


        // The second line and the center button, with its divider intervalLine3, are made visible
        // only when they have text; otherwise their visibility is left as the layout defines it.
        if (!TextUtils.isEmpty(getSecondContent())) {
            tvSecondContent.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(getCenterBtnContent())) {
            tvCenterBtn.setVisibility(View.VISIBLE);
            intervalLine3.setVisibility(View.VISIBLE);
        }
        // intervalLine2 is hidden when either side button is missing. For example, if the left
        // text is set and the right is empty, the right button and the divider are hidden and the
        // left button stays.
        if (TextUtils.isEmpty(getLeftBtnContent())) {
            intervalLine2.setVisibility(View.GONE);
            tvLeftBtn.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(getRightBtnContent())) {
            intervalLine2.setVisibility(View.GONE);
            tvRightBtn.setVisibility(View.GONE);
        }

        // An empty or null title hides both the title view and the divider intervalLine0.
        if (TextUtils.isEmpty(getTitle())) {
            tvTitle.setVisibility(View.GONE);
            intervalLine0.setVisibility(View.GONE);
        }

        // Texts are set even on hidden views; setText with null leaves the view empty.
        tvTitle.setText(getTitle());
        tvFirstContent.setText(getFirstContent());
        tvSecondContent.setText(getSecondContent());
        tvLeftBtn.setText(getLeftBtnContent());
        tvRightBtn.setText(getRightBtnContent());
        tvCenterBtn.setText(getCenterBtnContent());


        tvLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is inverted: leftCancel true keeps the dialog open. dismiss() is called
                // before the callback, so the callback cannot stop the dismiss.
                if (!isLeftCancel()) {
                    // normalDialog is read when the click happens; it is assigned by create below
                    // before show, so it is set by the time any button can be clicked.
                    normalDialog.dismiss();
                }
                if (getLeftBtnClickCallback() != null) {
                    getLeftBtnClickCallback().onClick(v);
                }
            }
        });

        tvRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as the left button, using rightCancel.
                if (!isRightCancel()) {
                    normalDialog.dismiss();
                }
                if (getRightBtnClickCallback() != null) {
                    getRightBtnClickCallback().onClick(v);
                }
            }
        });


        tvCenterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule again, using isCenterCancel.
                if (!isCenterCancel()) {
                    normalDialog.dismiss();
                }
                if (getCenterBtnClickCallback() != null) {
                    getCenterBtnClickCallback().onClick(v);
                }
            }
        });


        // With canCancel false, neither the back key nor a touch outside cancels the dialog, so
        // this listener is then reached only through a direct cancel() call.
        builder.setCancelable(isCanCancel());
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (!isCanCancel()) {
                    // The extra dismiss runs only when canCancel is false; the cancel callback
                    // then gets the same DialogInterface.
                    dialog.dismiss();
                }
                if (getDialogCancelCallback() != null) {
                    getDialogCancelCallback().onCancel(dialog);
                }
            }
        });

        builder.setView(dialogView);

        // Created before show and stored in the field that the click listeners read.
        normalDialog = builder.create();
        // Cancel on a dialog also ends in a dismiss, so this callback runs however the dialog
        // closes: a button, the back key or a direct call.
        normalDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (getDialogDismissCallback() != null) {
                    getDialogDismissCallback().onDismiss(dialog);
                }
            }
        });
        normalDialog.show();
    }
}
