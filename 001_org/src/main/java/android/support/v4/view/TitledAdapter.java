package android.support.v4.view;

/**
 * A pager adapter whose pages are grouped under tabs (PagerSlidingTabStrip): the tabs, their
 * titles, and the tab a page belongs to.
 */
public interface TitledAdapter {

    int getTabCount();

    CharSequence getTabTitle(int tab);

    /**
     * The tab index a page belongs to; several pages may map to one tab.
     */
    int getTabPosition(int page);
}
