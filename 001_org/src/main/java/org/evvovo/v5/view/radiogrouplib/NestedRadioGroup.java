package org.evvovo.v5.view.radiogrouplib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A radio group whose options ({@link NestedRadioLayout}) may be nested in other layouts inside it.
 * At most one option is checked; {@link #getCheckedRadioLayoutId()} gives its id (-1 for none).
 */
public class NestedRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(NestedRadioGroup group, int checkedId);
    }

    /**
     * View.NO_ID is -1, meaning no option is checked.
     */
    private int checkedId = View.NO_ID;
    private OnCheckedChangeListener onCheckedChangeListener;

    public NestedRadioGroup(Context context) {
        super(context);
    }

    public NestedRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    public int getCheckedRadioLayoutId() {
        return checkedId;
    }

    /** Checks the option with this id and unchecks the others; -1 clears the choice. */
    public void check(int id) {
        // Checking the current id again does nothing and does not call the listener.
        if (id == checkedId) {
            return;
        }
        checkedId = id;
        // Options are updated before the listener runs, so it sees the new state.
        setCheckedState(this, id);
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, id);
        }
    }

    public void clearCheck() {
        check(View.NO_ID);
    }

    private static void setCheckedState(ViewGroup parent, int id) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // id != NO_ID keeps options without an id unchecked when the choice is cleared.
            if (child instanceof NestedRadioLayout) {
                ((NestedRadioLayout) child).setChecked(id != View.NO_ID && child.getId() == id);
            }
            // Recursion also enters each option's own children.
            if (child instanceof ViewGroup) {
                setCheckedState((ViewGroup) child, id);
            }
        }
    }
}
