/*
 * ScrollView with one column of fixed-height rows: offset blank rows, then the items, then offset
 * blank rows again. The height is forced to 2·offset+1 rows, so scrolling item i to i rows puts it
 * in the middle row. After a touch ends, a runnable polls every 50ms until the scroll stops, then
 * rounds to the nearest row, clamps, scrolls, recolours and calls the listener. setSeletion moves
 * and recolours without calling the listener.
 */
package org.evvovo.v3.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel picker: shows the items in a scrolling column with offset rows of space above and
 * below, snaps to the nearest item when the scroll stops, marks the middle one as selected and tells
 * the listener (index into the items, and the item).
 */
public class WheelView extends ScrollView {

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }

    private static final int ITEM_HEIGHT_DP = 40;

    private final LinearLayout column;
    private final List<String> items = new ArrayList<>();
    private int offset = 1;
    private int selectedIndex = 0;
    private OnWheelViewListener listener;
    /**
     * lastY lives in the runnable. It reposts itself while the scroll still moves, and resets to
     * -1 before snapping so the next touch starts fresh.
     */
    private final Runnable snapCheck = new Runnable() {
        private int lastY = -1;

        @Override
        public void run() {
            int y = getScrollY();
            if (y != lastY) {
                lastY = y;
                postDelayed(this, 50);
                return;
            }
            lastY = -1;
            // Example: with 80px rows (40dp at density 2), a rest at scrollY 130 gives 1.625,
            // which rounds to item 2.
            snapTo(Math.round(y / (float) itemHeight()));
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column);
    }

    /** Number of empty rows above and below the items, so the first and last can reach the middle. */
    public void setOffset(int offset) {
        // Negative values become 0; every change refills the column and asks for a new layout,
        // since the height depends on offset.
        this.offset = Math.max(0, offset);
        rebuild();
    }

    public void setItems(List<String> list) {
        items.clear();
        // Items are copied, so later edits to the caller's list are not seen; null simply empties
        // the wheel.
        if (list != null) {
            items.addAll(list);
        }
        rebuild();
    }

    /** Selects the item at position (0 = first item) and scrolls it to the middle. */
    public void setSeletion(final int position) {
        if (items.isEmpty()) {
            return;
        }
        selectedIndex = Math.max(0, Math.min(position, items.size() - 1));
        highlight();
        // Posted so the scroll runs after layout has sized the column; ScrollView clamps scrollTo
        // to the child's current height.
        post(() -> scrollTo(0, selectedIndex * itemHeight()));
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only a release or cancel starts settle polling; any pending check is removed first, so
        // only one poll loop runs.
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            removeCallbacks(snapCheck);
            postDelayed(snapCheck, 50);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Exact height whatever the parent asks: with offset 1 and 40dp rows, the wheel is three
        // rows, 120dp tall.
        int height = itemHeight() * (offset * 2 + 1);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    private void snapTo(int index) {
        if (items.isEmpty()) {
            return;
        }
        selectedIndex = Math.max(0, Math.min(index, items.size() - 1));
        smoothScrollTo(0, selectedIndex * itemHeight());
        highlight();
        if (listener != null) {
            // Also fires when the snap lands on the item that was already selected.
            listener.onSelected(selectedIndex, items.get(selectedIndex));
        }
    }

    private void rebuild() {
        column.removeAllViews();
        for (int i = 0; i < offset; i++) {
            column.addView(row(""));
        }
        for (String item : items) {
            column.addView(row(item));
        }
        for (int i = 0; i < offset; i++) {
            column.addView(row(""));
        }
        highlight();
        requestLayout();
    }

    private TextView row(String text) {
        TextView view = new TextView(getContext());
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight()));
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        view.setText(text);
        return view;
    }

    private void highlight() {
        for (int i = 0; i < column.getChildCount(); i++) {
            TextView view = (TextView) column.getChildAt(i);
            // Child indices include the top blank rows, so the selected item is child
            // selectedIndex + offset.
            view.setTextColor(i == selectedIndex + offset ? Color.parseColor("#0288ce") : Color.parseColor("#bbbbbb"));
        }
    }

    private int itemHeight() {
        // 40dp rounded to the nearest pixel. Row heights, measuring and snapping all use this one
        // value, so they stay in step.
        return (int) (ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density + 0.5f);
    }
}
