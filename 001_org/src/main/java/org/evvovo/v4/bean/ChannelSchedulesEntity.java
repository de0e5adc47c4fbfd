/*
 * Wraps a SchedulesEntity payload in a BaseResponse, exposed only through getData. The nested
 * classes form a schedules → date → programme nesting but declare no fields.
 */
package org.evvovo.v4.bean;

import java.io.Serializable;

import org.evvovo.bean.BaseResponse;

/**
 * 节目单列表 of a channel activity (NowTvNewService.getEpgList).
 */
public class ChannelSchedulesEntity extends BaseResponse {
    private SchedulesEntity data;

    public SchedulesEntity getData() {
        return data;
    }

    public static class SchedulesEntity implements Serializable {

        public static class TvDateProgramsEntity implements Serializable {

            public static class TvProgramsEntity implements Serializable {
            }
        }
    }
}
