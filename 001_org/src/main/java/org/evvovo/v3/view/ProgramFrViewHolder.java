/*
 * Holds the views of one inflated program screen rooted at baseView. Five views are looked up by
 * id on first request and then cached. The two grids, the events list and the ViewMaker are never
 * looked up: they must be supplied through their setters first, or their getters return null.
 * getGridViewFromType lets callers pick a grid by the same numeric type that ViewMaker uses for
 * its data lists.
 */
package org.evvovo.v3.view;

import android.view.View;
import android.widget.LinearLayout;

import com.daimajia.slider.library.SliderLayout;

import org.evvovo.fungolive.R;
import org.melvetor.danmaku.view.GridViewOnScrollView;

public class ProgramFrViewHolder {
    private View baseView;
    private View progressBar;
    private View showView;
    private View defaultImgBg;
    private SliderLayout slider;
    private LinearLayout lview;
    private GridViewOnScrollView gridHotView;
    private GridViewOnScrollView gridRecView;
    private View eventsListView;

    private ViewMaker viewMaker;

    /**
     * baseView must be the root that contains every looked-up id; no method replaces it.
     */
    public ProgramFrViewHolder(View baseView) {
        this.baseView = baseView;
    }

    public View getProgressBar() {
        // Only a non-null lookup is cached. If the id is absent, findViewById returns null and the
        // next call searches again; the other four lazy getters work the same way.
        if (progressBar == null) {
            progressBar = baseView.findViewById(R.id.fragment_mainTab_item_progressBar);
        }
        return progressBar;
    }

    public View getShowView() {
        if (showView == null) {
            showView = baseView.findViewById(R.id.sv_main);
        }
        return showView;
    }

    public View getDefaultImgBg() {
        if (defaultImgBg == null) {
            defaultImgBg = baseView.findViewById(R.id.default_bg);
        }
        return defaultImgBg;
    }

    public SliderLayout getSlider() {
        if (slider == null) {
            // Throws ClassCastException if the view under R.id.slider is not a SliderLayout; the
            // same holds below for index_layout and LinearLayout.
            slider = (SliderLayout) baseView.findViewById(R.id.slider);
        }
        return slider;
    }

    public LinearLayout getLview() {
        if (lview == null) {
            lview = (LinearLayout) baseView.findViewById(R.id.index_layout);
        }
        return lview;
    }

    public GridViewOnScrollView getGridHotView() {
        return gridHotView;
    }

    public void setGridHotView(GridViewOnScrollView gridHotView) {
        this.gridHotView = gridHotView;
    }

    public GridViewOnScrollView getGridRecView() {
        return gridRecView;
    }

    public void setGridRecView(GridViewOnScrollView gridRecView) {
        this.gridRecView = gridRecView;
    }

    public View getEventsListView() {
        return eventsListView;
    }

    public void setEventsListView(View eventsListView) {
        this.eventsListView = eventsListView;
    }

    // type 1 is the hot grid, anything else the recommended grid
    public GridViewOnScrollView getGridViewFromType(int type) {
        return type == 1 ? gridHotView : gridRecView;
    }

    public ViewMaker getViewMaker() {
        return viewMaker;
    }

    public void setViewMaker(ViewMaker viewMaker) {
        this.viewMaker = viewMaker;
    }

    public View getBaseView() {
        return baseView;
    }
}
