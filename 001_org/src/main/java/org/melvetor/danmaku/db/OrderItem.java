package org.melvetor.danmaku.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * A programme reservation: channel, programme and start time ("yyyy-MM-dd HH:mm"). The pair
 * channelID + ordertime identifies a reservation; type is the channel type (1 channel, 2 local
 * channel) and data1 the server's trailer id.
 */
@DatabaseTable(tableName = "orderItemInfo")
public class OrderItem implements Serializable {
    /**
     * The database generates this id on insert, so a new object holds 0 until it is saved.
     */
    @DatabaseField(generatedId = true)
    private int generalID;
    @DatabaseField
    private int channelID;
    @DatabaseField
    private String ordertime;
    @DatabaseField
    private String tvname;
    @DatabaseField
    private String programname;
    @DatabaseField
    private int type;
    @DatabaseField
    private int data1;

    /**
     * ORMLite builds rows read from the table through this empty constructor.
     */
    public OrderItem() {
    }

    /**
     * data1 is not set here. It stays 0 until setData1 stores the server's trailer id.
     */
    public OrderItem(int channelID, String ordertime, String tvname, String programname, int type) {
        this.channelID = channelID;
        this.ordertime = ordertime;
        this.tvname = tvname;
        this.programname = programname;
        this.type = type;
    }

    public int getGeneralID() {
        return generalID;
    }

    public int getChannelID() {
        return channelID;
    }

    public String getOrdertime() {
        return ordertime;
    }

    public String getTvname() {
        return tvname;
    }

    public String getProgramname() {
        return programname;
    }

    public int getType() {
        return type;
    }

    public int getData1() {
        return data1;
    }

    public void setData1(int data1) {
        this.data1 = data1;
    }
}
