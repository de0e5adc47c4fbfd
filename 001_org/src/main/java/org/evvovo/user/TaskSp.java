/*
 * Stores the current user's TaskCacheEntity as one JSON entry in a private SharedPreferences file,
 * keyed by the user's serial_id, and keeps the last loaded entity in memory. Every mutator follows
 * the same order: getCache loads or resets the day's entity, one field changes, then putCache
 * stamps today's date, writes synchronously and posts TASK_APP_DATA_CHANGE on RxBus. A stored
 * entity dated another day is swapped for a fresh one, so counters restart daily. showTipList is
 * an in-memory set that is not saved.
 */
package org.evvovo.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.hwangjr.rxbus.RxBus;

import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;

import org.evvovo.common.core.AppCore;
import org.evvovo.common.utils.DateUtil;
import org.evvovo.common.utils.GsonManager;
import org.evvovo.common.utils.Logger;

public class TaskSp {

    private static final String TAG = "TaskSp";
    private static final String SP_KEY_OF_TASK = "task_sp";
    private static final TaskSp ourInstance = new TaskSp();

    public static TaskSp getInstance() {
        return ourInstance;
    }

    private SharedPreferences sp = AppCore.getApplication()
            .getSharedPreferences(SP_KEY_OF_TASK, Context.MODE_PRIVATE);

    private TaskCacheEntity cacheEntity;

    /**
     * Task type codes held only in memory; clearWatchChannelMinute removes the watch-time code and
     * clearShowTipList empties the set.
     */
    public HashSet<Integer> showTipList = new HashSet<>();

    private TaskSp() {
    }

    public TaskCacheEntity getCache() {
        String uid = UserSp.getInstance().getEntity().serial_id;
        TaskCacheEntity validEntity = null;
        try {
            // Reads storage only when nothing is cached or the logged-in id differs from the
            // cached one; otherwise the in-memory entity is reused.
            if (cacheEntity == null || !uid.equals(cacheEntity.uid)) {
                String json = sp.getString(uid, "");
                if (!TextUtils.isEmpty(json)) {
                    cacheEntity = GsonManager.getInstance().fromJson(json, TaskCacheEntity.class);
                } else {
                    cacheEntity = null;
                }
            }

            //今天没有数据或者还没有过保存
            if (cacheEntity == null
                    || !getCurrentDay().equals(cacheEntity.lastData)) {
                // A missing entity, or one dated another day, becomes zeroed counters for this
                // user; nothing is written until putCache runs.
                cacheEntity = new TaskCacheEntity();
                cacheEntity.uid = uid;
                validEntity = cacheEntity;
            } else {
                validEntity = cacheEntity;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while loading, such as unparsable JSON, also falls back to a fresh
            // entity.
            cacheEntity = new TaskCacheEntity();
            cacheEntity.uid = uid;
            validEntity = cacheEntity;
        }
        return validEntity;
    }

    private void putCache(TaskCacheEntity entity) {
        putCache(entity, 0);
    }

    private void putCache(TaskCacheEntity cache, int task_type) {
        // Today's date stamp is what lets getCache keep this entity on later calls the same day.
        cache.lastData = getCurrentDay();
        String uid = UserSp.getInstance().getEntity().serial_id;
        cacheEntity = cache;
        cache.uid = uid;
        String json = GsonManager.getInstance().toJson(cache);
        Log.e(TAG, "getCache: " + json);
        // commit writes synchronously, so the data is on disk before the event below is posted.
        sp.edit().putString(uid, json).commit();

        // Subscribers get the task type; the one-argument putCache sends 0.
        RxBus.get().post("TASK_APP_DATA_CHANGE", task_type);

    }

    //添加看直播分钟
    public void setWatchChannelMinute(int minute) {
        TaskCacheEntity cache = getCache();
        cache.watchChannelMinute += minute;
        putCache(cache, TaskCacheEntity.Task_Type_Watch_Channel_Time);
    }

    //青少年模式下累加当日使用分钟
    public void setAppTeenWatchMinute(int minute) {
        // Does nothing unless teen mode is on.
        if (!UserSp.getInstance().isTeenModeOpen()) {
            return;
        }
        TaskCacheEntity cache = getCache();
        cache.teenWatchMinute += minute;
        putCache(cache);
    }

    public void clearWatchChannelMinute(){
        TaskCacheEntity cache = getCache();
        cache.watchChannelMinute = 0;
        // Also drops the watch-time code from showTipList.
        showTipList.remove(TaskCacheEntity.Task_Type_Watch_Channel_Time);
        putCache(cache);
    }

    //清空青少年模式下的使用分钟
    public void clearAppTeenWatchMinute() {
        TaskCacheEntity cache = getCache();
        cache.teenWatchMinute = 0;
        putCache(cache);
    }

    //激励广告观看计数加一
    public void addreadThreeRewardCount(){
        TaskCacheEntity cache = getCache();
        cache.readThreeRewardCount++;
        putCache(cache);
    }

    //小视频分享
    public void addShareSmallVideoCount() {
        TaskCacheEntity cache = getCache();
        cache.shareSmallVideoCount += 1;
        putCache(cache);
    }

    //短剧分享
    public void addShareShortVideoCount() {
        TaskCacheEntity cache = getCache();
        cache.shareShortVideoCount += 1;
        putCache(cache);
    }

    //直播分享
    public void addShareChannelCount() {
        TaskCacheEntity cache = getCache();
        cache.shareChannelCount += 1;
        putCache(cache);
    }

    //添加看直播次数，根据频道id
    public void addReadChannelCount(int channelId) {
        TaskCacheEntity cache = getCache();
        Logger.e(cache.readChannelIds + "      " + channelId);
        // An id already in the list is not added again, so repeat views of one channel count once;
        // e.g. "3,7" plus 7 stays "3,7", while plus 9 becomes "3,7,9".
        if (TextUtils.isEmpty(cache.readChannelIds)) {
            cache.readChannelIds = "" + channelId;
        } else if (!Arrays.asList(cache.readChannelIds.split(",")).contains("" + channelId)) {
            cache.readChannelIds += "," + channelId;
        }
        putCache(cache);
    }

    //添加激励广告看完
    public void setReadRewardADLimitMinute(double minute) {
        // Zero or negative lengths are ignored, leaving any running window unchanged.
        if (minute <= 0) {
            return;
        }
        TaskCacheEntity cache = getCache();
        cache.readRewardLimitTime = minute;
        // Restarts the countdown that TaskCacheEntity.getReadRewardADSeconds reads.
        cache.lastReadRewardADtime = System.currentTimeMillis();
        putCache(cache);
    }

    //添加发评论次数
    public void addSendCommentCount() {
        TaskCacheEntity cache = getCache();
        cache.sendCommentCount++;
        putCache(cache);
    }

    private String getCurrentDay() {
        // The day key uses DateUtil.dateFormat; changing that format makes stored entities look
        // like another day, so their counters reset.
        String current = DateUtil.dateFormat.format(new Date());
        return current;
    }

    public void clearShowTipList() {
        showTipList.clear();
    }

    //广告积分固定为20
    public int getRewardAdPoint(boolean isFullScreen) {
        // Gives 20 for full-screen and other ads alike; the argument is not read.
        return 20;
    }


}
