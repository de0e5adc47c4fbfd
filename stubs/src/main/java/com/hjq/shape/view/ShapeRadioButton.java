package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import androidx.appcompat.widget.AppCompatRadioButton;

/** Stand-in for ShapeView's ShapeRadioButton (getActivity/ShapeView, not served): a AppCompatRadioButton whose background its {@link ShapeDrawableBuilder} draws. */
public class ShapeRadioButton extends AppCompatRadioButton {
  private final ShapeDrawableBuilder shapeDrawableBuilder = new ShapeDrawableBuilder(this);

  public ShapeRadioButton(Context context) {
    super(context);
  }

  /**
   * Shape attributes in attrs are not read here, unlike ShapeView, which applies them to the
   * background when the view is built.
   */
  public ShapeRadioButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ShapeRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public ShapeDrawableBuilder getShapeDrawableBuilder() {
    return shapeDrawableBuilder;
  }
}
