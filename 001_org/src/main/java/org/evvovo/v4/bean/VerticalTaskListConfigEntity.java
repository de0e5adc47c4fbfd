/*
 * Holds a single dismiss delay as a long, zero by default, with a getter and setter.
 */
package org.evvovo.v4.bean;

public class VerticalTaskListConfigEntity {
    private long dismissDelay;

    public long getDismissDelay() {
        return dismissDelay;
    }

    public void setDismissDelay(long dismissDelay) {
        this.dismissDelay = dismissDelay;
    }
}
