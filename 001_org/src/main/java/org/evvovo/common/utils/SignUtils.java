/*
 * Builds time-based request signatures as the MD5 of a key string joined with a Unix time in
 * seconds. networkTimeOffset is shared static state subtracted from the local clock before
 * signing.
 */
package org.evvovo.common.utils;

/**
 * 接口 签名
 */
public class SignUtils {
    /**
     * Seconds subtracted from the local clock in getCurrentTime. Any code may set it, and it
     * affects every signature made afterwards.
     */
    public static int networkTimeOffset = 0;
    /**
     * 接口sign的key
     */
    public static final String TAG_SIGN_LIVE = "fungolive";

    /***
     * 情绪分析接口sign
     */
    public static final String TAG_SIGN_QingSu = "evvovo_emotion";


    /***
     * a8 Sports 接口sign
     */
    public static final String TAG_SIGN_A8 = "fungoa8sport";

    /*** evvovo ws 接口sign */
    public static final String TAG_SIGN_FUNGOWS = "fungows";


    public static int getCurrentTime() {
        // Milliseconds are divided down to whole seconds, then the offset is subtracted. For
        // example, 5000 ms with an offset of 2 gives 3.
        return (int) (System.currentTimeMillis() / 1000 - networkTimeOffset);
    }

    public static String getTimeSign(String key, int curtime) {
        String enstr;
        try {
            String SIGN_KEY = key;
            // The time is appended in decimal with no separator. For example, key "k" at time 3
            // hashes "k3".
            String plainText = SIGN_KEY + curtime;
            enstr = MD5Utils.getStringMD5String(plainText);
        } catch (Exception e) {
            e.printStackTrace();
            // A hashing failure yields an empty signature instead of throwing.
            enstr = "";
        }
        return enstr;
    }

    public static String getTimeSign(String key) {
        return getTimeSign(key, getCurrentTime());
    }
}
