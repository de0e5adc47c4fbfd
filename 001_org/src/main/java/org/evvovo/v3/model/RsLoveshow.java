/*
 * Wraps a single RsLoveshowData, which is null until setData runs.
 */
package org.evvovo.v3.model;

public class RsLoveshow {
    private RsLoveshowData data;

    public RsLoveshowData getData() {
        return data;
    }

    public void setData(RsLoveshowData data) {
        this.data = data;
    }
}
