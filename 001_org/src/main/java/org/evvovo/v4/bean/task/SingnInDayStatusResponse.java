/*
 * Describes the sign-in state for the day: the streak length, the gains, whether today is signed,
 * a participant count, a per-day point list and a YesNoType reminder setting.
 */
package org.evvovo.v4.bean.task;

import java.util.List;

import org.evvovo.bean.BaseResponse;
import org.evvovo.v4.emum.YesNoType;

public class SingnInDayStatusResponse extends BaseResponse {

    public DataBean data;

    public static class DataBean {

        public int continueDays;
        public int gain;//本次签到获得的云钻
        public int gainN;//连续签到额外获得的云钻
        public boolean hasSignIn;// 今日是否已经签到
        public int count1;// 当前有多少人参与了
        public List<DayPointListBean> dayPointList;

        //商人关联的id
        public int code;

        //签到提醒
        public YesNoType signInReminder;


        public static class DayPointListBean {

            public String title;//标题
            public int point;
            public boolean hasSign;
            /**
             * Defaults to false on each entry, and nothing here sets it, so it stays false unless
             * it is assigned after mapping.
             */
            public boolean isLastSign = false;
        }
    }
}
