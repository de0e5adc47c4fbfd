package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import androidx.appcompat.widget.AppCompatTextView;

/** Stand-in for ShapeView's ShapeTextView (getActivity/ShapeView, not served): a AppCompatTextView whose background its {@link ShapeDrawableBuilder} draws. */
public class ShapeTextView extends AppCompatTextView {
  private final ShapeDrawableBuilder shapeDrawableBuilder = new ShapeDrawableBuilder(this);

  public ShapeTextView(Context context) {
    super(context);
  }

  /**
   * Shape attributes in attrs are not read here, unlike ShapeView, which applies them to the
   * background when the view is built.
   */
  public ShapeTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ShapeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public ShapeDrawableBuilder getShapeDrawableBuilder() {
    return shapeDrawableBuilder;
  }
}
