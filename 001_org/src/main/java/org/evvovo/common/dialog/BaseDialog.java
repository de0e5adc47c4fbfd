package org.evvovo.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Base of the app's dialogs: a DialogFragment over the layout given with {@link #setLayoutId}.
 * Subclasses find their views through {@link #mViewHolder} in {@link #initView()}, which runs
 * when the view is made and again on {@link #updateView()}. {@link #hasBottomUP} docks the
 * dialog full width at the bottom; {@link #setWindowBackgroundAlpha} sets how much the screen
 * behind is dimmed; notShowNavigation hides the navigation bar while it shows.
 */
public class BaseDialog extends DialogFragment {

    /**
     * Set in onAttach; null before the dialog is attached.
     */
    protected Context mContext;
    protected ViewHolder mViewHolder;
    /**
     * Read in onStart, so set it before the dialog shows.
     */
    protected boolean notShowNavigation = false;

    private int layoutId;
    private boolean bottomUp = false;
    /**
     * By default the screen behind is dimmed by half.
     */
    private float backgroundAlpha = 0.5f;

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    public void hasBottomUP(boolean bottomUp) {
        this.bottomUp = bottomUp;
    }

    /** how much the screen behind is dimmed, 0 (not at all) to 1 */
    public void setWindowBackgroundAlpha(float alpha) {
        this.backgroundAlpha = alpha;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Requested here, before the content view is set, as window features must be.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // setLayoutId must be called before the view is made. A layoutId of 0 makes inflation
        // fail.
        View view = inflater.inflate(layoutId, container, false);
        // The holder is made before initView runs. Its presence is what lets updateView call
        // initView.
        mViewHolder = new ViewHolder(view);
        initView();
        return view;
    }

    /** finds the views and fills them; runs again on {@link #updateView()} */
    protected void initView() {
    }

    /** shows the current values again once the view is made; before that nothing happens */
    public void updateView() {
        if (mViewHolder != null) {
            initView();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window == null) {
            return;
        }
        // Only the layout's own background shows, while the dim below still darkens the screen
        // behind.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = backgroundAlpha;
        // Only bottom docking changes gravity and width. Otherwise both stay as the dialog theme
        // gives them.
        if (bottomUp) {
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        // Changes to lp take effect only once they are set back on the window.
        window.setAttributes(lp);
        if (notShowNavigation) {
            // Sticky immersive: a swipe shows the bar briefly, then it hides again.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    public void show(FragmentActivity activity) {
        // Nothing is shown for a missing or finishing activity.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        // Showing while already added, or after state was saved, would throw, so both cases are
        // skipped silently.
        if (isAdded() || fm.isStateSaved()) {
            return;
        }
        // The simple class name is the fragment tag.
        show(fm, getClass().getSimpleName());
    }

    /**
     * The dialog's views by id, with the setters the dialogs chain.
     */
    public static class ViewHolder {
        private final View root;
        private final SparseArray<View> views = new SparseArray<>();

        public ViewHolder(View root) {
            this.root = root;
        }

        @SuppressWarnings("unchecked")
        public <T extends View> T getView(@IdRes int id) {
            // Each lookup is cached. A missing id stores null, so that id is searched again on
            // every call.
            View view = views.get(id);
            if (view == null) {
                view = root.findViewById(id);
                views.put(id, view);
            }
            // Unchecked cast: asking for the wrong view type fails at the caller's assignment with
            // ClassCastException.
            return (T) view;
        }

        public ViewHolder setText(@IdRes int id, CharSequence text) {
            // The id must belong to a TextView or a subclass of it.
            TextView view = getView(id);
            view.setText(text);
            return this;
        }

        /** visible: shown, else gone */
        public ViewHolder setGone(@IdRes int id, boolean visible) {
            getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
            return this;
        }

        /** visible: shown, else invisible (keeps its place) */
        public ViewHolder setVisible(@IdRes int id, boolean visible) {
            getView(id).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            return this;
        }

        public View getConvertView() {
            return root;
        }
    }
}
