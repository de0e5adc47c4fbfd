/*
 * ORMLite entity for the t_my_events table recording one event entry. Its long id is the primary
 * key, alongside a group value, the chosen option, bet amount, event time, status and gain, plus
 * two generic columns param0 and param1. Each annotated field maps to a column, and the id key
 * allows only one row per id.
 */
package org.melvetor.danmaku.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

@DatabaseTable(tableName = "t_my_events")
public class MyEvents {
    @DatabaseField(id = true)
    private long id;
    @DatabaseField
    private long group;
    @DatabaseField
    private int param0;
    @DatabaseField
    private String param1;
    @DatabaseField
    private Date event_time;

    @DatabaseField
    private String select_option;
    @DatabaseField
    private int bet_num;
    @DatabaseField
    private int status;
    @DatabaseField
    private int gain;

    /**
     * ORMLite needs a no-argument constructor to create instances when reading rows.
     */
    public MyEvents() {

    }

    /**
     * Sets every column except param0 and param1, which keep 0 and null until their setters are
     * called. The argument order is id, group, select_option, bet_num, event_time, status, gain.
     */
    public MyEvents(long id, long group, String select_option, int bet_num, Date event_time, int status, int gain) {
        this.id = id;
        this.group = group;
        this.select_option = select_option;
        this.bet_num = bet_num;
        this.event_time = event_time;
        this.status = status;
        this.gain = gain;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getParam0() {
        return param0;
    }

    public void setParam0(int param0) {
        this.param0 = param0;
    }

    public String getParam1() {
        return param1;
    }

    public void setParam1(String param1) {
        this.param1 = param1;
    }

    public Date getEvent_time() {
        return event_time;
    }

    public void setEvent_time(Date event_time) {
        this.event_time = event_time;
    }

    public String getSelect_option() {
        return select_option;
    }

    public void setSelect_option(String select_option) {
        this.select_option = select_option;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getGain() {
        return gain;
    }

    public void setGain(int gain) {
        this.gain = gain;
    }

    public int getBet_num() {
        return bet_num;
    }

    public void setBet_num(int bet_num) {
        this.bet_num = bet_num;
    }

    public long getGroup() {
        return group;
    }

    public void setGroup(long group) {
        this.group = group;
    }
}
