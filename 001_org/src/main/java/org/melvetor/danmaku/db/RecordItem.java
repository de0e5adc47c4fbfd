package org.melvetor.danmaku.db;

/**
 * One line of the Yunbi points record: when (epoch milliseconds), what for, the points given and
 * the balance after it.
 */
public class RecordItem {
    private long time;
    private String project;
    private int awardPoints;
    private int nowPoints;

    /**
     * nowPoints already includes awardPoints, so the balance before was their difference. For
     * example, 120 after +20 was 100.
     */
    public RecordItem(long time, String project, int awardPoints, int nowPoints) {
        this.time = time;
        this.project = project;
        this.awardPoints = awardPoints;
        this.nowPoints = nowPoints;
    }

    public long getTime() {
        return time;
    }

    public String getProject() {
        return project;
    }

    public int getAwardPoints() {
        return awardPoints;
    }

    public int getNowPoints() {
        return nowPoints;
    }
}
