package com.networkbench.agent.impl.instrumentation;

import java.net.URLConnection;

/** Stand-in for the Tingyun (NetworkBench) APM agent: hands back the connection it is given, unwatched. */
public final class NBSInstrumentation {
  private NBSInstrumentation() {
  }

  public static URLConnection openConnectionWithProxy(URLConnection connection) {
    return connection;
  }
}
