package org.evvovo.common.utils;

import java.util.regex.Pattern;

/**
 * Input checks.
 */
public class ValidateUtil {

    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    /** a mainland mobile number: 11 digits starting with 1 */
    public static boolean validatePhoneNumber(String phone) {
        // The input is trimmed first. It must be exactly 11 digits, e.g. "13800000000".
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }
}
