/*
 * Application-level module that reports a debug flag and runs setup.
 */
package org.evvovo.common.base;

public interface IApplication {
    boolean isDebug();
    void init();
}
