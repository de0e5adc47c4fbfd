package org.evvovo.common.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view on a shape background: a solid colour or a two-colour gradient, with a stroke. The
 * setters can be chained; each change shows at once and {@link #show()} shows the shape again.
 */
public class ShapeView extends AppCompatTextView {

    private final GradientDrawable drawable = new GradientDrawable();
    private int solidColor;
    private int[] colors;
    private GradientDrawable.Orientation orientation = GradientDrawable.Orientation.LEFT_RIGHT;
    private int strokeColor;
    private int strokeSize;

    public ShapeView(Context context) {
        this(context, null);
    }

    public ShapeView(Context context, AttributeSet attrs) {
        // The default textViewStyle keeps the normal TextView look when no style is given.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ShapeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ShapeView setSolidColor(int color) {
        solidColor = color;
        // Clearing the gradient makes the solid colour win in show().
        colors = null;
        // Every setter redraws at once, so a chain of setters rebuilds the shape once per call.
        return show();
    }

    /** a gradient from start to end (see {@link #setOrientation}) instead of the solid colour */
    public ShapeView setColors(int start, int end) {
        colors = new int[]{start, end};
        return show();
    }

    public ShapeView setOrientation(GradientDrawable.Orientation orientation) {
        this.orientation = orientation;
        return show();
    }

    public ShapeView setStrokeColor(int color) {
        strokeColor = color;
        return show();
    }

    /** px */
    public ShapeView setStrokeSize(int size) {
        strokeSize = size;
        return show();
    }

    /** puts the current shape behind the text */
    public ShapeView show() {
        if (colors != null) {
            // Orientation is applied only to a gradient. Setting it while a solid colour is shown
            // takes effect once a gradient is set.
            drawable.setOrientation(orientation);
            drawable.setColors(colors);
        } else {
            // Drops any earlier gradient before the solid colour is set on the same drawable.
            drawable.setColors(null);
            drawable.setColor(solidColor);
        }
        drawable.setStroke(strokeSize, strokeColor);
        // One GradientDrawable instance is reused and set again on each change.
        setBackground(drawable);
        invalidate();
        return this;
    }
}
