package org.melvetor.danmaku.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.j256.ormlite.table.TableUtils;

import org.evvovo.fungolive.R;

/**
 * A line the player shows as danmaku when viewers have been quiet for a while. Rows are numbered
 * from 1 so that a random id picks one.
 */
@DatabaseTable(tableName = "systemDanmaku")
public class SystemDanmaku {
    /**
     * Ids are set by hand from 1 without gaps, so any number from 1 to the line count finds a row.
     */
    @DatabaseField(id = true)
    private int id;
    @DatabaseField
    private String value;

    /**
     * ORMLite needs this empty constructor to build rows it reads back.
     */
    public SystemDanmaku() {
    }

    public SystemDanmaku(int id, String value) {
        this.id = id;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Fills the table from the app's built-in lines (R.array.system_danmaku) once; the
     * PREFS_INIT_SYSTEM_DANMAKU2 flag turns false when that has been done.
     */
    public void initSystemDammaku(Context context, SharedPreferences prefs) {
        DBHelper helper = OpenHelperManager.getHelper(context, DBHelper.class);
        try {
            // The table is made here if missing, so filling works before anything else has created
            // it.
            TableUtils.createTableIfNotExists(helper.getConnectionSource(), SystemDanmaku.class);
            Dao<SystemDanmaku, Integer> dao = helper.getSystemDanmakuDao();
            String[] lines = context.getResources().getStringArray(R.array.system_danmaku);
            for (int i = 0; i < lines.length; i++) {
                // Keying by i + 1 makes a rerun overwrite the same rows instead of adding copies.
                // Rows past a shorter array stay as they were.
                dao.createOrUpdate(new SystemDanmaku(i + 1, lines[i]));
            }
            // The flag is written only after every line went in. An exception leaves it unchanged.
            prefs.edit().putBoolean("PREFS_INIT_SYSTEM_DANMAKU2", false).commit();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Every getHelper must be matched by a releaseHelper; finally does so even after an
            // exception.
            OpenHelperManager.releaseHelper();
        }
    }
}
