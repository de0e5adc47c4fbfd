package org.evvovo.feature.log;

import android.content.Context;

import org.evvovo.common.utils.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Local diagnostic log: lines appended to files/evvovo_log.txt with their time.
 */
public class EvvovoLogManager {

    public static final String LOG_FILE = "evvovo_log.txt";

    public static synchronized void addLogToFile(Context context, String text) {
        if (context == null) {
            return;
        }
        String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()) + " " + text + "\n";
        try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), LOG_FILE), true)) {
            out.write(line.getBytes("UTF-8"));
        } catch (Exception e) {
            Logger.e(e);
        }
    }
}
