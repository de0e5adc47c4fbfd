/*
 * Holds three key-value operation counters, each -1 until set, which toString prints as put,
 * failed-get and successful-get counts.
 */
package com.kwad.sdk.utils.b;

public class a_2 extends com.kwad.sdk.commercial.c.a_2 {
    public int aYj = -1;
    public int aYk = -1;
    public int aYl = -1;

    @Override
    public String toString() {
        return "KvOperationRecord{putCount=" + this.aYj + ", getFailedCount=" + this.aYk + ", getSuccessCount=" + this.aYl + '}';
    }
}
