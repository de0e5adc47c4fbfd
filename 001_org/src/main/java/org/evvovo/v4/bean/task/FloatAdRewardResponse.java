/*
 * Holds the outcome of a reward, and getPointEvaluationAmount turns it into styled text. The text
 * is a white balance label with an icon when points is positive, followed by a coloured
 * approximate-yuan amount when the private pointEvaluationAmount is positive.
 */
package org.evvovo.v4.bean.task;

import android.graphics.Color;
import android.text.SpannableStringBuilder;

import com.blankj.utilcode.util.SpanUtils;

import java.math.BigDecimal;

import org.evvovo.bean.BaseResponse;
import org.evvovo.fungolive.R;

public class FloatAdRewardResponse extends BaseResponse {

    public DataBean data;

    public static class DataBean {

        public int addPoints;
        public int limitTimeLong;
        public int points;

        private int pointEvaluationAmount;

        public SpannableStringBuilder getPointEvaluationAmount() {
            SpanUtils stringBuilder = new SpanUtils();
            // Skipped when points is 0 or negative, so the result may hold only the amount part,
            // or nothing at all.
            if (points > 0) {
                stringBuilder.append("我的云钻：").setForegroundColor(Color.WHITE).appendImage(R.drawable.icon_dialog_bottom_yunzuan, 2).append(" " + points + " ").setForegroundColor(Color.WHITE);
            }
            if (pointEvaluationAmount > 0) {
                // Building from Double.toString gives an exact decimal, and dividing by 100 always
                // terminates, so divide cannot throw; for example, 250 becomes "250.0", then 2.5,
                // and prints as "2.5".
                BigDecimal b2 = new BigDecimal(Double.toString(pointEvaluationAmount));
                BigDecimal b3 = new BigDecimal(Double.toString(100));
                String divide = b2.divide(b3).stripTrailingZeros().toPlainString();
                stringBuilder.append("≈" + divide + "元").setForegroundColor(0xFFFFD141);
            }
            return stringBuilder.create();
        }

    }
}
