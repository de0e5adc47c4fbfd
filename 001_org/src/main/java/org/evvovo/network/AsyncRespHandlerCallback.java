/*
 * Single-method callback that hands a handler a value of type T.
 */
package org.evvovo.network;

public interface AsyncRespHandlerCallback<T> {
    void call(T t);
}
