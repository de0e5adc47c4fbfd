package com.lzy.okgo.model;

/** Stand-in for OkGo (lzy, not served): a finished request: the converted body or the failure. */
public final class Response<T> {
  private final T body;
  private final int code;
  private final Throwable exception;

  private Response(T body, int code, Throwable exception) {
    this.body = body;
    this.code = code;
    this.exception = exception;
  }

  public static <T> Response<T> success(T body, int code) {
    return new Response<>(body, code, null);
  }

  public static <T> Response<T> error(int code, Throwable exception) {
    return new Response<>(null, code, exception);
  }

  public T body() {
    return body;
  }

  public int code() {
    return code;
  }

  public Throwable getException() {
    return exception;
  }

  public boolean isSuccessful() {
    return exception == null;
  }
}
