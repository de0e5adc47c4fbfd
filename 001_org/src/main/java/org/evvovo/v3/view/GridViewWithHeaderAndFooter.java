/*
 * Wraps the adapter given to setAdapter in an inner adapter that puts one full row of cells per
 * header before the real items. The header list is shared by addHeaderView, the click wrapper and
 * the inner adapter. All three offset positions by headers times columns; for example, 2 headers
 * in a 3-column grid fill cells 0–5, and item 0 is cell 6.
 */
package org.evvovo.v3.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * GridView with header rows above the items: each header takes a whole row (its first cell shows
 * the header, the other cells of the row stay empty). Item clicks reach the listener with the
 * position in the wrapped adapter, so headers do not shift positions; header clicks are not passed on.
 */
public class GridViewWithHeaderAndFooter extends GridView {
    /**
     * The order of this list is the order of the header rows; addHeaderView skips duplicates, so
     * each view takes one row.
     */
    private final List<View> headers = new ArrayList<>();
    private HeaderAdapter headerAdapter;

    public GridViewWithHeaderAndFooter(Context context) {
        super(context);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addHeaderView(View v) {
        if (!headers.contains(v)) {
            headers.add(v);
        }
        // Headers added after setAdapter need this notify so the grid recounts its cells.
        if (headerAdapter != null) {
            headerAdapter.notifyDataSetChanged();
        }
    }

    public int getHeaderViewCount() {
        return headers.size();
    }

    /**
     * getNumColumns can be AUTO_FIT (-1) before layout, so at least 1 is used, which keeps the
     * offset, modulo and division from breaking.
     */
    private int columns() {
        int n = getNumColumns();
        return n > 0 ? n : 1;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The caller's adapter is never set directly; a null adapter clears the grid without a
        // wrapper.
        headerAdapter = adapter == null ? null : new HeaderAdapter(adapter);
        super.setAdapter(headerAdapter);
    }

    @Override
    public void setOnItemClickListener(final OnItemClickListener listener) {
        if (listener == null) {
            super.setOnItemClickListener(null);
            return;
        }
        super.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Subtracts the header cells: with 1 header and 4 columns, cell 5 reaches the
                // listener as item 1. Header cells give a negative value and are dropped.
                int itemPosition = position - headers.size() * columns();
                if (itemPosition >= 0) {
                    listener.onItemClick(parent, view, itemPosition, id);
                }
            }
        });
    }

    private class HeaderAdapter extends BaseAdapter {
        private final ListAdapter wrapped;

        HeaderAdapter(ListAdapter wrapped) {
            this.wrapped = wrapped;
            // Forwards the wrapped adapter's notifications, so the grid refreshes when the caller
            // notifies its own adapter.
            wrapped.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        private int headerCells() {
            return headers.size() * columns();
        }

        @Override
        public int getCount() {
            return headerCells() + wrapped.getCount();
        }

        @Override
        public Object getItem(int position) {
            int p = position - headerCells();
            return p >= 0 ? wrapped.getItem(p) : null;
        }

        @Override
        public long getItemId(int position) {
            int p = position - headerCells();
            return p >= 0 ? wrapped.getItemId(p) : -1;
        }

        @Override
        public int getViewTypeCount() {
            return wrapped.getViewTypeCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            int p = position - headerCells();
            if (p < 0) {
                // Header cells are kept out of view recycling, so a header cell is never handed to
                // the wrapped adapter as convertView.
                return IGNORE_ITEM_VIEW_TYPE;
            }
            return wrapped.getItemViewType(p);
        }

        @Override
        public boolean isEnabled(int position) {
            int p = position - headerCells();
            return p >= 0 && wrapped.isEnabled(p);
        }

        @Override
        public boolean areAllItemsEnabled() {
            // Header cells are disabled, so this must be false for isEnabled to be asked per
            // position.
            return false;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int p = position - headerCells();
            if (p >= 0) {
                return wrapped.getView(p, convertView, parent);
            }
            FrameLayout cell = new FrameLayout(parent.getContext());
            // The header is as wide as the grid and draws over the empty cells of its row.
            cell.setClipChildren(false);
            if (parent instanceof ViewGroup) {
                parent.setClipChildren(false);
            }
            // Only the first cell of each header row holds the header; position / columns gives
            // the row, so cell 3 in a 3-column grid is header 1.
            if (position % columns() == 0) {
                View header = headers.get(position / columns());
                // A view can have only one parent, so the header is detached from the cell built
                // on an earlier call before it is added here.
                if (header.getParent() instanceof ViewGroup) {
                    ((ViewGroup) header.getParent()).removeView(header);
                }
                // The grid's inner width makes the header span the whole row; before layout,
                // getWidth is 0 and MATCH_PARENT is used instead.
                int width = getWidth() - getPaddingLeft() - getPaddingRight();
                cell.addView(header, new FrameLayout.LayoutParams(width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return cell;
        }
    }
}
