/*
 * Keeps a local cache of video ad files and picks one of the cached ads to show. downloadVideoAds
 * builds a queue of ad URLs from the stored server config, skipping files whose MD5 already
 * matches. It downloads them one at a time: each finished download drops the queue head and calls
 * downloadVideoAds again until the queue is empty. getVideoAdConf returns an ad chosen by weight
 * among the files verified on disk and, while that set is incomplete, refreshes it in the
 * background. All state is static and shared by these calls; stopDownVideoAd halts the running
 * download and deletes its partial file.
 */
package org.melvetor.danmaku.helper;

import android.content.Context;
import android.os.Environment;

import cn.aigestudio.downloader.bizs.DLManager;
import cn.aigestudio.downloader.interfaces.SimpleDListener;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.evvovo.common.utils.Logger;
import org.evvovo.common.utils.MD5Utils;
import org.evvovo.common.utils.StringUtils;
import org.evvovo.rx.RxAsync;
import org.evvovo.rx.RxAsyncCallback;
import org.evvovo.v3.ads.own.VideoAdConf;
import org.melvetor.danmaku.db.ConfFromServer;
import org.melvetor.danmaku.db.DBHelper;

public class OwnAdsHelper {

    private static final int STATUS_DOWNING = 1;
    private static final int STATUS_FINISH = 0;
    private static final int STATUS_STOPING = 2;
    /**
     * Download state for the whole class, starting at 0, the same value as STATUS_FINISH. Only
     * STATUS_DOWNING blocks a new start, so STATUS_STOPING and STATUS_FINISH act alike for
     * downloadVideoAds.
     */
    private static int videoAdDownStatus = 0;
    /**
     * URL given to dlStart for the running download, kept so stopDownVideoAd can stop it and find
     * its file.
     */
    private static String currentDownLoadUri;
    /**
     * Download queue of URLs still to fetch, in config order; index 0 is the one being downloaded
     * and is removed only in onFinish.
     */
    private static ArrayList<String> videoPaths = new ArrayList<String>(10);
    /**
     * Set once the queue has drained; nothing in this class clears it, so every later
     * downloadVideoAds call returns at once.
     */
    private static boolean isDownLoadAll = false;
    /**
     * Verified ads: the key is the ad's index in videoAdConfs as a decimal string, the value is
     * its getProb weight. An index is added only after its file exists, is readable and matches
     * its MD5.
     */
    private static Map<String, Integer> listMap = new HashMap<String, Integer>(10);
    /**
     * Every ad parsed from the stored config, in array order; getVideoAdConf fills it only while
     * it is empty.
     */
    private static ArrayList<VideoAdConf> videoAdConfs = new ArrayList<>(10);
    /**
     * Set while a background refresh in getVideoAdConf runs, so overlapping calls skip their own
     * refresh; cleared in onPost.
     */
    private static boolean isGetingConfig = false;
    private boolean isDownding = false;

