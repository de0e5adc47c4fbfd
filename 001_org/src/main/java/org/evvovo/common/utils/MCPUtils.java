package org.evvovo.common.utils;

import android.content.Context;

import java.util.zip.ZipFile;

/**
 * Reads the channel info (inviter, market) that distribution writes into the APK's zip comment,
 * AES-encrypted with a password: the first 16 characters of the password are the key, the next
 * 16 the IV.
 */
public class MCPUtils {

    /** the info, or defaultValue when the APK carries none or it does not open with the password */
    public static String getChannelId(Context context, String password, String defaultValue) {
        ZipFile zip = null;
        try {
            zip = new ZipFile(context.getPackageCodePath());
            String comment = zip.getComment();
            // A password under 32 characters cannot supply both the 16-character key and the
            // 16-character IV, so the default is used.
            if (comment == null || comment.trim().isEmpty() || password == null || password.length() < 32) {
                return defaultValue;
            }
            // Surrounding whitespace in the comment is trimmed before decrypting.
            String info = AESTool.decrypt(password.substring(0, 16), password.substring(16, 32), comment.trim());
            return info == null ? defaultValue : info;
        } catch (Exception e) {
            // An unreadable APK or a comment that does not decrypt lands here and yields the
            // default.
            return defaultValue;
        } finally {
            if (zip != null) {
                try {
                    zip.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
