package com.umeng.comm.core.db.executor;

import android.os.Handler;
import android.os.Looper;
import java.lang.reflect.Method;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the Umeng Community SDK (discontinued, not served): runs db commands one after the
 * other off the main thread (executeSync) and hands each result to its command on the main thread
 * (deliveryResult). The commands are the app's own DbCommand, built after this module, so their two
 * methods are reached by name.
 */
public final class CommandExecutor {
  private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

  private CommandExecutor() {
  }

  public static void execute(final Object command) {
    final Handler main = new Handler(Looper.getMainLooper());
    EXECUTOR.execute(() -> {
      try {
        final Object result = command.getClass().getMethod("executeSync").invoke(command);
        final Method deliver = command.getClass().getMethod("deliveryResult", Object.class);
        main.post(() -> {
          try {
            deliver.invoke(command, result);
          } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
          }
        });
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
    });
  }
}
