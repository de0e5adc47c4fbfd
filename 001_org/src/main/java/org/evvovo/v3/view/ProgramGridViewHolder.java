/*
 * Holds the child views of one inflated channel cell so bind code does not search the tree on
 * every bind. Each getter searches baseView by id on its first call and stores the result in the
 * matching field, and later calls return that stored reference. If an id is absent from the
 * layout, the stored value stays null and the search repeats on the next call.
 */
package org.evvovo.v3.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.evvovo.fungolive.R;
import org.melvetor.danmaku.view.ProcessView;

/**
 * Views of one channel cell of the channel grid / list (program_ch_grid_item,
 * single_list_channel_item), each looked up once: channel name, current programme, its time span,
 * screenshot, progress, tag, and for an ad row the ad text and the ad mark (symbol).
 */
public class ProgramGridViewHolder {
    /**
     * The cell root that every lookup searches; it is fixed for the holder's life, so one holder
     * serves one cell view.
     */
    private final View baseView;
    private TextView tvName;
    private TextView programName;
    private TextView timeView;
    private View screenshot;
    private ProcessView processView;
    private ImageView tagView;
    private TextView adDesc;
    private View symbol;

    public ProgramGridViewHolder(View baseView) {
        this.baseView = baseView;
    }

    public View getBaseView() {
        return baseView;
    }

    public TextView getTvName() {
        // The cast fixes the expected widget type: a layout whose tv_name is not a TextView fails
        // here with a ClassCastException, and the same rule applies to every typed getter below.
        if (tvName == null) tvName = (TextView) baseView.findViewById(R.id.tv_name);
        return tvName;
    }

    public TextView getProgramName() {
        if (programName == null) programName = (TextView) baseView.findViewById(R.id.program_name);
        return programName;
    }

    public TextView getTimeView() {
        if (timeView == null) timeView = (TextView) baseView.findViewById(R.id.program_time);
        return timeView;
    }

    public View getScreenshot() {
        if (screenshot == null) screenshot = baseView.findViewById(R.id.screenshot);
        return screenshot;
    }

    public ProcessView getProcessView() {
        if (processView == null) processView = (ProcessView) baseView.findViewById(R.id.process_view);
        return processView;
    }

    public ImageView getTagView() {
        if (tagView == null) tagView = (ImageView) baseView.findViewById(R.id.tag_view);
        return tagView;
    }

    public TextView getAdDesc() {
        if (adDesc == null) adDesc = (TextView) baseView.findViewById(R.id.ad_desc);
        return adDesc;
    }

    public View getSymbol() {
        if (symbol == null) symbol = baseView.findViewById(R.id.symbol);
        return symbol;
    }
}
