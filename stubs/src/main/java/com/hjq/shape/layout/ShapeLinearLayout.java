package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import android.widget.LinearLayout;

/** Stand-in for ShapeView's ShapeLinearLayout (getActivity/ShapeView, not served): a LinearLayout whose background its {@link ShapeDrawableBuilder} draws. */
public class ShapeLinearLayout extends LinearLayout {
  private final ShapeDrawableBuilder shapeDrawableBuilder = new ShapeDrawableBuilder(this);

  public ShapeLinearLayout(Context context) {
    super(context);
  }

  /**
   * Shape attributes in attrs are not read here, unlike ShapeView, which applies them to the
   * background when the view is built.
   */
  public ShapeLinearLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ShapeLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public ShapeDrawableBuilder getShapeDrawableBuilder() {
    return shapeDrawableBuilder;
  }
}