    /**
     * Returns the ad cache folder. When external storage is mounted this is an ad subfolder of the
     * external cache, created if absent; otherwise it is the internal cache folder itself. File
     * drops the trailing slash, so getPath() ends without one and callers append a name that
     * starts with a slash.
     */
    public static File getAdDir(Context mContext) {

        File output = null;

        //首先判断SDCard是否存在
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            output = new File(mContext.getExternalCacheDir()
                    + "/ad/");
            if (!output.exists() && !output.isDirectory()) {
                // The result of mkdirs is not checked, so a failed create still returns the path.
                output.mkdirs();
            }
        } else {
            //获取内部存储的文件夹
            output = mContext.getCacheDir();
        }
        return output;
    }

    /**
     * Starts one download into the ad folder, saved under the URL's last path segment; an empty
     * URL is only logged. Status and currentDownLoadUri are set in onStart, not when dlStart is
     * called.
     */
    private static void downloadVideoByPath(final Context context, final String url) {
        if (StringUtils.isEmpty(url)) {
            Utils.Logging("downloadVideoAd url == null");
            return;
        }
        final String fileName = getVideoAdFileName(url);
        DLManager.getInstance(context).dlStart(fileName, url, getAdDir(context).getPath(), new SimpleDListener() {
            @Override
            public void onStart(String fileName, String realUrl, int fileSize) {
                videoAdDownStatus = STATUS_DOWNING;
                currentDownLoadUri = url;
                Utils.Logging("downloadVideoAd onstart realUrl:" + realUrl);
            }

            @Override
            public void onFinish(File file) {
                // Marks the download as no longer running so the downloadVideoAds call below gets
                // past its first guard.
                videoAdDownStatus = STATUS_STOPING;
                Utils.Logging("downloadVideoAd onfinish name=" + file.getName());

                // Drops the finished URL from the queue head, then chains to the next entry, or
                // records that every download is done when none is left.
                if (videoPaths.size() > 0) {
                    videoPaths.remove(0);
                }
                if (videoPaths.size() > 0) {
                    downloadVideoAds(context);
                } else {
                    isDownLoadAll = true;
                }
            }
        });
    }

    /**
     * Entry point for caching ads. It returns while a download runs or after everything is cached.
     * With an empty queue it rebuilds the queue in the background and starts the head in onPost;
     * otherwise it resumes with the current head, which is how a file interrupted by
     * stopDownVideoAd is started again.
     */
    public static void downloadVideoAds(final Context context) {
        if (videoAdDownStatus == STATUS_DOWNING) {
            return;
        }

        if (isDownLoadAll) {
            Utils.Logging("downloadVideoAd isDownLoadAll");
            return;
        }

        if (videoPaths.size() <= 0) {
            RxAsync.run(new RxAsyncCallback<Object>() {
                public Object doInBackgroud() {
                    String info;
                    try {
                        // Reads the stored server config row. Any failure in this block, such as a
                        // missing row or bad JSON, is caught and leaves the queue as filled so
                        // far.
                        DBHelper mDBHelper = OpenHelperManager.getHelper(context, DBHelper.class);
                        ConfFromServer confFromServer = mDBHelper.getConfFromServerDao().queryForId("ad_android13");
                        info = confFromServer.getData();
                        JSONArray array = JSON.parseArray(info);
                        if (array == null) {
                            return videoPaths;
                        }
                        int size = array.size();
                        if (size > 0) {
                            for (int i = 0; i < size; i++) {
                                VideoAdConf videoAdConf = JSON.parseObject(array.getString(i),
                                        VideoAdConf.class);
                                String videoUrl = videoAdConf.getVideo1();
                                // Local path is the folder plus the URL's last segment: folder
                                // /c/ad and URL .../v/a.mp4 give /c/ad/a.mp4.
                                String filePath = getAdDir(context).getPath() + getVideoAdFileName(videoUrl);
                                File fileAdVideo = new File(filePath);
                                // getInfo2 holds the expected MD5. A matching file is skipped, a
                                // mismatched one is deleted and queued again, and a missing one is
                                // queued.
                                String md5 = videoAdConf.getInfo2();
                                if (fileAdVideo.exists()) {
                                    String localFileMd5 = MD5Utils.getFileMD5String(fileAdVideo);
                                    if (localFileMd5 == null || !localFileMd5.equals(md5)) {
                                        Utils.Logging("downloadVideoAd file md5 diff and delete: " + fileAdVideo.getName()
                                                + " localFileMd5: " + localFileMd5 + " md5:" + md5);
                                        fileAdVideo.delete();
                                    } else {
                                        Utils.Logging("downloadVideoAd size=" + size + " index =" + i + " file name=" + fileAdVideo.getName() + " exist");
                                        continue;
                                    }
                                } else {
                                    Utils.Logging("downloadVideoAd file not exists");
                                }
                                videoPaths.add(videoUrl);
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return videoPaths;
                }

                public void onPost(Object object) {
                    // Runs after the background step; an empty queue here means every file already
                    // matched, so the class is marked as fully cached.
                    if (videoPaths.size() > 0) {
                        downloadVideoByPath(context, videoPaths.get(0));
                    } else {
                        isDownLoadAll = true;
                    }
                }
            });
        } else if (videoPaths.size() > 0) {
            downloadVideoByPath(context, videoPaths.get(0));
        } else {
            isDownLoadAll = true;
        }
    }

    /**
     * Acts only on a running download with a known URL, and deletes the partial file so the next
     * MD5 scan cannot count it as complete. The URL stays at the queue head, so a later
     * downloadVideoAds starts it again.
     */
    public static void stopDownVideoAd(Context mContext) {
        Utils.Logging("downloadVideoAd stopDownVideoAd status: " + videoAdDownStatus);
        if (videoAdDownStatus == STATUS_DOWNING) {
            String url = currentDownLoadUri;
            Utils.Logging("downloadVideoAd stopDownVideoAd url: " + url);
            if (!StringUtils.isEmpty(url)) {
                videoAdDownStatus = STATUS_STOPING;
                DLManager.getInstance(mContext).dlStop(url);
                File file = new File(getAdDir(mContext).getPath() + getVideoAdFileName(url));
                if (file.exists()) {
                    boolean b = file.delete();
                    Utils.Logging("downloadVideoAd delete " + file.getAbsolutePath() + " Succ=" + b);
                }
            }
        }
    }

    /**
     * Returns a weighted pick among verified ads, or null when none is verified yet or the pick
     * fails. It also starts a background refresh whenever listMap is empty or smaller than
     * videoAdConfs, so the first call usually returns null and fills the caches for later calls.
     */
    public static VideoAdConf getVideoAdConf(final Context context) {
        VideoAdConf videoAdConf = null;
        final String adDirPath = getAdDir(context).getPath();
        try {
            if (listMap.size() == 0 || videoAdConfs.size() == 0) {
            } else {
                // Utils.getProbabilityFromList returns a listMap key, that is, an ad index as a
                // string; -1 or a larger index yields null.
                int key = Integer.parseInt(Utils.getProbabilityFromList(listMap));
                Utils.Logging("getVideoAdConf listMap.size=" + listMap.size() + " videoAdConfs.size=" + videoAdConfs.size() + "  key: " + key);
                int size = videoAdConfs.size();
                if (key == -1 || size <= 0 || key > size) {
                    return null;
                }

                VideoAdConf videoAdConfTemp = videoAdConfs.get(key);
                if (videoAdConfTemp != null) {
                    String url = videoAdConfTemp.getVideo1();
                    if (url != null) {
                        // The chosen cached entry itself is changed: info3 gets its local file
                        // path and video1 is set to null before it is returned.
                        videoAdConfTemp.setInfo3(adDirPath
                                + getVideoAdFileName(url));
                        videoAdConfTemp.setVideo1(null);
                        videoAdConf = videoAdConfTemp;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Example: three ads with files 0 and 2 verified give listMap keys "0" and "2". The sizes
        // 2 and 3 differ, so each call schedules a recheck of index 1.
        if (listMap.size() == 0 || videoAdConfs.size() == 0 || listMap.size() != videoAdConfs.size()) {
            RxAsync.run(new RxAsyncCallback<String>() {
                @Override
                public String doInBackgroud() {
                    if (isGetingConfig) {
                        Logger.e("getVideoAdConf isGetingConfig");
                        return null;
                    }
                    isGetingConfig = true;
                    try {
                        Logger.e("getVideoAdConf");
                        // Config already loaded: only indices missing from listMap are checked, so
                        // verified ads are not hashed again.
                        if (videoAdConfs.size() > 0) {
                            for (int i = 0; i < videoAdConfs.size(); i++) {
                                String key = String.valueOf(i);
                                if (listMap.containsKey(key)) {
                                    continue;
                                } else {
                                    VideoAdConf videoAdConf2 = videoAdConfs.get(i);
                                    String md5 = videoAdConf2.getInfo2();
                                    File fileAdVideo = new File(adDirPath + getVideoAdFileName(videoAdConf2.getVideo1()));
                                    if (fileAdVideo.exists() && fileAdVideo.canRead()) {
                                        String localFileMd5 = MD5Utils.getFileMD5String(fileAdVideo);
                                        if (localFileMd5 == null || !localFileMd5.equals(md5)) {
                                            // A file with the wrong MD5 is deleted so
                                            // downloadVideoAds fetches it again, and its index
                                            // stays out of listMap.
                                            fileAdVideo.delete();
                                            Utils.Logging("getVideoAdConf file md5 diff and delete: " + fileAdVideo.getName());
                                        } else {
                                            listMap.put(key, videoAdConf2.getProb());
                                        }
                                    }
                                }
                            }
                        } else {
                            // First load: every parsed ad goes into videoAdConfs, but only ads
                            // whose file matches its MD5 get a listMap entry under their array
                            // index.
                            DBHelper mDBHelper = OpenHelperManager.getHelper(context, DBHelper.class);
                            ConfFromServer confFromServer = mDBHelper.getConfFromServerDao().queryForId("ad_android13");
                            if (confFromServer != null) {
                                String info = confFromServer.getData();
                                JSONArray array = JSON.parseArray(info);
                                if (array == null) {
                                    return "";
                                }
                                int size = array.size();
                                for (int i = 0; i < size; i++) {
                                    VideoAdConf videoAdConf1 = JSON.parseObject(array.getString(i),
                                            VideoAdConf.class);
                                    videoAdConfs.add(videoAdConf1);

                                    String md5 = videoAdConf1.getInfo2();
                                    File fileAdVideo = new File(adDirPath + getVideoAdFileName(videoAdConf1.getVideo1()));
                                    if (fileAdVideo.exists() && fileAdVideo.canRead()) {
                                        String localFileMd5 = MD5Utils.getFileMD5String(fileAdVideo);
                                        if (localFileMd5 == null || !localFileMd5.equals(md5)) {
                                            fileAdVideo.delete();
                                            Utils.Logging("getVideoAdConf file md5 diff and delete: " + fileAdVideo.getName());
                                        } else {
                                            listMap.put(String.valueOf(i), videoAdConf1.getProb());
                                        }
                                    }
                                }

                            }
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }

                    return "";
                }

                @Override
                public void onPost(String s) {
                    Logger.e("getVideoAdConf listMap.size=" + listMap.size() + "  videoAdConfs.size=" + videoAdConfs.size());
                    // Cleared on the callback side so the next call can start a new refresh.
                    isGetingConfig = false;
                }
            });
        }
        Logger.e("getVideoAdConf return");
        return videoAdConf;
    }

    /**
     * Returns the URL from its last slash on, slash included, so .../v/a.mp4 gives /a.mp4. A null
     * URL throws, and so does one without a slash, because lastIndexOf gives -1 and substring(-1)
     * is out of range.
     */
    private final static String getVideoAdFileName(String url) {
        int lastIndex = url.lastIndexOf("/");
        String substring = url.substring(lastIndex);
        return substring;
    }
}
