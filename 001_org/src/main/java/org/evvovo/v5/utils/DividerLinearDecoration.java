/*
 * Reserves space between RecyclerView items and draws a divider into it. getItemOffsets adds the
 * divider's intrinsic height below each item (vertical) or its width to the right (horizontal),
 * and by default skips the last adapter position; onDraw then paints into that gap through
 * drawVertical or drawHorizontal. The constructors all funnel into two full ones: one builds a
 * ShapeDrawable from a colour and a size, the other loads a drawable resource. Only vertical mode
 * honours the insets, the view-id alignment and drawFoot.
 */
package org.evvovo.v5.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 单一颜色的分割线条
 */
public class DividerLinearDecoration extends RecyclerView.ItemDecoration {

    //RecyclerView的方向 取值为水平和垂直
    public static final int HORIZONTAL_LIST = 0;
    public static final int VERTICAL_LIST = 1;
    private static final String TAG = "DividerLinearDecoration";

    /**
     * Shared by offsets and drawing: its intrinsic height or width is both the reserved gap and
     * the drawn thickness.
     */
    private Drawable mDivider;
    private int mOrientation;
    private Paint paint;
    private boolean drawFoot = false;
    /**
     * -1 skips the alignment lookup; any other value, 0 included, makes drawVertical search each
     * child for this id.
     */
    private int mViewId = -1;
    private int mForwardInset;
    private int mBackWardInset;
    private boolean isNeedLast;

    /**
     * 垂直方向
     *
     * @param size 大小，单位px
     */
    public DividerLinearDecoration(int size) {
        // Orientation 1 is VERTICAL_LIST, and the chain supplies colour 0, which has zero alpha,
        // so the divider is an invisible gap size pixels tall.
        this(1, size);
    }

    public DividerLinearDecoration(int size, boolean isNeedLast) {
        this(1, size);
        // Assigned after chaining because no fuller constructor takes this flag, so every other
        // constructor leaves it false; only getItemOffsets reads it, and when it is true the last
        // adapter position also gets a gap.
        this.isNeedLast = isNeedLast;
    }

    /**
     * @param orientation 方向
     * @param size        大小，单位px
     */
    public DividerLinearDecoration(int orientation, int size) {
        this(orientation, 0, size);
    }

    /**
     * @param orientation 方向
     * @param color       颜色值
     * @param size        大小
     */
    public DividerLinearDecoration(int orientation, int color, int size) {
        this(orientation, color, size, -1, 0);
    }

    /**
     * @param orientation 方向
     * @param color       颜色
     * @param size        大小
     * @param viewId      条目内的viewId，默认-1表示没有这个viewid
     */
    public DividerLinearDecoration(int orientation, int color, int size, int viewId) {
        this(orientation, color, size, viewId, 0);
    }

    /**
     * @param orientation   方向
     * @param color         颜色
     * @param size          大小
     * @param viewId        条目内控件id，如果没有设置则为-1
     * @param forwardInset，距离边界的距离，如果为0则代表贴边，不为0即两边都不贴边
     */
    public DividerLinearDecoration(int orientation, int color, int size, int viewId, int forwardInset) {
        // The backward inset is passed as 0, so only the leading end is inset by forwardInset.
        this(orientation, color, size, viewId, forwardInset, 0, false);
    }

    /**
     * @param orientation 方向
     * @param color       颜色
     * @param size        大小
     * @param viewId      条目内控件id，如果没有设置则为-1
     * @param forwardInset，距离边界的距离，如果为0则代表贴边，不为0即两边都不贴边
     * @param drawFoot    竖直方向是否需要在末尾绘制线条
     */
    public DividerLinearDecoration(int orientation, int color, int size, int viewId, int forwardInset, boolean drawFoot) {
        this(orientation, color, size, viewId, forwardInset, 0, drawFoot);
    }

    /**
     * @param orientation 方向
     * @param color       颜色
     * @param size        大小
     * @param viewId      条目内控件id，如果没有设置则为-1
     * @param forwardInset，距离左边界的距离，如果为0则代表贴边，不为0即两边都不贴边
     * @param backWardInset 距离右边界的距离
     * @param drawFoot    竖直方向是否需要在末尾绘制线条
     */
    public DividerLinearDecoration(int orientation, int color, int size, int viewId, int forwardInset, int backWardInset, boolean drawFoot) {
        // Intrinsic width and height are both set to size, so the same drawable serves either
        // orientation.
        ShapeDrawable drawable = new ShapeDrawable(new RectShape());
        drawable.setIntrinsicHeight(size);
        drawable.setIntrinsicWidth(size);
        drawable.getPaint().setColor(color);
        mDivider = drawable;
        this.mViewId = viewId;
        this.mForwardInset = forwardInset;
        this.mBackWardInset = backWardInset;
        this.drawFoot = drawFoot;
        initPaint();
        setOrientation(orientation);
    }

