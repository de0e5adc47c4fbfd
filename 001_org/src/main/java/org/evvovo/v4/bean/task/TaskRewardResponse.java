/*
 * Holds the result of a task reward: the available points, streak days, progress against a total,
 * the award per completion, the task code, the reminder setting, and an ext block. The ext block
 * reuses the day-point entries of SingnInDayStatusResponse. getPointEvaluationAmount builds a
 * styled balance text, adding each part only when its value is positive.
 */
package org.evvovo.v4.bean.task;

import android.graphics.Color;
import android.text.SpannableStringBuilder;

import com.blankj.utilcode.util.SpanUtils;

import java.math.BigDecimal;
import java.util.List;

import org.evvovo.bean.BaseResponse;
import org.evvovo.fungolive.R;
import org.evvovo.v4.emum.YesNoType;

/**
 * 任务获取奖励
 */
public class TaskRewardResponse extends BaseResponse {

    public DataBean data;

    public static class DataBean {

        //用户可用分值
        public int points;

        //连续签到天数
        public int continueDays;

        //该任务完成度
        public int progress;

        //签到所需要的总时长
        public int total;

        //该次任务预计完成获得单次分值
        public int awardPoints;

        //任务id
        public int code;

        //签到提醒
        public YesNoType signInReminder;

        //扩展数据
        public ExtBean ext;

        public static class ExtBean {
            /**
             * Reuses the sign-in day entry type, so any change to DayPointListBean affects both
             * responses.
             */
            public List<SingnInDayStatusResponse.DataBean.DayPointListBean> dayPointList;
        }

        private int pointEvaluationAmount;

        public SpannableStringBuilder getPointEvaluationAmount() {

            SpanUtils stringBuilder = new SpanUtils();
            // Each part is added on its own condition, so a zero balance with a positive amount
            // shows only the amount.
            if (points > 0) {
                stringBuilder.append("我的云钻：").setForegroundColor(Color.WHITE).appendImage(R.drawable.icon_dialog_bottom_yunzuan, 2).append(" " + points + " ").setForegroundColor(Color.WHITE);
            }
            if (pointEvaluationAmount > 0) {
                // For example, 1234 becomes "1234.0", is divided by "100.0" to give 12.34, and
                // prints as "12.34"; 500 gives "5".
                BigDecimal b2 = new BigDecimal(Double.toString(pointEvaluationAmount));
                BigDecimal b3 = new BigDecimal(Double.toString(100));
                String divide = b2.divide(b3).stripTrailingZeros().toPlainString();
                stringBuilder.append("≈" + divide + "元").setForegroundColor(0xFFFFD141);
            }

            return stringBuilder.create();
        }


    }
}
