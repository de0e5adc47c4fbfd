package android.support.v4.view;

/** Told when the user picks a tab of a PagerSlidingTabStrip. */
public interface TabSelectListener {

    /**
     * Called after the strip's pager, if it has one, was turned to the same position.
     */
    void onTabSelected(int tab);
}
