package com.networkbench.agent.impl.instrumentation;

import org.json.JSONArray;
import org.json.JSONException;

/** Stand-in for the Tingyun (NetworkBench) APM agent: parses the JSON text as org.json would, untimed. */
public final class NBSJSONArrayInstrumentation {
  private NBSJSONArrayInstrumentation() {
  }

  public static JSONArray init(String json) throws JSONException {
    return new JSONArray(json);
  }
}
