/*
 * Declares a single query for an implementation's mode type.
 */
package org.melvetor.danmaku.view;

public interface ViewCache {
    public int getModeType();
}
