/*
 * Shrinks a TextView's font until its wrapped text fits the content box, and if the smallest size
 * still overflows, cuts the text at the last fully visible line and appends "...". onTextChanged
 * and onSizeChanged only set needsResize, and the work happens in the next onLayout, which
 * measures trial sizes with StaticLayout. Each text change starts again from originalTextSize, the
 * size set through setTextSize, rather than from a size shrunk earlier.
 */
package com.zaltatro.fanxing.core.widget;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

public class AutoResizeTextView extends TextView {

    /**
     * Set by text or size changes and cleared once onLayout has fitted the text.
     */
    private boolean needsResize = false;

    //The max text size that this TextView can be before is begins resizing.  If
    //the default textsize < this, use default textsize.  If the default text
    //size is greater than this, use this until the default text size is reached.
    private float maxTextSize = 0;

    ///The bottom-most size that this TextView can be.
    private float minTextSize = 20;

    //Multiplier applied to the line spacing.
    private float lineSpacingMultiplier = 1.0f;

    //The extra spacing between lines.
    private float lineSpacingExtra = 0.0f;
    private boolean addEllipsis = true;
    
    /**
     * Size in px last set through setTextSize and the starting point for each fit; resize steps
     * use super.setTextSize so they never overwrite it.
     */
    private float originalTextSize;

    
    public AutoResizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    
    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        originalTextSize = getTextSize();
    }

    
    /**
     * @param text 測量的文本
     * @param textPaint 顯示的TextPaint
     * @param targetWidth 顯示的最大寬度
     * @param textSize 測量所使用的textSize
     * @return 測量過後的高度
     */
    private int measureTextHeight(final CharSequence text, final TextPaint textPaint, final int targetWidth, final float textSize) {
        // Works on a copy so trial sizes never change the paint the view draws with.
        TextPaint paintCopy = new TextPaint(textPaint);
        paintCopy.setTextSize(textSize);
        int measureHeight = new StaticLayout(text, paintCopy, targetWidth, Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra, true).getHeight();
        return measureHeight;
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (changed || needsResize) {
            int widthLimit = (right - left) - getCompoundPaddingLeft()
                    - getCompoundPaddingRight();
            int heightLimit = (bottom - top) - getCompoundPaddingBottom()
                    - getCompoundPaddingTop();
            CharSequence text = getText();
            if (text != null && text.length() != 0 && heightLimit > 0 && widthLimit > 0 && originalTextSize != 0) {
                TextPaint textPaint = getPaint();
                float oldTextSize = textPaint.getTextSize(); 
                // Starts from originalTextSize, capped by maxTextSize when that is positive.
                float targetTextSize = maxTextSize > 0 ? Math.min(originalTextSize, maxTextSize) : originalTextSize;        
                
                int height = measureTextHeight(text, textPaint, widthLimit, targetTextSize);        
                // Steps down 2 px at a time, clamped to minTextSize; from 33 the trials go 33, 31,
                // ..., 21, 20 and stop at 20 even if the text still overflows.
                while (height > heightLimit && targetTextSize > minTextSize) {        
                    targetTextSize = Math.max(targetTextSize - 2, minTextSize);        
                    height = measureTextHeight(text, textPaint, widthLimit, targetTextSize);        
                }
                
                
                // Only reached when the text overflows even at minTextSize.
                if (addEllipsis && targetTextSize == minTextSize && height > heightLimit) {        
                    TextPaint paint = new TextPaint(textPaint);        
                    StaticLayout layout = new StaticLayout(text, paint, widthLimit, Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra, false);        

                    if (layout.getLineCount() > 0) {        
                        // getLineForVertical returns the line that holds the bottom edge, which is
                        // cut off, so the line above it is the last one fully visible; -1 means
                        // not even the first line fits.
                        int lastLine = layout.getLineForVertical(heightLimit) - 1;
                        
                        if (lastLine < 0) {        
                            setText("");        
                        } else {        
                            int start = layout.getLineStart(lastLine);        
                            int end = layout.getLineEnd(lastLine);            
                            float lineWidth = layout.getLineWidth(lastLine);        
                            float ellipseWidth = textPaint.measureText("...");        
                            
                            // Moves end back one character per pass and measures the line again,
                            // until the line plus the ellipsis fits in widthLimit.
                            while (widthLimit < lineWidth + ellipseWidth) {        
                                lineWidth = textPaint.measureText(text.subSequence(start, --end + 1).toString());        
                            }        
                            // This setText re-enters onTextChanged, which sets needsResize and
                            // restores originalTextSize; the lines below run afterwards, so the
                            // fitted size and the cleared flag win.
                            setText(text.subSequence(0, end) + "...");        
                        }            
                    }                
                }   
                
                // super.setTextSize is used so originalTextSize keeps the unshrunk size.
                super.setTextSize(TypedValue.COMPLEX_UNIT_PX, targetTextSize);        
                setLineSpacing(lineSpacingExtra, lineSpacingMultiplier);        
                needsResize = false;
            }
        }
        
        // Finally, let the normal TextView's layout do its magic. 
        super.onLayout(changed, left, top, right, bottom);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w != oldw || h != oldh) {
            needsResize = true;
        }
    }


    @Override
    protected void onTextChanged(final CharSequence text, final int start, final int before, final int after) {
        needsResize = true;
        // originalTextSize is still 0 while the TextView constructor runs, because it is only
        // assigned after super(...) returns, and this guard skips the reset then.
        if (originalTextSize > 0) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize);
            maxTextSize = originalTextSize;
        }
    }


    @Override
    public void setLineSpacing(float add, float mult) {
        super.setLineSpacing(add, mult);
        // Stored so the trial StaticLayouts measure with the same spacing the view draws with.
        lineSpacingMultiplier = mult;
        lineSpacingExtra = add;
    }

    
    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
        originalTextSize = getTextSize();
    }

    
    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        originalTextSize = getTextSize();
    }

}
