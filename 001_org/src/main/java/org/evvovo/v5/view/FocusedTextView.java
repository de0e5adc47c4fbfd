package org.evvovo.v5.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that always reports itself focused, so a marquee (ellipsize="marquee") keeps
 * scrolling without the view holding focus.
 */
public class FocusedTextView extends AppCompatTextView {

    public FocusedTextView(Context context) {
        super(context);
    }

    public FocusedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FocusedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isFocused() {
        // Marquee scrolls only while the view is focused or selected. Returning true keeps it
        // running when other views take focus.
        return true;
    }
}
