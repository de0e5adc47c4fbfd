package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import androidx.constraintlayout.widget.ConstraintLayout;

/** Stand-in for ShapeView's ShapeConstraintLayout (getActivity/ShapeView, not served): a ConstraintLayout whose background its {@link ShapeDrawableBuilder} draws. */
public class ShapeConstraintLayout extends ConstraintLayout {
  private final ShapeDrawableBuilder shapeDrawableBuilder = new ShapeDrawableBuilder(this);

  public ShapeConstraintLayout(Context context) {
    super(context);
  }

  /**
   * Shape attributes in attrs are not read here, unlike ShapeView, which applies them to the
   * background when the view is built.
   */
  public ShapeConstraintLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ShapeConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public ShapeDrawableBuilder getShapeDrawableBuilder() {
    return shapeDrawableBuilder;
  }
}
