/*
 * Callback that receives an ObservableScrollView along with its current and previous x and y
 * values.
 */
package org.evvovo.v3.view;

public interface OnScrollViewListener {
    void onScrollChanged(ObservableScrollView scrollView, int x, int y,
                         int oldx, int oldy);
}
