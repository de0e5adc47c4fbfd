package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import androidx.appcompat.widget.AppCompatCheckBox;

/** Stand-in for ShapeView's ShapeCheckBox (getActivity/ShapeView, not served): a AppCompatCheckBox whose background its {@link ShapeDrawableBuilder} draws. */
public class ShapeCheckBox extends AppCompatCheckBox {
  private final ShapeDrawableBuilder shapeDrawableBuilder = new ShapeDrawableBuilder(this);

  public ShapeCheckBox(Context context) {
    super(context);
  }

  /**
   * Shape attributes in attrs are not read here, unlike ShapeView, which applies them to the
   * background when the view is built.
   */
  public ShapeCheckBox(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ShapeCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public ShapeDrawableBuilder getShapeDrawableBuilder() {
    return shapeDrawableBuilder;
  }
}
