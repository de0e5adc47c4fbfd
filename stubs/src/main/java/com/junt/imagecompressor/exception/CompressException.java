package com.junt.imagecompressor.exception;

/** Stand-in for ImageCompressor (not served): why compressing failed. */
public class CompressException extends Exception {
  public CompressException(String message, Throwable cause) {
    super(message, cause);
  }
}
