package org.evvovo.v4.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 节目合集: one collection of a channel's programmes (NowTvNewService.getProgramCollection).
 */
public class ProgramCollectionEntity implements Serializable {
    public List<Program> programs;

    /**
     * One programme of a collection; st and et are in seconds.
     */
    public static class Program implements Serializable {
        public String t;        // 节目名
        public String showTime; // 显示时间
        /**
         * st and et are seconds, not milliseconds. Multiply by 1000 before mixing them with Java
         * millisecond times.
         */
        public long st;         // 开始时间(秒)
        public long et;         // 结束时间(秒)
        public String ft;       // 回看标识
        public boolean isPlaying;
        public boolean isLiving;
        public boolean isSubscribed;
        public boolean isSubscribeAble;
        public boolean isBlocked;
    }
}
