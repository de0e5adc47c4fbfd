package wei.mark.standout.ui;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import wei.mark.standout.StandOutWindow;

/** Stand-in for StandOut's floating window frame (not served): holds the body and passes touches to its service. */
@SuppressLint("ViewConstructor")
public class Window extends FrameLayout {
  private final StandOutWindow owner;
  private final int id;
  private final FrameLayout body;
  private boolean focused;
  private boolean resizeHint;

  public Window(StandOutWindow owner, int id) {
    super(owner);
    this.owner = owner;
    this.id = id;
    this.body = new FrameLayout(owner);
    addView(body, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
  }

  public FrameLayout getBody() {
    return body;
  }

  /** Sets the focus state; true when it changed. */
  public boolean onFocus(boolean focus) {
    boolean changed = focused != focus;
    focused = focus;
    return changed;
  }

  public void showResizeHint(boolean show) {
    resizeHint = show;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    return owner.onTouchBody(id, this, this, event);
  }
}
