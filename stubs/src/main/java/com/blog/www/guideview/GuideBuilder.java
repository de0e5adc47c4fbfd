package com.blog.www.guideview;

import android.view.View;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for GuideView (binIoter, not served): what the guide highlights and shows. */
public class GuideBuilder {
  public interface OnVisibilityChangedListener {
    void onShown();

    void onDismiss();
  }

  View targetView;
  int alpha = 150;
  /**
   * Guide never reads corner or outsideTouchable, so setting them changes nothing here; in
   * GuideView the corner rounds the highlighted area.
   */
  int corner;
  int padding;
  boolean outsideTouchable;
  OnVisibilityChangedListener listener;
  final List<Component> components = new ArrayList<>();

  public GuideBuilder setTargetView(View view) {
    this.targetView = view;
    return this;
  }

  public GuideBuilder setAlpha(int alpha) {
    this.alpha = alpha;
    return this;
  }

  public GuideBuilder setHighTargetCorner(int corner) {
    this.corner = corner;
    return this;
  }

  public GuideBuilder setHighTargetPadding(int padding) {
    this.padding = padding;
    return this;
  }

  public GuideBuilder setOutsideTouchable(boolean touchable) {
    this.outsideTouchable = touchable;
    return this;
  }

  public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
    this.listener = listener;
    return this;
  }

  public GuideBuilder addComponent(Component component) {
    components.add(component);
    return this;
  }

  public Guide createGuide() {
    return new Guide(this);
  }
}
