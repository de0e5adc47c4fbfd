package com.umeng.comm.core.db.executor;

import android.os.Handler;
import android.os.Looper;
import com.umeng.comm.core.db.cmd.DbCommand;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the Umeng Community SDK (discontinued, not served): runs db commands one after the
 * other off the main thread and hands each result to its command on the main thread. It sits in
 * stubs/app-src (built with the app) because it runs the app's own DbCommand.
 */
public final class CommandExecutor {
  private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

  private CommandExecutor() {
  }

  public static <Result> void execute(final DbCommand<?, Result> command) {
    final Handler main = new Handler(Looper.getMainLooper());
    EXECUTOR.execute(() -> {
      final Result result = command.executeSync();
      main.post(() -> command.deliveryResult(result));
    });
  }
}
