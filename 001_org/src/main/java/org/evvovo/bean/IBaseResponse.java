/*
 * Common view of a response: code, message and success test.
 */
package org.evvovo.bean;

public interface IBaseResponse {
    int getCode();
    String getMessage();

    boolean isSuccess();
}
