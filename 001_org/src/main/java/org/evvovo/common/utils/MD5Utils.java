/*
 * Computes MD5 over a string's UTF-8 bytes, or over a file read in 8 KB blocks, and toHex turns
 * the 16-byte digest into 32 lower-case hex characters. Null input or any failure gives "" instead
 * of an exception.
 */
package org.evvovo.common.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * MD5 digests as lower-case hex text.
 */
public class MD5Utils {

    public static String getStringMD5String(String text) {
        if (text == null) {
            return "";
        }
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            return toHex(md.digest(text.getBytes("UTF-8")));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Another name for getStringMD5String, with the same result.
     */
    public static String getStringMD5(String text) {
        return getStringMD5String(text);
    }

    /** digest of the file's bytes, or "" when it can't be read */
    public static String getFileMD5String(File file) {
        InputStream in = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            byte[] buf = new byte[8192];
            int n;
            // read returns -1 at the end of the file, which ends the loop.
            while ((n = in.read(buf)) > 0) {
                md.update(buf, 0, n);
            }
            return toHex(md.digest());
        } catch (Exception e) {
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Each byte gives two digits, high half first; masking with 0xf drops the sign bits,
            // so byte -1 (0xff) gives "ff" and byte 10 gives "0a".
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }
}
