/*
 * Gives a single static entry point to the strategy report singleton.
 */
package org.brisarex.yuntu.report;

public class ReportManager {


    //策略上报
    public static StrategyReportManager getStrategyReport(){
        return StrategyReportManager.getInstance();
    }
}
