package org.evvovo.v4.bean;

import java.io.Serializable;

/**
 * One programme of a channel's daily list (NowTvNewService.getPrograms); st and et are in seconds.
 */
public class ProgramsEntity implements Serializable {
    private String t;
    /**
     * Seconds, as in ProgramCollectionEntity.Program. Multiply by 1000 for Java millisecond times.
     */
    private long st;
    private long et;
    private String showTime;
    private String pid;

    public String getT() {
        return t;
    }

    public long getSt() {
        return st;
    }

    public long getEt() {
        return et;
    }

    public String getShowTime() {
        return showTime;
    }

    public String getPid() {
        return pid;
    }
}
