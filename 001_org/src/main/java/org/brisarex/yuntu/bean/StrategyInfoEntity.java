package org.brisarex.yuntu.bean;

import java.io.Serializable;

/**
 * The recommendation strategy a video came from, reported on exposure and click.
 */
public class StrategyInfoEntity implements Serializable {

    /**
     * Serializable, so a strategy can be put into an Intent or Bundle.
     */
    public String strategyId;
    public String recStyle;
    public String recStrategy;
    public boolean isBottom;
    /** set once the exposure was reported */
    public boolean isReportExpress;
}
