package android.support.v4.view;

import android.view.View;

/** A tab of the strip was tapped: the pager turns to it and the strip's listener hears of it. */
final class TabClickListener implements View.OnClickListener {

    private final PagerSlidingTabStrip strip;
    private final int position;

    TabClickListener(PagerSlidingTabStrip strip, int position) {
        this.strip = strip;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The pager turns first, then the listener hears. Either step is skipped when its target
        // is null.
        if (strip.pager != null) {
            strip.pager.setCurrentItem(position);
        }
        if (strip.tabSelectListener != null) {
            strip.tabSelectListener.onTabSelected(position);
        }
    }
}
