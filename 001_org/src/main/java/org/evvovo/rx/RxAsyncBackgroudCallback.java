/*
 * Callback for background-thread work that returns no result.
 */
package org.evvovo.rx;

public interface RxAsyncBackgroudCallback {
    /** 后台线程 */
    public void doInBackgroud();
}
