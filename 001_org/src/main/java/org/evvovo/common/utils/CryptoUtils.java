package org.evvovo.common.utils;

/**
 * Digest helpers.
 */
public class CryptoUtils {

    /** lower-case hex MD5 of the text */
    public static String MD5(String text) {
        // The same digest as MD5Utils.getStringMD5String, so both give equal strings.
        return MD5Utils.getStringMD5String(text);
    }
}
