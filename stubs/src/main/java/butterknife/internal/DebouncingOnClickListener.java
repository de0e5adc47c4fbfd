package butterknife.internal;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Stand-in for ButterKnife 8+'s DebouncingOnClickListener (not in the served 5.1.2 jar): passes a click on to
 * {@link #doClick} unless another click was handled in the same main-loop turn (the re-enabling is posted to the
 * main looper, so a view that is detached before its queue runs does not leave clicks off).
 */
public abstract class DebouncingOnClickListener implements View.OnClickListener {
  private static boolean enabled = true;
  private static final Runnable ENABLE_AGAIN = () -> enabled = true;
  private static final Handler MAIN = new Handler(Looper.getMainLooper());

  @Override
  public final void onClick(View v) {
    // Unlike ButterKnife, also passes with no re-enable queued.
    if (enabled || !MAIN.hasCallbacks(ENABLE_AGAIN)) {
      enabled = false;
      MAIN.post(ENABLE_AGAIN);
      doClick(v);
    }
  }

  public abstract void doClick(View v);
}
