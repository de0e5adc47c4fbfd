package com.qq.e.v2.plugin.report.applink;

import com.qq.e.v2.plugin.report.MessageReporter;
import com.qq.e.v2.util.GDTLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports failures of the app-link flow: 1 no click URL, 2 no app-link page, 3 app link not
 * launched, 4 no click id, 5 deep link not launched, 6 no package name, 7 no download info. They go
 * to the SDK's message report.
 */
public final class ErrorReporter {
  private ErrorReporter() {
  }

  public static final class ErrorInfo {
    final int code;

    public ErrorInfo(int code) {
      this.code = code;
    }
  }

  /**
   * The flow error code doubles as the message report's code. Every report carries flow=applink so
   * these can be told apart from other flows.
   */
  public static void report(ErrorInfo info) {
    GDTLogger.report("AppLink flow error " + info.code);
    Map<String, Object> data = new HashMap<String, Object>();
    data.put("flow", "applink");
    MessageReporter.sendReport(info.code, data);
  }
}
