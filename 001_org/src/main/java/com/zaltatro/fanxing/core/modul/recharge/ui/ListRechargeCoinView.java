/*
 * A ListView that fills itself with a CoinListAdapter at construction and measures itself to the
 * full height of its rows, so it shows every row at once instead of scrolling.
 */
package com.zaltatro.fanxing.core.modul.recharge.ui;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.zaltatro.fanxing.core.modul.recharge.adapter.CoinListAdapter;

public class ListRechargeCoinView extends ListView {
    Handler handler;

    public ListRechargeCoinView(Context context) {
        super(context);
        // Skipped in the layout editor preview, so no adapter or click listener is built there.
        if (!isInEditMode()) {
            init(context);
        }
    }

    public ListRechargeCoinView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (!isInEditMode()) {
            init(context);
        }
    }

    public ListRechargeCoinView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (!isInEditMode()) {
            init(context);
        }
    }

    private void init(Context context) {
        CoinListAdapter coinListAdapter = new CoinListAdapter(context);
        setAdapter(coinListAdapter);
        setOnItemClickListener(new CoinItemClickListener(this, coinListAdapter));
    }

    public final void setHandler(Handler handler) {
        // A null handler is ignored and the previous one kept. The adapter receives the same
        // handler as this view.
        if (handler != null) {
            this.handler = handler;
            ((CoinListAdapter) getAdapter()).setHandler(this.handler);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure with an effectively unbounded height so every item is laid out.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(536870911, Integer.MIN_VALUE));
    }
}
