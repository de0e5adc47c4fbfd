/*
 * Keeps a short history of recent room-list activity in MMKV as a string of '1' and '0' characters
 * under one key, with the newest entry last. putRecentActive appends an entry, updateRecentActive
 * overwrites the newest one, getRecentToRoomNum counts the '1' entries, and isRecentToRoom tells
 * whether the history is still short.
 */
package org.melvetor.danmaku.helper;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson2.JSON;

import java.util.LinkedList;

import org.evvovo.common.utils.MMKVUtils;

/**
 * 分屏判断
 */
public class HalfScreenUtils {

    /**
     * With 5, the stored string holds at most six characters, because trimming to five happens
     * before the new entry is appended.
     */
    public static int FULL_NUM = 5; //记录最近几次房间列表的活跃情况
    private static String KEY_RECENT_ACTIVE = "KEY_RECENT_ACTIVE";

    public static boolean isRecentToRoom(Context context) {
        String room = MMKVUtils.getInstance().getString(KEY_RECENT_ACTIVE, "");
        Log.e("KEY_RECENT_ACTIVE", "isRecentToRoom: " + (room == null || room.length() <= FULL_NUM));
        // True when nothing is stored or the length is at most 5; for example, after five puts the
        // length is 5 and this is true, the sixth put makes it 6, and later puts keep it at 6, so
        // it stays false.
        return (room == null || room.length() <= FULL_NUM);
    }

    public static int getRecentToRoomNum(Context context) {
        String room = MMKVUtils.getInstance().getString(KEY_RECENT_ACTIVE, "");
        if (!TextUtils.isEmpty(room)) {
            int num = 0;
            for (int i = 0; i < room.length(); i++) {
                // Each character becomes a one-character string compared with "1"; any other
                // character is not counted, so "10110" gives 3.
                if ("1".equals(String.valueOf(room.charAt(i)))) {
                    num++;
                }
            }
            Log.e("KEY_RECENT_ACTIVE", "getRecentToRoomNum: " + num);
            return num;
        }
        Log.e("KEY_RECENT_ACTIVE", "getRecentToRoomNum: " + 0);
        return 0;
    }

    public static void putRecentActive(Context context,boolean active) {
        String room = MMKVUtils.getInstance().getString(KEY_RECENT_ACTIVE, "");
        // When the stored string is empty, the key is read again with a null default and, if
        // present, parsed as a JSON list of Booleans, each mapped to '1' or '0'.
        if (TextUtils.isEmpty(room)) {
            String old = MMKVUtils.getInstance().getString(KEY_RECENT_ACTIVE, null);
            if (old != null) {
                LinkedList<Boolean> oldVideo = JSON.parseObject(old, LinkedList.class);
                if (oldVideo != null) {
                    StringBuilder builder = new StringBuilder();
                    for (Boolean video : oldVideo) {
                        if (video) {
                            builder.append("1");
                        } else {
                            builder.append("0");
                        }
                    }
                    room = builder.toString();
                }
            }
        }
        // Example with FULL_NUM 5: "110101" is cut to its last five, "10101", then appending true
        // gives "101011".
        if (room.length() > FULL_NUM) {
            room = room.substring(room.length() - FULL_NUM);
        }
        room += active ? "1" : "0";
        MMKVUtils.getInstance().putString(KEY_RECENT_ACTIVE, room);
    }

    public static void updateRecentActive(Context context,boolean active) {
        String room = MMKVUtils.getInstance().getString(KEY_RECENT_ACTIVE, "");
        // Replaces the newest entry instead of adding one: "101" with false becomes "100", while
        // an empty history just gets a single entry.
        if (room.length() > 0) {
            room = room.substring(0, room.length() - 1);
        }
        room += active ? "1" : "0";
        MMKVUtils.getInstance().putString(KEY_RECENT_ACTIVE, room);
    }
}
