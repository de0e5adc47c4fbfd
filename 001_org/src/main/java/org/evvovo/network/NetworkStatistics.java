/*
 * Callback that receives an error message for API statistics reporting.
 */
package org.evvovo.network;

public interface NetworkStatistics {
    void apiStat(String errMessage);

}
