package org.evvovo.v5.bean;

import java.util.List;

/**
 * 节目播放限制: the limited programmes of a channel, each with its start and end time in epoch
 * seconds, and where their playback is limited ("TB_TV" for the enjoy card).
 */
public class ProgramLimit {
    private String tvId;
    /**
     * This is the programme-level counterpart of ChannelLimit.limitPlay.
     */
    private String limitLive;
    /**
     * Returned as set, without a copy, and null when the response has no programmes.
     */
    private List<Program> programs;

    public String getTvId() {
        return tvId;
    }

    public void setTvId(String tvId) {
        this.tvId = tvId;
    }

    public String getLimitLive() {
        return limitLive;
    }

    public void setLimitLive(String limitLive) {
        this.limitLive = limitLive;
    }

    public List<Program> getPrograms() {
        return programs;
    }

    public void setPrograms(List<Program> programs) {
        this.programs = programs;
    }

    public static class Program {
        /**
         * These are seconds, not milliseconds: multiply by 1000 before comparing with
         * System.currentTimeMillis().
         */
        private long st;
        private long et;

        public long getSt() {
            return st;
        }

        public void setSt(long st) {
            this.st = st;
        }

        public long getEt() {
            return et;
        }

        public void setEt(long et) {
            this.et = et;
        }

    }
}
