/*
 * Caches the two title views and the option grid of one match row, resolving each by id under
 * baseView the first time its getter runs. getBaseView returns the root as stored. A getter whose
 * id is absent returns null and searches again on its next call.
 */
package org.evvovo.v3.view;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.evvovo.fungolive.R;

/**
 * the 2-columns info of a match
 */
public class ViewCacheEventType2 {
    View baseView;

    TextView title1,title2;
    GridView option_item_grid;

    public ViewCacheEventType2(View baseView){
        this.baseView = baseView;
    }

    public View getBaseView() {
        return baseView;
    }

    public TextView getTitle1() {
        if(title1 == null) {
            title1 = (TextView) baseView.findViewById(R.id.title1);
        }
        return title1;
    }

    public TextView getTitle2() {
        if(title2 == null) {
            title2 = (TextView) baseView.findViewById(R.id.title2);
        }
        return title2;
    }

    public GridView getOption_item_grid() {
        if(option_item_grid == null) {
            option_item_grid = (GridView) baseView.findViewById(R.id.option_item_grid);
        }
        return option_item_grid;
    }
}
