package butterknife.internal;

import android.view.View;

/**
 * Stand-in for ButterKnife 8+'s butterknife.internal.Utils (not in the served 5.1.2 jar): the view lookups
 * the checked-in X_ViewBinding classes call. A missing view or one of the wrong type fails at once,
 * naming the field from {@code who}.
 */
public final class Utils {
  private Utils() {
  }

  public static View findRequiredView(View source, int id, String who) {
    View view = source.findViewById(id);
    if (view != null) {
      return view;
    }
    throw new IllegalStateException("Required view with ID " + id + " for " + who + " was not found.");
  }

  public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
    return castView(findRequiredView(source, id, who), id, who, cls);
  }

  public static <T> T castView(View view, int id, String who, Class<T> cls) {
    try {
      return cls.cast(view);
    } catch (ClassCastException e) {
      throw new IllegalStateException("View with ID " + id + " for " + who + " was of the wrong type.", e);
    }
  }
}
