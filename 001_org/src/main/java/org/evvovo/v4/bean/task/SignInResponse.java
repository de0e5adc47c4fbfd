/*
 * Holds one sign-in result: the base gain, the streak bonus, the streak days, a participant count
 * and a points total.
 */
package org.evvovo.v4.bean.task;

import org.evvovo.bean.BaseResponse;

public class SignInResponse extends BaseResponse {

    public DataBean data;

    public static class DataBean {

        public int gain; //本次签到获得的云钻
        public int gainN;//连续签到额外获得的云钻
        public int days;//连续签到天数
        public int count1;//参与抽奖的人数
        public int points;
    }
}
