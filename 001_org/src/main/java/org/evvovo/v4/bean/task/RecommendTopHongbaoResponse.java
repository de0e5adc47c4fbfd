/*
 * Holds the gain and the points balance of a random top reward, plus a private amount.
 * getPointEvaluationAmount turns these into styled text, adding each part on its own condition.
 */
package org.evvovo.v4.bean.task;

import android.graphics.Color;
import android.text.SpannableStringBuilder;

import com.blankj.utilcode.util.SpanUtils;

import java.math.BigDecimal;

import org.evvovo.bean.BaseResponse;
import org.evvovo.fungolive.R;

/**
 * 推荐页顶部随机红包
 */

public class RecommendTopHongbaoResponse extends BaseResponse {

    public DataBean data;

    public static class DataBean {

        public int gain;
        public int points;

        private int pointEvaluationAmount;

        public SpannableStringBuilder getPointEvaluationAmount() {
            SpanUtils stringBuilder = new SpanUtils();
            // Appends the label, icon and number only for a positive balance; the text is white.
            if (points > 0) {
                stringBuilder.append("我的云钻：").setForegroundColor(Color.WHITE).appendImage(R.drawable.icon_dialog_bottom_yunzuan, 2).append(" " + points + " ").setForegroundColor(Color.WHITE);
            }
            // When both values are 0 or less, nothing is appended and the builder comes back
            // empty.
            if(pointEvaluationAmount>0){
                // For example, 199 becomes "199.0", is divided by "100.0" to give 1.99, and prints
                // as "1.99".
                BigDecimal b2 = new BigDecimal(Double.toString(pointEvaluationAmount));
                BigDecimal b3 = new BigDecimal(Double.toString(100));
                String divide = b2.divide(b3).stripTrailingZeros().toPlainString();
                stringBuilder.append("≈" + divide + "元").setForegroundColor(0xFFFFD141);
            }
            return stringBuilder.create();
        }
    }
}
