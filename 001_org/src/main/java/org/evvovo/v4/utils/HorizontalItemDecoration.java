package org.evvovo.v4.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * Gap of the given dp between neighbouring items of a horizontal list; none before the first item
 * or after the last.
 */
public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public HorizontalItemDecoration(int spaceDp) {
        // Converted to pixels once here, so getItemOffsets only writes this pixel value.
        this.space = ConvertUtils.dp2px(spaceDp);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Position 0 gets no gap. So does a view whose adapter position is NO_POSITION (-1), as
        // while it is being removed. No right offset is ever set, so nothing follows the last
        // item.
        if (position > 0) {
            outRect.left = space;
        }
    }
}
