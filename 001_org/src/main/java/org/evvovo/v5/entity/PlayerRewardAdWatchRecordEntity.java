/*
 * Keeps reward ad watch records and tips-shown records, each split into a source list and a
 * touping list, four lists in all. Every list starts as an empty ArrayList, so a new instance
 * returns empty lists rather than null, though a setter can replace a list with null. Getters hand
 * out the live lists, so callers add or remove records by mutating them in place.
 */
package org.evvovo.v5.entity;

import java.util.ArrayList;
import java.util.List;

public class PlayerRewardAdWatchRecordEntity {
    /**
     * Initialized eagerly, so the getter returns an empty list, not null, before any setter runs.
     */
    private List<RewardAdWatchRecord> playerSourceQualityWatchRecords = new ArrayList<>();
    private List<RewardAdWatchRecord> playerToupingQualityWatchRecords = new ArrayList<>();
    private List<PlayerSourceTipsRecord> playerSourceTipsRecords = new ArrayList<>();
    private List<PlayerSourceTipsRecord> playerToupingTipsRecords = new ArrayList<>();

    public List<RewardAdWatchRecord> getPlayerSourceQualityWatchRecords() {
        return playerSourceQualityWatchRecords;
    }

    public void setPlayerSourceQualityWatchRecords(List<RewardAdWatchRecord> playerSourceQualityWatchRecords) {
        this.playerSourceQualityWatchRecords = playerSourceQualityWatchRecords;
    }

    public List<RewardAdWatchRecord> getPlayerToupingQualityWatchRecords() {
        return playerToupingQualityWatchRecords;
    }

    public void setPlayerToupingQualityWatchRecords(List<RewardAdWatchRecord> playerToupingQualityWatchRecords) {
        this.playerToupingQualityWatchRecords = playerToupingQualityWatchRecords;
    }

    public List<PlayerSourceTipsRecord> getPlayerSourceTipsRecords() {
        return playerSourceTipsRecords;
    }

    public void setPlayerSourceTipsRecords(List<PlayerSourceTipsRecord> playerSourceTipsRecords) {
        this.playerSourceTipsRecords = playerSourceTipsRecords;
    }

    public List<PlayerSourceTipsRecord> getPlayerToupingTipsRecords() {
        return playerToupingTipsRecords;
    }

    public void setPlayerToupingTipsRecords(List<PlayerSourceTipsRecord> playerToupingTipsRecords) {
        this.playerToupingTipsRecords = playerToupingTipsRecords;
    }

    /**
     * Pairs an int tvId with a long watchTime. Nothing here enforces one record per tvId, so the
     * same tvId can appear more than once in a list.
     */
    public static class RewardAdWatchRecord {
        private int tvId;
        private long watchTime;

        public int getTvId() {
            return tvId;
        }

        public void setTvId(int tvId) {
            this.tvId = tvId;
        }

        public long getWatchTime() {
            return watchTime;
        }

        public void setWatchTime(long watchTime) {
            this.watchTime = watchTime;
        }
    }

    /**
     * hasShowTips and showTipsTime are set separately, and the class does not keep them
     * consistent. For example, the flag can be false while a nonzero time is stored.
     */
    public static class PlayerSourceTipsRecord {
        private int tvId;
        private boolean hasShowTips;
        private long showTipsTime;

        public int getTvId() {
            return tvId;
        }

        public void setTvId(int tvId) {
            this.tvId = tvId;
        }

        public boolean isHasShowTips() {
            return hasShowTips;
        }

        public void setHasShowTips(boolean hasShowTips) {
            this.hasShowTips = hasShowTips;
        }

        public long getShowTipsTime() {
            return showTipsTime;
        }

        public void setShowTipsTime(long showTipsTime) {
            this.showTipsTime = showTipsTime;
        }
    }

}
