package org.evvovo.common.base.swipeback;

/**
 * Lets an activity turn swipe-to-close on and off and reach its swipe layout.
 */
public interface SwipeBackActivityBase {

    /**
     * This method enable Swipe Back to close the Activity.
     *
     */
    public void setSwipeBackEnable(boolean enable);

    /**
     * SwipeBackLayout scroll to close the Activity.
     */
    public void scrollToFinishActivity();

    public SwipeBackLayout getSwipeBackLayout();

}
