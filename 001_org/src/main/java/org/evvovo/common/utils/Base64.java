/*
 * Encodes bytes to Base64 text in one pass, turning each group of three input bytes into four
 * characters and padding a short last group with '='; null gives null.
 */
package org.evvovo.common.utils;

/**
 * Standard Base64 (RFC 4648 alphabet, with padding, no line breaks).
 */
public class Base64 {

    private static final char[] ALPHABET =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    public static String encode(byte[] data) {
        if (data == null) {
            return null;
        }
        // Exact output length (n+2)/3*4, e.g. 5 bytes give 8 characters.
        StringBuilder sb = new StringBuilder((data.length + 2) / 3 * 4);
        for (int i = 0; i < data.length; i += 3) {
            int b0 = data[i] & 0xff;
            int b1 = i + 1 < data.length ? data[i + 1] & 0xff : 0;
            int b2 = i + 2 < data.length ? data[i + 2] & 0xff : 0;
            sb.append(ALPHABET[b0 >>> 2]);
            sb.append(ALPHABET[((b0 & 0x03) << 4) | (b1 >>> 4)]);
            // Missing bytes are read as 0 and their characters become '=': one byte 0x4D gives
            // "TQ==".
            sb.append(i + 1 < data.length ? ALPHABET[((b1 & 0x0f) << 2) | (b2 >>> 6)] : '=');
            sb.append(i + 2 < data.length ? ALPHABET[b2 & 0x3f] : '=');
        }
        return sb.toString();
    }
}
