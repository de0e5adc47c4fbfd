package org.melvetor.danmaku.helper;

import android.content.Context;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Checks of the real-name form: the name and the resident identity card number.
 */
public class CertficationUtil {

    /**
     * The weight of position i is 2^(17-i) mod 11. For example, i = 0 gives 2^17 mod 11 = 7.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * Indexed by sum % 11. For example, a remainder of 2 demands 'X'.
     */
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /** a name of 2 to 15 Chinese characters (a middle dot allowed between parts); else a toast and false */
    public static boolean validateName(Context context, String name) {
        String n = name == null ? "" : name.trim();
        // A dot is allowed only between Chinese parts, never at either end. The length limit
        // counts the dots too.
        if (n.matches("^[\\u4e00-\\u9fa5]+([·•][\\u4e00-\\u9fa5]+)*$") && n.length() >= 2 && n.length() <= 15) {
            return true;
        }
        if (context != null) {
            // Without a context the check fails silently. The toast tells an empty name apart from
            // a malformed one.
            Toast.makeText(context, n.length() == 0 ? "请输入姓名" : "请输入正确的中文姓名", Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    /**
     * The fault of an 18-digit identity card number (length, digits, birth date, check digit), or
     * "" when it is valid.
     */
    public static String validateIdCard(String idCard) {
        // Upper-casing lets a lowercase 'x' check character pass.
        String id = idCard == null ? "" : idCard.trim().toUpperCase(Locale.ROOT);
        if (id.length() != 18) {
            return "身份证号码长度应为18位";
        }
        // Only the first 17 characters must be digits; the last may be 'X'.
        if (!id.substring(0, 17).matches("\\d{17}")) {
            return "身份证号码前17位应为数字";
        }
        String birth = id.substring(6, 14);
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
            // Strict parsing rejects a date such as the 30th of February instead of rolling it
            // over.
            f.setLenient(false);
            Date d = f.parse(birth);
            // A birth date in the future, or a year before 1900, is rejected.
            if (d.after(new Date()) || Integer.parseInt(birth.substring(0, 4)) < 1900) {
                return "身份证出生日期无效";
            }
        } catch (ParseException e) {
            return "身份证出生日期无效";
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // For example, a sum of 276 gives 276 % 11 = 1, which demands '0'.
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        if (CHECK_CODES[sum % 11] != id.charAt(17)) {
            return "身份证号码校验位错误";
        }
        return "";
    }
}
