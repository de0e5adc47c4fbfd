/*
 * ORMLite entity for t_my_events_multi with the same columns as MyEvents, except that the primary
 * key is a String and there is no group column. The id has no getter or setter here and is set
 * only by the constructor. The other columns are read and written through accessors.
 */
package org.melvetor.danmaku.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

@DatabaseTable(tableName = "t_my_events_multi")
public class MyEventsMulti {
    @DatabaseField(id = true)
    private String id;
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
     * Required by ORMLite to instantiate rows read from the table; every field keeps its Java
     * default until set.
     */
    public MyEventsMulti() {

    }

    /**
     * The argument order is id, select_option, bet_num, event_time, status, gain; param0 and
     * param1 keep 0 and null.
     */
    public MyEventsMulti(String id, String select_option, int bet_num, Date event_time, int status, int gain) {
        this.id = id;
        this.select_option = select_option;
        this.bet_num = bet_num;
        this.event_time = event_time;
        this.status = status;
        this.gain = gain;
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
}
