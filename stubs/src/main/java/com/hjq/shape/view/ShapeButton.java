package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import androidx.appcompat.widget.AppCompatButton;

/** Stand-in for ShapeView's ShapeButton (getActivity/ShapeView, not served): a AppCompatButton whose background its {@link ShapeDrawableBuilder} draws. */
public class ShapeButton extends AppCompatButton {
  private final ShapeDrawableBuilder shapeDrawableBuilder = new ShapeDrawableBuilder(this);

  public ShapeButton(Context context) {
    super(context);
  }

  /**
   * Shape attributes in attrs are not read here, unlike ShapeView, which applies them to the
   * background when the view is built.
   */
  public ShapeButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ShapeButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public ShapeDrawableBuilder getShapeDrawableBuilder() {
    return shapeDrawableBuilder;
  }
}
