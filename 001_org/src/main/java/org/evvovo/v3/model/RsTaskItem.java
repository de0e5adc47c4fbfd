package org.evvovo.v3.model;

/**
 * One coin task of the task list reply: what to do (title, tip, operateName), the coins it pays
 * (yunCoin), how far the user is (progress of total), its status (1 done, 2 reward taken) and the
 * coins gained.
 */
public class RsTaskItem {
    /**
     * Gson fills these by field names, which must stay equal to the reply's keys.
     */
    private int code;
    private String title;
    private String tip;
    private String operateName;
    /**
     * Kept as text, the way the reply gives it.
     */
    private String yunCoin;
    private int gain;
    private int progress;
    private int total;
    private int status;

    public int getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getTip() {
        return tip;
    }

    public String getOperateName() {
        return operateName;
    }

    public String getYunCoin() {
        return yunCoin;
    }

    public int getGain() {
        return gain;
    }

    public int getProgress() {
        return progress;
    }

    public int getTotal() {
        return total;
    }

    public int getStatus() {
        return status;
    }
}
