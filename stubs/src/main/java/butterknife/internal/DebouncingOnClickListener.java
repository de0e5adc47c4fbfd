package butterknife.internal;

import android.view.View;

/**
 * Stand-in for ButterKnife 8+'s DebouncingOnClickListener (not in the served 5.1.2 jar): passes a click on to
 * {@link #doClick} unless another click was handled in the same main-loop turn.
 */
public abstract class DebouncingOnClickListener implements View.OnClickListener {
  private static boolean enabled = true;
  private static final Runnable ENABLE_AGAIN = () -> enabled = true;

  @Override
  public final void onClick(View v) {
    if (enabled) {
      enabled = false;
      v.post(ENABLE_AGAIN);
      doClick(v);
    }
  }

  public abstract void doClick(View v);
}
