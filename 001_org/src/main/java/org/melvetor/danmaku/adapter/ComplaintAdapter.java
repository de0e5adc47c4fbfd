/*
 * Shows complaint reasons as toggleable tags in a RecyclerView and collects the chosen ones into
 * one comma-separated string. selectedItem stores positions; a click toggles its position and
 * redraws the whole list. onBindData picks each tag's background color from that list.
 */
package org.melvetor.danmaku.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.yuyh.easyadapter.recyclerview.EasyRVAdapter;
import com.yuyh.easyadapter.recyclerview.EasyRVHolder;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.evvovo.common.widget.ShapeView;
import org.evvovo.fungolive.R;

public class ComplaintAdapter extends EasyRVAdapter<String> {

    /**
     * Positions of chosen rows, in the order they were selected.
     */
    private ArrayList<Integer> selectedItem = new ArrayList<>();

    /**
     * @param context  上下文
     * @param datas    泛型集合
     * @param layoutId 布局id
     */
    public ComplaintAdapter(Context context, List<String> datas, int... layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void onBindData(EasyRVHolder holder, int position, final String item) {
        final int i = position;
        ShapeView shapeView = holder.getView(R.id.reportContent);
        shapeView.setText(item);
        int contentColor;
        // Selected positions get the highlight color and others the default; both cases set a
        // color because holders are recycled.
        if (selectedItem.contains(i)) contentColor = 0xFFFFE6BC;
        else contentColor = 0xFFF5F5F5;
        shapeView.setSolidColor(contentColor)
                .show();


        shapeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedItem.contains(i)) {
                    // The cast makes remove match the position by value instead of treating it as
                    // a list index.
                    selectedItem.remove((Integer) i);
                } else selectedItem.add(i);
                // Redraws every row so the toggled tag's color updates.
                ComplaintAdapter.this.notifyDataSetChanged();
            }
        });
    }

    private void unselectTextView(View v) {
        v.setBackgroundColor(Color.parseColor("#DDDCDC"));
    }

    private void selectTextView(View v) {
        v.setBackgroundColor(Color.parseColor("#FB860B"));
    }

    public String getAllSelectedString() {
        ArrayList<String> complain = new ArrayList<>();
        for (Integer item : selectedItem) {
            complain.add(getData(item));
        }
        // Joins in selection order: choosing positions 2 then 0 of ["a","b","c"] gives "c,a"; with
        // nothing selected the result is an empty string.
        return StringUtils.join(complain.toArray(), ",");
    }

}
