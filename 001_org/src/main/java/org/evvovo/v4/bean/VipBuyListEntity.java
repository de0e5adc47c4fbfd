/*
 * Holds a plain response made of an error code and a list of entries, each with a title, two point
 * prices and a month count.
 */
package org.evvovo.v4.bean;

import java.util.List;

public class VipBuyListEntity {

    public int error_code;
    public List<DataBean> data;

    public static class DataBean {

        public String title;
        public String buyPoint;
        public int month;
        public String originPoint;
    }
}
