/*
 * Single callback that receives a new visibility value as an int.
 */
package org.evvovo.v4.listener;

public interface OnVisibilityChangeListener {
    void onChange(int visibility);
}
