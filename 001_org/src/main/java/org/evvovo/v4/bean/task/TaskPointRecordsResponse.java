/*
 * Wraps a page of point records and exposes them through the overridden getList. Each record
 * formats its ts value into a day string and a time string the first time each is asked for, then
 * keeps that result.
 */
package org.evvovo.v4.bean.task;

import com.blankj.utilcode.util.TimeUtils;

import java.util.List;

import org.evvovo.bean.BaseResponse;

public class TaskPointRecordsResponse extends BaseResponse {

    public DataBean data;

    @Override
    public List<?> getList() {
        // Returns null when data or records is absent.
        return data == null ? null : data.records;
    }

    public static class DataBean {

        public int count;

        public List<RecordsBean> records;

        public static class RecordsBean {
            public long ts;
            public int p;
            public int p0;
            public int p1;
            public String type;

            private String day;
            private String hour;

            public String getDay() {
                // Formats ts as milliseconds and caches the first result, so a later change to ts
                // does not change the day returned.
                if (day == null) {
                    day = TimeUtils.millis2String(ts, "yyyy-MM-dd");
                }
                return day;
            }

            public String getHour() {
                // Uses the same caching as getDay, with a 24-hour pattern that gives output such
                // as "08:05:09".
                if (hour == null) {
                    hour = TimeUtils.millis2String(ts, "HH:mm:ss");
                }
                return hour;
            }
        }
    }
}
