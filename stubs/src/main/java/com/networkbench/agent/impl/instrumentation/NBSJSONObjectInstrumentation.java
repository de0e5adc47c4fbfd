package com.networkbench.agent.impl.instrumentation;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the Tingyun (NetworkBench) APM agent: parses the JSON text as org.json would, untimed. */
public final class NBSJSONObjectInstrumentation {
  private NBSJSONObjectInstrumentation() {
  }

  public static JSONObject init(String json) throws JSONException {
    return new JSONObject(json);
  }
}
