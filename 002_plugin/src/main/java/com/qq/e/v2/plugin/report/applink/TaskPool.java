package com.qq.e.v2.plugin.report.applink;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Worker threads of the click flow. */
public final class TaskPool {
  /**
   * Unbounded cached pool, so tasks that block on an exchange never wait for a free thread.
   */
  public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

  private TaskPool() {
  }
}
