package wei.mark.standout;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import wei.mark.standout.constants.StandOutFlags;
import wei.mark.standout.ui.Window;

/**
 * Stand-in for StandOut's floating-window service (not served): show() starts the service, which builds the
 * window (the subclass fills its body and gives its size) and adds it over other apps through the
 * WindowManager; with FLAG_BODY_MOVE_ENABLE the body drags the window; closeAll() removes them.
 */
public abstract class StandOutWindow extends Service {
  public static final int DEFAULT_ID = 0;
  static final String ACTION_SHOW = "wei.mark.standout.SHOW";
  static final String ACTION_CLOSE_ALL = "wei.mark.standout.CLOSE_ALL";

  private final SparseArray<Window> windows = new SparseArray<>();
  private WindowManager windowManager;
  private float lastX;
  private float lastY;

  public static void show(Context context, Class<? extends StandOutWindow> cls, int id) {
    context.startService(new Intent(context, cls).setAction(ACTION_SHOW).putExtra("id", id));
  }

  public static void closeAll(Context context, Class<? extends StandOutWindow> cls) {
    context.startService(new Intent(context, cls).setAction(ACTION_CLOSE_ALL));
  }

  /**
   * getAppName and getAppIcon are never called in this stub, while StandOut uses them for the
   * notification its service shows.
   */
  public abstract String getAppName();

  public abstract int getAppIcon();

  public abstract void createAndAttachView(int id, FrameLayout frame);

  public abstract StandOutLayoutParams getParams(int id, Window window);

  public int getFlags(int id) {
    return 0;
  }

  public void onResize(int id, Window window, View view, MotionEvent event) {
  }

  public boolean onTouchBody(int id, Window window, View view, MotionEvent event) {
    // Only body dragging is done here; edge limits and pinch resizing are not applied, unlike
    // StandOut, which honours those flags.
    if ((getFlags(id) & StandOutFlags.FLAG_BODY_MOVE_ENABLE) == 0) {
      return false;
    }
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        lastX = event.getRawX();
        lastY = event.getRawY();
        break;
      case MotionEvent.ACTION_MOVE:
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) window.getLayoutParams();
        if (p != null) {
          p.x += (int) (event.getRawX() - lastX);
          p.y += (int) (event.getRawY() - lastY);
          lastX = event.getRawX();
          lastY = event.getRawY();
          windowManager.updateViewLayout(window, p);
        }
        break;
      default:
        break;
    }
    return false;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    if (intent != null && ACTION_SHOW.equals(intent.getAction())) {
      int id = intent.getIntExtra("id", DEFAULT_ID);
      if (windows.get(id) == null) {
        Window window = new Window(this, id);
        StandOutLayoutParams params = getParams(id, window);
        createAndAttachView(id, window.getBody());
        // The service keeps running without the foreground notification that StandOut posts when
        // it shows a window.
        windowManager.addView(window, params);
        windows.put(id, window);
      }
    } else if (intent != null && ACTION_CLOSE_ALL.equals(intent.getAction())) {
      removeAll();
      stopSelf();
    }
    return START_NOT_STICKY;
  }

  @Override
  public void onDestroy() {
    removeAll();
    super.onDestroy();
  }

  private void removeAll() {
    for (int i = 0; i < windows.size(); i++) {
      windowManager.removeView(windows.valueAt(i));
    }
    windows.clear();
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  /** A floating window's size and place; AUTO_POSITION centres it. */
  public class StandOutLayoutParams extends WindowManager.LayoutParams {
    public static final int AUTO_POSITION = Integer.MIN_VALUE + 1;
    public final int minWidth;
    public final int minHeight;

    public StandOutLayoutParams(int id, int w, int h, int xpos, int ypos, int minWidth, int minHeight) {
      super(w, h, Build.VERSION.SDK_INT >= 26 ? TYPE_APPLICATION_OVERLAY : TYPE_PHONE,
          FLAG_NOT_FOCUSABLE | FLAG_LAYOUT_NO_LIMITS, PixelFormat.TRANSLUCENT);
      this.minWidth = minWidth;
      this.minHeight = minHeight;
      android.util.DisplayMetrics dm = getResources().getDisplayMetrics();
      gravity = Gravity.TOP | Gravity.LEFT;
      x = xpos == AUTO_POSITION ? (dm.widthPixels - w) / 2 : xpos;
      y = ypos == AUTO_POSITION ? (dm.heightPixels - h) / 2 : ypos;
    }
  }
}
