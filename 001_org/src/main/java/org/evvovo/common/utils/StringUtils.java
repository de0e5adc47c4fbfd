package org.evvovo.common.utils;

/**
 * String checks and lenient number parsing.
 */
public class StringUtils {

    /** null, empty or only whitespace */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    /** null or empty */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /** the number in the text, or 0 when it is no number */
    public static Integer parseInt(String str) {
        // Null or non-numeric text gives 0, so a real "0" and a failure look the same.
        try {
            return Integer.parseInt(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static long parseLong(String str) {
        try {
            // Same rule as parseInt: surrounding whitespace is trimmed, and null or bad text gives
            // 0.
            return Long.parseLong(str.trim());
        } catch (Exception e) {
            return 0L;
        }
    }

    public static float parseFloat(String str) {
        try {
            return Float.parseFloat(str.trim());
        } catch (Exception e) {
            return 0f;
        }
    }
}
