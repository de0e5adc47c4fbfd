/*
 * Shows a ViewPager's page titles as a horizontal row of TextViews inside a scroll view. It marks
 * the current tab by size and color and scrolls it into view. setViewPager, or being attached
 * inside a ViewPager, registers one shared PageChangeListener on the pager and its adapter.
 * swapAdapter then rebuilds the tabs through populateTabs and applies the current page through
 * syncWithAdapter. updateTabStyles blends the current and next tab's scale or text size and color
 * by the page offset. Fading drawables are painted over each edge beyond which tabs are still
 * hidden.
 */
package android.support.v4.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltatro.fanxing.R;
import com.zaltatro.fanxing.core.common.utils.VersionUtils;

import java.lang.ref.WeakReference;

/**
 * The DecorView annotation lets a ViewPager treat this strip as a decor child when it sits inside
 * the pager, which is the case onAttachedToWindow detects.
 */
@ViewPager.DecorView
public class PagerSlidingTabStrip extends HorizontalScrollView {
    ViewPager pager;
    /**
     * Holds one TextView per tab, in tab order; highlightTab and updateTabStyles cast its children
     * to TextView by index.
     */
    LinearLayout tabContainer;
    /**
     * One object serves as the adapter's data set observer, the pager's internal page change
     * listener and its adapter change listener.
     */
    private final PageChangeListener pageListener;
    int tabCount;

    int selectedPosition;
    int textSize;
    int textColor;
    private int tabPadding;
    private int textStyle;
    /**
     * Pixels kept to the left of the target tab when scrolling; the first tab at offset zero skips
     * it.
     */
    private int scrollOffset;

    private LinearLayout.LayoutParams tabLayoutParams;

    // 所有tab最大size
    int targetTextSize;
    int targetTextColor;

    private Drawable leftEdgeDrawable;
    private Drawable rightEdgeDrawable;

    /**
     * 1 when the adapter implements TitledAdapter, else 0; it decides whether tab count, titles
     * and positions come from TitledAdapter or from the plain PagerAdapter.
     */
    int isTitledAdapter;
    /**
     * True only when the pager was found as the parent in onAttachedToWindow; onDetachedFromWindow
     * unbinds only then, so a pager given directly to setViewPager stays bound across detach.
     */
    private boolean attachedToPager;
    /**
     * 1 while scaling mode is on; in that mode syncWithAdapter clears every highlight instead of
     * highlighting the current tab.
     */
    private int scalingEnabled;

    private int lastScrollX;
    private int tabBackgroundRes;
    private Typeface typeface;
    /**
     * The adapter currently observed, read by setViewPager to find the adapter it must unregister
     * from.
     */
    private WeakReference<PagerAdapter> adapterRef;

    TabSelectListener tabSelectListener;

    boolean hasPendingUpdate = false;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.pageListener = new PageChangeListener(this, (byte) 0);
        this.selectedPosition = -1;
        this.scrollOffset = 52;
        this.tabBackgroundRes = -1;
        this.typeface = null;
        this.leftEdgeDrawable = null;
        this.rightEdgeDrawable = null;
        this.lastScrollX = 0;
        this.isTitledAdapter = 0;
        this.attachedToPager = true;
        this.scalingEnabled = 0;

