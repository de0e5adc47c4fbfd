package com.didiglobal.booster.instrument;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/** Stand-in for the Didi Booster instrument library (its shadow/hook classes are not served): a fixed pool whose threads carry the given name. */
public final class ShadowExecutors {
  private ShadowExecutors() {
  }

  public static ExecutorService newOptimizedFixedThreadPool(int threads, String name) {
    AtomicInteger count = new AtomicInteger();
    return Executors.newFixedThreadPool(threads, r -> new Thread(r, name + "#" + count.incrementAndGet()));
  }
}
