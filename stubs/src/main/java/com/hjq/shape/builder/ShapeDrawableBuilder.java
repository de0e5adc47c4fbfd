/*
 * Gradient orientation and stroke gradients are handled more narrowly here than in the ShapeView
 * library, which lets the fill gradient's orientation be set and draws the stroke itself as a
 * gradient.
 */
package com.hjq.shape.builder;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Stand-in for ShapeView's drawable builder (getActivity/ShapeView, not served): collects a solid colour or
 * gradient, a stroke and corner radii, and {@link #intoBackground()} draws them as the view's background.
 */
public class ShapeDrawableBuilder {
  private final View view;
  private int solidColor;
  private int[] solidGradientColors;
  private int strokeColor;
  private int[] strokeGradientColors;
  private int strokeGradientOrientation;
  private int strokeSize;
  private float[] radii = new float[8];

  public ShapeDrawableBuilder(View view) {
    this.view = view;
  }

  public ShapeDrawableBuilder setSolidColor(int color) {
    solidColor = color;
    solidGradientColors = null;
    return this;
  }

  public ShapeDrawableBuilder setSolidGradientColors(int startColor, int endColor) {
    solidGradientColors = new int[] {startColor, endColor};
    return this;
  }

  public ShapeDrawableBuilder setSolidGradientColors(int startColor, int centerColor, int endColor) {
    solidGradientColors = new int[] {startColor, centerColor, endColor};
    return this;
  }

  public ShapeDrawableBuilder setStrokeColor(int color) {
    strokeColor = color;
    strokeGradientColors = null;
    return this;
  }

  /** The stroke is drawn in the first colour: GradientDrawable strokes take one colour. */
  public ShapeDrawableBuilder setStrokeGradientColors(int startColor, int centerColor, int endColor) {
    strokeGradientColors = new int[] {startColor, centerColor, endColor};
    return this;
  }

  public ShapeDrawableBuilder clearStrokeGradientColors() {
    strokeGradientColors = null;
    return this;
  }

  /**
   * The degrees are stored but nothing in this stub reads them, whereas the ShapeView library uses
   * them to angle the stroke gradient.
   */
  public ShapeDrawableBuilder setStrokeGradientOrientation(int degrees) {
    strokeGradientOrientation = degrees;
    return this;
  }

  public ShapeDrawableBuilder setStrokeSize(int size) {
    strokeSize = size;
    return this;
  }

  public ShapeDrawableBuilder setRadius(int radius) {
    return setRadius(radius, radius, radius, radius);
  }

  public ShapeDrawableBuilder setRadius(int topLeft, int topRight, int bottomLeft, int bottomRight) {
    radii = new float[] {topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
    return this;
  }

  public GradientDrawable buildBackgroundDrawable() {
    GradientDrawable d = new GradientDrawable();
    d.setShape(GradientDrawable.RECTANGLE);
    if (solidGradientColors != null) {
      // The fill gradient always runs top to bottom here, whereas the library takes its
      // orientation from a setter or an XML attribute.
      d.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
      d.setColors(solidGradientColors);
    } else {
      d.setColor(solidColor);
    }
    d.setCornerRadii(radii);
    if (strokeSize > 0) {
      d.setStroke(strokeSize, strokeGradientColors != null ? strokeGradientColors[0] : strokeColor);
    }
    return d;
  }

  public void intoBackground() {
    view.setBackground(buildBackgroundDrawable());
  }
}
