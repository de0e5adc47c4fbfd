/*
 * Operations for a size-bounded, newest-first list of history strings.
 */
package org.evvovo.common.utils;

import java.util.ArrayList;

interface HistoryCallback {
    void setMax( int max);
    void put(String history);
    ArrayList<String> getList();
    void clear();
}
