/*
 * Queries the external video MediaStore for title, display name and file path, sorted by display
 * name, and turns each row into a LocalVideo. A video's folder is the parent of its path, and
 * nameMatch can replace the folder's shown name. Any exception during the query or the loop stops
 * reading, and the videos collected so far are still returned.
 */
package org.melvetor.danmaku.localplayer;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads the device's videos from the MediaStore. nameMatch maps a folder name to the name shown
 * for it (from the online config "localvideo_name_match").
 */
public class VideoProvider implements AbstructProvider {
    private final Context context;
    private final Map<String, String> nameMatch;

    public VideoProvider(Context context, Map<String, String> nameMatch) {
        this.context = context;
        this.nameMatch = nameMatch;
    }

    @Override
    public List<LocalVideo> getList() {
        List<LocalVideo> list = new ArrayList<LocalVideo>();
        String[] projection = {MediaStore.Video.Media.TITLE, MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DATA};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection,
                    null, null, MediaStore.Video.Media.DISPLAY_NAME);
            // A null cursor from the resolver leaves the list empty.
            while (cursor != null && cursor.moveToNext()) {
                // Columns are read by index in projection order: 0 title, 1 display name, 2 path.
                String path = cursor.getString(2);
                // A row with no path is skipped, because its folder cannot be derived.
                if (path == null) {
                    continue;
                }
                File folder = new File(path).getParentFile();
                // "/sdcard/Movies/a.mp4" gives "/sdcard/Movies" and "Movies". A bare "a.mp4" has
                // no parent, so "/" is used for both the folder path and the name.
                String folderPath = folder == null ? "/" : folder.getAbsolutePath();
                String folderName = folder == null ? "/" : folder.getName();
                if (nameMatch != null && nameMatch.containsKey(folderName)) {
                    folderName = nameMatch.get(folderName);
                }
                list.add(new LocalVideo(cursor.getString(0), cursor.getString(1), path, folderPath, folderName));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing happens in finally, so the cursor is released after a caught exception too.
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }
}
