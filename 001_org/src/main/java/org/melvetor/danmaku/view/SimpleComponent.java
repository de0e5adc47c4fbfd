/*
 * Supplies one guide overlay component, either a ready view or a layout resource to inflate,
 * placed at fixed x and y offsets with constant anchor and fit-position codes.
 */
package org.melvetor.danmaku.view;

import android.view.LayoutInflater;
import android.view.View;

import com.blog.www.guideview.Component;

public class SimpleComponent implements Component {

    private int layout;
    private int x;
    private int y;
    private View view;

    public SimpleComponent(int layout, int x, int y) {
        this.layout = layout;
        this.x = x;
        this.y = y;
    }

    public SimpleComponent(View view, int x, int y) {
        this.view = view;
        this.x = x;
        this.y = y;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        // A supplied view takes priority; otherwise the layout is inflated with no parent, giving
        // a new view on each call.
        if (view != null) {
            return view;
        }
        return inflater.inflate(layout, null, false);
    }

    @Override
    public int getXOffset() {
        return x;
    }

    @Override
    public int getYOffset() {
        return y;
    }

    @Override
    public int getAnchor() {
        return 4;
    }

    @Override
    public int getFitPosition() {
        return 32;
    }
}