        // Fill viewport stretches the tab container to the strip's width when the tabs are
        // narrower, and clearing willNotDraw lets onDraw run so the edge drawables appear.
        this.setFillViewport(true);
        this.setWillNotDraw(false);
        this.tabContainer = new LinearLayout(context);
        this.tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        this.tabContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL));
        this.addView(this.tabContainer);
        DisplayMetrics dm = this.getResources().getDisplayMetrics();

        // Defaults in dp are converted to pixels with the screen density; styled attributes below
        // override them when set.
        this.tabPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18.0F, dm);
        this.textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0F, dm);
        this.targetTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0F, dm);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FxPagerSlidingTabStrip, defStyle, 0);
        this.tabPadding = a.getDimensionPixelOffset(R.styleable.FxPagerSlidingTabStrip_fx_tabPadding,
                this.tabPadding);
        this.textSize = a.getDimensionPixelSize(R.styleable.FxPagerSlidingTabStrip_android_textSize,
                this.textSize);
        this.textColor = a.getColor(R.styleable.FxPagerSlidingTabStrip_android_textColor, -10066330);
        this.textStyle = a.getInt(R.styleable.FxPagerSlidingTabStrip_android_textStyle, 0);
        this.targetTextSize = a.getDimensionPixelSize(R.styleable.FxPagerSlidingTabStrip_fx_targetTextSize,
                this.targetTextSize);
        this.targetTextColor = a.getColor(R.styleable.FxPagerSlidingTabStrip_fx_targetTextColor, -16777216);
        this.leftEdgeDrawable = a.getDrawable(R.styleable.FxPagerSlidingTabStrip_fx_fadingEdgeLeft);
        this.rightEdgeDrawable = a.getDrawable(R.styleable.FxPagerSlidingTabStrip_fx_fadingEdgeRight);
        a.recycle();
        this.tabLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
    }

    /**
     * Blends {@code color1} towards {@code color2} channel by channel (ARGB).
     * 
     * @param ratio of which to blend. 0.0 will return {@code color1}, 1.0 will
     *            return {@code color2}.
     */
    static int blendColors(float ratio, int color1, int color2) {
        // Shifts and masks split each ARGB channel, and the mask keeps the alpha byte's sign bits
        // out. Because + binds tighter than << and | is lowest, each channel is summed before
        // being shifted into place. Example: red 100 to 200 at ratio 0.25 gives 100 + (int)(100 *
        // 0.25) = 125.
        int a = color1 >> 24 & 0xff;
        int r = color1 >> 16 & 0xff;
        int g = color1 >> 8 & 0xff;
        int b = color1 & 0xff;
        return a + (int) (((color2 >> 24 & 0xff) - a) * ratio) << 24
                | r + (int) (((color2 >> 16 & 0xff) - r) * ratio) << 16
                | (int) (((color2 >> 8 & 0xff) - g) * ratio) + g << 8
                | (int) (((color2 & 0xff) - b) * ratio) + b;
    }

    // 高亮某个tab (传-1取消所有高亮)
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void highlightTab(int pos) {
        // A pos of -1, or any index outside the children, matches no tab, so every tab gets the
        // unselected style.
        for (int i = 0; i < this.tabContainer.getChildCount(); ++i) {
            TextView tv = (TextView) this.tabContainer.getChildAt(i);
            float scale;
            int size;
            int color;
            if (i == pos) {
                scale = 1f;
                size = this.targetTextSize;
                color = this.targetTextColor;
            } else {
                // populateTabs lays tabs out at targetTextSize, so scaling by textSize /
                // targetTextSize shows the smaller size without relayout; 12dp over 16dp gives
                // 0.75.
                scale = (float) this.textSize / this.targetTextSize;
                size = this.textSize;
                color = this.textColor;
            }

            // Without view scaling before Honeycomb, the real text size is changed instead.
            if (VersionUtils.isAtLeastHoneycomb()) {
                tv.setScaleX(scale);
                tv.setScaleY(scale);
            } else {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            }
            tv.setTextColor(color);
        }
    }

    private void scrollToTab(int tabIndex, float positionOffset) {
        if (this.tabCount != 0) {
            View tabView = this.tabContainer.getChildAt(tabIndex);
            // Example: a tab at left 300 px, width 100, offset 0.5 gives offset 50 and newScrollX
            // 350, minus scrollOffset 52 gives 298.
            int offset = (int) (tabView.getWidth() * positionOffset);
            int newScrollX = tabView.getLeft() + offset;
            if (tabIndex > 0 || offset > 0) {
                newScrollX -= this.scrollOffset;
            }

            // Skipping an unchanged target avoids repeated scrollTo calls while the offset reports
            // the same position.
            if (newScrollX != this.lastScrollX) {
                this.lastScrollX = newScrollX;
                this.scrollTo(newScrollX, 0);
            }

        }
    }

    private void addTab(final int position, String title) {
        TextView tab = new TextView(this.getContext());
        tab.setText(title);
        tab.setFocusable(true);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setOnClickListener(new TabClickListener(this, position));
        this.tabContainer.addView(tab);
    }

    /**
     * Does nothing unless a pager is set and an adapter is given, so a swap to a null adapter only
     * clears state. With a TitledAdapter, the pager's page index is mapped to a tab index first.
     */
    private void syncWithAdapter(PagerAdapter adapter) {
        if (this.pager != null && adapter != null) {
            int position = this.pager.getCurrentItem();
            if (1 == this.isTitledAdapter) {
                position = ((TitledAdapter) adapter).getTabPosition(position);
            }

            this.scrollToTab(position, 0.0F);
            // 当position=-1 时取消所有的高亮
            if (this.scalingEnabled == 1) {
                this.highlightTab(-1);
            } else {
                this.highlightTab(position);
            }
        }
    }

    /**
     * These package-level static helpers give code outside the class access to the private scroll
     * and sync methods.
     */
    static void scrollStripToTab(PagerSlidingTabStrip strip, int tabIndex, float positionOffset) {
        strip.scrollToTab(tabIndex, positionOffset);
    }

    static void syncStripWithAdapter(PagerSlidingTabStrip strip, PagerAdapter adapter) {
        strip.syncWithAdapter(adapter);
    }

    /**
     * Rebuilds every tab; swapAdapter must set isTitledAdapter first because the branch below
     * depends on it.
     */
    final void populateTabs(PagerAdapter adapter) {
        this.tabContainer.removeAllViews();
        int i;

        if (1 == this.isTitledAdapter) {
            TitledAdapter titledAdapter = (TitledAdapter) adapter;
            this.tabCount = titledAdapter.getTabCount();

            for (i = 0; i < this.tabCount; ++i) {
                this.addTab(i, titledAdapter.getTabTitle(i).toString());
            }
        } else {
            this.tabCount = adapter.getCount();

            for (i = 0; i < this.tabCount; ++i) {
                // Pages are counted on the given adapter but titles come from the pager's adapter,
                // so pager must be set before this runs.
                this.addTab(i, this.pager.getAdapter().getPageTitle(i).toString());
            }
        }

        // Text is laid out at the largest size so that highlightTab and updateTabStyles only ever
        // scale it down; all tabs share one LayoutParams instance.
        for (i = 0; i < this.tabCount; ++i) {
            View child = this.tabContainer.getChildAt(i);
            child.setLayoutParams(this.tabLayoutParams);
            if (this.tabBackgroundRes != -1) {
                child.setBackgroundResource(this.tabBackgroundRes);
            }

            child.setPadding(this.tabPadding, 0, this.tabPadding, 0);
            if (child instanceof TextView) {
                TextView tv = (TextView) child;
                // 设定为textView的最大size
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.targetTextSize);
                tv.setTypeface(this.typeface, this.textStyle);
                tv.setTextColor(this.textColor);
            }
        }

    }

    // Interpolates size and color between the tab at position and the next one while scrolling
    static void updateTabStyles(PagerSlidingTabStrip strip, int position, float positionOffset) {
        // Positions at or past tabCount are ignored, and an offset of zero means the page has
        // settled, so the plain highlight is used.
        if (strip.tabCount != 0 && position < strip.tabCount) {
            if (positionOffset == 0.0F) {
                strip.highlightTab(position);
            } else {
                TextView tvPre = (TextView) strip.tabContainer.getChildAt(position);
                // The last tab has no neighbour to blend into, so it is shown fully selected.
                if (position >= strip.tabCount - 1) {
                    if (VersionUtils.isAtLeastHoneycomb()) {
                        tvPre.setScaleX(1.0F);
                        tvPre.setScaleY(1.0F);
                    } else {
                        tvPre.setTextSize(TypedValue.COMPLEX_UNIT_PX, strip.targetTextSize);
                    }
                    tvPre.setTextColor(strip.targetTextColor);
                } else {
                    TextView tvNext = (TextView) strip.tabContainer.getChildAt(position + 1);
                    // At offset 0.25 the current tab's color is 75% of the way to targetTextColor
                    // and the next tab's is 25%.
                    int colorPre = blendColors(1.0F - positionOffset, strip.textColor, strip.targetTextColor);
                    int colorNext = blendColors(positionOffset, strip.textColor, strip.targetTextColor);
                    if (VersionUtils.isAtLeastHoneycomb()) {
                        float minScale = (float) strip.textSize / strip.targetTextSize;
                        // With minScale 0.75 and offset 0.25, scalePre = 0.25 * 0.75 + 0.75 =
                        // 0.9375 and scaleNext = 0.75 + 0.25 * 0.25 = 0.8125.
                        float scalePre = (1.0F - minScale) * (1.0F - positionOffset) + minScale;
                        float scaleNext = minScale + (1.0F - minScale) * positionOffset;
                        tvPre.setScaleX(scalePre);
                        tvPre.setScaleY(scalePre);
                        tvNext.setScaleX(scaleNext);
                        tvNext.setScaleY(scaleNext);
                    } else {
                        int sizeDiff = strip.targetTextSize - strip.textSize;
                        // Adding 0.5 before the cast rounds to the nearest pixel: for 24 and 32 px
                        // at offset 0.25, sizePre = (int)(30.5) = 30 and sizeNext = (int)(26.5) =
                        // 26.
                        int sizePre = (int) (sizeDiff * (1.0F - positionOffset) + strip.textSize + 0.5F);
                        int sizeNext = (int) (sizeDiff * positionOffset + strip.textSize + 0.5F);
                        tvPre.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePre);
                        tvNext.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeNext);
                    }
                    tvPre.setTextColor(colorPre);
                    tvNext.setTextColor(colorNext);
                }
            }
        }
    }

    /**
     * isTitledAdapter is set before populateTabs reads it. The old adapter stops notifying the
     * shared listener before the new one is observed and its tabs are built.
     */
    final void swapAdapter(PagerAdapter oldAdapter, PagerAdapter newAdapter) {
        if (newAdapter instanceof TitledAdapter) {
            this.isTitledAdapter = 1;
        } else {
            this.isTitledAdapter = 0;
        }

        if (oldAdapter != null) {
            oldAdapter.unregisterDataSetObserver(this.pageListener);
            this.adapterRef = null;
        }

        if (newAdapter != null) {
            newAdapter.registerDataSetObserver(this.pageListener);
            this.adapterRef = new WeakReference(newAdapter);
            this.populateTabs(newAdapter);
        }

        this.selectedPosition = -1;
        this.syncWithAdapter(newAdapter);
    }

    public final void setViewPager(ViewPager pager) {
        this.attachedToPager = false;
        PagerAdapter adapter = pager.getAdapter();
        pager.setInternalPageChangeListener(this.pageListener);
        // Removing before adding keeps the listener from being registered twice when the same
        // pager is set again.
        pager.removeOnAdapterChangeListener(this.pageListener);
        pager.addOnAdapterChangeListener(this.pageListener);
        this.pager = pager;
        PagerAdapter oldAdapter = null;
        if (this.adapterRef != null) {
            oldAdapter = this.adapterRef.get();
        }

        this.swapAdapter(oldAdapter, adapter);
        if (this.scalingEnabled == 1) {
            this.enableScaling();
        }
    }

    public final void setOnTabSelectListener(TabSelectListener listener) {
        this.tabSelectListener = listener;
    }

    public final int getTextSize() {
        return this.textSize;
    }

    public final int getTextColor() {
        return this.textColor;
    }

    public final int getTargetTextColor() {
        return this.targetTextColor;
    }

    /**
     * Clears all highlights at once; disableScaling restores the current tab's highlight through
     * syncWithAdapter.
     */
    public final void enableScaling() {
        this.scalingEnabled = 1;
        this.highlightTab(-1);
    }

    public final void disableScaling() {
        this.scalingEnabled = 0;
        if (this.pager != null) {
            this.syncWithAdapter(this.pager.getAdapter());
        }

    }

    public final int getTargetTextSize() {
        return this.targetTextSize;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewParent parent = this.getParent();
        if (parent instanceof ViewPager) {
            this.setViewPager((ViewPager) parent);
            // Set after setViewPager returns, because setViewPager clears it.
            this.attachedToPager = true;
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.pager != null && this.attachedToPager) {
            PagerAdapter adapter = this.pager.getAdapter();
            this.swapAdapter(adapter, null);
            this.pager.setInternalPageChangeListener(null);
            this.pager.removeOnAdapterChangeListener(this.pageListener);
            this.pager = null;
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int bounds;
        int top;
        // The canvas uses scrolled coordinates, so adding getScrollX pins this drawable to the
        // visible left edge, drawn only once the strip has scrolled; top holds the bounds' right
        // x.
        if (this.leftEdgeDrawable != null && this.getScrollX() > 0) {
            bounds = this.getPaddingLeft() + this.getScrollX();
            top = bounds + this.leftEdgeDrawable.getIntrinsicWidth();
            int bottom = this.getHeight();
            this.leftEdgeDrawable.setBounds(bounds, 0, top, bottom);
            this.leftEdgeDrawable.draw(canvas);
        }

        // Drawn only while tabs reach past the visible right edge, set its intrinsic width in from
        // that edge.
        if (this.rightEdgeDrawable != null && this.getScrollX() + this.getWidth() < this.tabContainer
                .getWidth()) {
            bounds = this.getScrollX() + this.getWidth() - this.rightEdgeDrawable.getIntrinsicWidth();
            top = bounds + this.rightEdgeDrawable.getIntrinsicWidth();
            int bottom1 = this.getHeight();
            this.rightEdgeDrawable.setBounds(bounds, 0, top, bottom1);
            this.rightEdgeDrawable.draw(canvas);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