    /**
     * @param context     context
     * @param orientation 方向
     * @param id          使用的资源文件id
     */
    public DividerLinearDecoration(Context context, int orientation, int id) {
        // Passes viewId 0, not -1, so drawVertical performs a findViewById(0) lookup on each
        // child.
        this(context, orientation, id, 0, 0);
    }

    public DividerLinearDecoration(Context context, int orientation, int id, int viewId) {
        this(context, orientation, id, viewId, 0);
    }
    /**
     * @param context     context
     * @param orientation 方向
     * @param id          使用的资源文件id
     * @param viewId      条目内控件id，如果没有设置则为-1
     */
    public DividerLinearDecoration(Context context, int orientation, int id, int viewId, int forwardInset) {
        // Thickness comes from the resource's own intrinsic size; drawFoot, the backward inset and
        // isNeedLast keep their defaults.
        mDivider = context.getResources().getDrawable(id);
        this.mViewId = viewId;
        this.mForwardInset = forwardInset;
        initPaint();
        setOrientation(orientation);
    }

    private void initPaint() {
        // Colour 0 has zero alpha, so the rectangle insetDraw paints with this paint is invisible;
        // the visible line comes from mDivider.
        paint = new Paint();
        paint.setColor(0);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST) {
            throw new IllegalArgumentException("invalid orientation");
        } else {
            mOrientation = orientation;
        }

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == VERTICAL_LIST) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    /**
     * 绘制垂直方向的线条，drawFoot为false时不包括最后一条
     */
    private void drawVertical(Canvas c, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        // Counts attached child views, not adapter items. With 5 visible children and drawFoot
        // false, end is 4 and lines go under children 0 to 3; getItemOffsets uses the adapter
        // total instead.
        int end = drawFoot ? childCount : childCount - 1;
        for (int i = 0; i < end; i++) {
            final View child = parent.getChildAt(i);
            //判断是否为空
            if (child == null) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                    child.getLayoutParams();
            // The line starts just below the child's bottom margin, inside the reserved gap; for
            // example, bottom 200, margin 8 and height 2 give 208 to 210.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDivider.getIntrinsicHeight();
            if(mViewId != -1) {
                View viewById = child.findViewById(mViewId);
                if(viewById != null) {
                    // left is not reset for each child, so once it is set, later children that
                    // lack this view reuse the previous value instead of the padding.
                    left = viewById.getLeft();
                }
            }
            Log.d(TAG, "drawVertical: " + i + "\t top:" + top + "\tbottom:" + bottom +"\tchild:" + child);
            insetDraw(c, left, right, child, top, bottom);
            mDivider.draw(c);
        }
    }

    private void insetDraw(Canvas c, int left, int right, View child, int top, int bottom) {
        // Insets of 0 or less on both ends keep the full span; otherwise both ends shrink, so a
        // span of 0 to 1080 with insets 30 and 0 becomes 30 to 1080.
        if(mForwardInset <= 0 && mBackWardInset <= 0) {
            mDivider.setBounds(left, top, right, bottom);
        }else{
            mDivider.setBounds(left + mForwardInset, top, right - mBackWardInset, bottom);
            c.drawRect(left + mForwardInset, top, right - mBackWardInset, bottom, paint);
        }
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        // Ignores drawFoot, the insets and mViewId; the last visible child never gets a line, and
        // each line spans the padded height.
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                    child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + mDivider.getIntrinsicWidth();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //先获取Adapter
        RecyclerView.Adapter adapter = parent.getAdapter();
        //获得Adapter的总数据
        int total = adapter.getItemCount();
        // Returns -1 (NO_POSITION) for a view no longer tied to an adapter item, which the check
        // below skips.
        int position = parent.getChildAdapterPosition(view);
        Log.d(TAG, "before_getItemOffsets: " + position);
        // With 10 items and isNeedLast false, end is 9, so positions 0 to 8 get a gap and position
        // 9 gets none.
        int end = isNeedLast ? total : total -1;
        Log.d(TAG, "after_getItemOffsets: " + position);
        if (position < 0 || position >= end) {
            return;
        } else {
            if (mOrientation == VERTICAL_LIST) {
                // Space is added only below or to the right, matching where drawVertical and
                // drawHorizontal paint.
                outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
            } else {
                outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
            }
        }

    }

}
