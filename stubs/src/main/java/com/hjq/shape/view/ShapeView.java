package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import android.view.View;

/** Stand-in for ShapeView's ShapeView (getActivity/ShapeView, not served): a View whose background its {@link ShapeDrawableBuilder} draws. */
public class ShapeView extends View {
  private final ShapeDrawableBuilder shapeDrawableBuilder = new ShapeDrawableBuilder(this);

  public ShapeView(Context context) {
    super(context);
  }

  /**
   * Ignores shape XML attributes, which ShapeView applies.
   */
  public ShapeView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ShapeView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public ShapeDrawableBuilder getShapeDrawableBuilder() {
    return shapeDrawableBuilder;
  }
}
