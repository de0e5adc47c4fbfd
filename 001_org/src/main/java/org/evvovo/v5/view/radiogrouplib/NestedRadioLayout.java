package org.evvovo.v5.view.radiogrouplib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.Checkable;
import android.widget.LinearLayout;

/**
 * A checkable layout used as one option of a {@link NestedRadioGroup}; it may sit at any depth
 * inside the group. A tap checks it (an option is never unchecked by tapping it again), and its
 * children follow its checked state through setSelected/setActivated.
 */
public class NestedRadioLayout extends LinearLayout implements Checkable {

    private boolean checked;

    public NestedRadioLayout(Context context) {
        // Constructors chain, so the click listener is installed whichever one is used.
        this(context, null);
    }

    public NestedRadioLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NestedRadioLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        // Set through super. A later setOnClickListener call replaces this listener, and taps stop
        // checking.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checked) {
                    NestedRadioGroup group = findGroup();
                    if (group != null) {
                        // The group finds options by id, so an option inside a group needs one.
                        group.check(getId());
                    } else {
                        // Without a group ancestor, only this layout is checked.
                        setChecked(true);
                    }
                }
            }
        });
    }

    private NestedRadioGroup findGroup() {
        ViewParent parent = getParent();
        // Walks all ancestors. The nearest group wins.
        while (parent != null) {
            if (parent instanceof NestedRadioGroup) {
                return (NestedRadioGroup) parent;
            }
            parent = parent.getParent();
        }
        return null;
    }

    @Override
    public void setChecked(boolean checked) {
        // Unchanged state skips the selected, activated and drawable updates.
        if (this.checked != checked) {
            this.checked = checked;
            setSelected(checked);
            setActivated(checked);
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
