package android.support.v4.view;

import android.database.DataSetObserver;

/**
 * The strip's link to its pager: scrolling moves and restyles the tabs, a settled page syncs the
 * highlight, a changed data set rebuilds the tabs, and a new adapter is swapped in.
 */
final class PageChangeListener extends DataSetObserver
        implements ViewPager.OnPageChangeListener, ViewPager.OnAdapterChangeListener {

    private final PagerSlidingTabStrip strip;

    /**
     * The byte argument is never read.
     */
    PageChangeListener(PagerSlidingTabStrip strip, byte unused) {
        this.strip = strip;
    }

    /**
     * Maps a page to its tab. Only a titled adapter (isTitledAdapter == 1) groups pages, and its
     * adapter must implement TitledAdapter for the cast. Otherwise page and tab share one index.
     */
    private int tabOf(int page) {
        if (1 == strip.isTitledAdapter && strip.pager != null) {
            return ((TitledAdapter) strip.pager.getAdapter()).getTabPosition(page);
        }
        return page;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int tab = tabOf(position);
        // pages of one tab scroll within it: only the move to the next tab blends two tabs
        float offset = tabOf(position + 1) == tab ? 0f : positionOffset;
        PagerSlidingTabStrip.updateTabStyles(strip, tab, offset);
        PagerSlidingTabStrip.scrollStripToTab(strip, tab, offset);
    }

    @Override
    public void onPageSelected(int position) {
        // The highlight holds a tab, so another page of the same tab leaves it where it is.
        strip.selectedPosition = tabOf(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // The strip resyncs only once scrolling settles; while dragging, styling is
        // onPageScrolled's job.
        if (state == ViewPager.SCROLL_STATE_IDLE && strip.pager != null) {
            PagerSlidingTabStrip.syncStripWithAdapter(strip, strip.pager.getAdapter());
        }
    }

    @Override
    public void onChanged() {
        if (strip.pager != null && strip.pager.getAdapter() != null) {
            // Tabs are rebuilt before the sync, so the sync sees the new tab set.
            strip.populateTabs(strip.pager.getAdapter());
            PagerSlidingTabStrip.syncStripWithAdapter(strip, strip.pager.getAdapter());
        }
    }

    @Override
    public void onAdapterChanged(ViewPager pager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
        strip.swapAdapter(oldAdapter, newAdapter);
    }
}
