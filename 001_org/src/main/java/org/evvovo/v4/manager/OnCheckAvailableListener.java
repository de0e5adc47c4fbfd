/*
 * Callback that delivers whether one-tap login is currently available.
 */
package org.evvovo.v4.manager;

public interface OnCheckAvailableListener {
    void onCheckAvailableResult(boolean available);
}
