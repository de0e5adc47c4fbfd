package com.evgenii.jsevaluator.interfaces;

/** Stand-in for js-evaluator-for-android (not served): the result of an evaluated script. */
public interface JsCallback {
  void onResult(String value);

  default void onError(String errorMessage) {
  }
}
