/*
 * Singleton that drives screen casting through LelinkHelper: initTouPingModule creates the helper,
 * registers updateListener and builds a WorkHandler on the main looper. startSearch browses for
 * devices, and searchRunnable ends the search after 5 seconds; a successful search fills the
 * shared static device list. setCurrentPosition picks a device from that list, and startTouPing
 * either connects to it or swaps the url on a running stream. The helper's state codes arrive in
 * updateListener, which updates the shared flags and queues WorkHandler messages to play or
 * disconnect. The expected order is init, search, select, then start; before init, most calls only
 * log and return false or null.
 */
package org.evvovo.v3.dlna;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.didiglobal.booster.instrument.ShadowToast;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.ArrayList;
import java.util.List;

import org.evvovo.common.utils.Logger;
import org.evvovo.touping.interfaces.IUIUpdateListener;
import org.evvovo.touping.lebo.module.LelinkHelper;
import org.evvovo.v3.dlna.bean.DeviceInfo;
import org.evvovo.v3.dlna.interfaces.TouPingConnectListener;
import org.evvovo.v3.dlna.interfaces.TouPingSearchListener;
import org.evvovo.v3.dlna.interfaces.TouPingStatusListener;

public class LeLinkManager {

    public static final int SEARCH_NO_RES = 1;
    public static final int SEARCH_FAILED = 1;
    /**
     * Set only by startTouPing when it swaps the url on a running stream. The playing, paused,
     * completed, error and seek events clear it, and a stopped event that sees it replays
     * streamSource.
     */
    private       boolean             isChangeTouPingUrl = false;
    /**
     * Set by release so that the next stopped event queues msg_stop_disconnect. A url swap in
     * startTouPing clears it.
     */
    private       boolean             isExitTouPing      = false;
    private       boolean             isConnect          = false;
    private       boolean             searched           = false;
    private       boolean             isSearchedSucceed  = false;
    private       WorkHandler         handler;
    private       boolean             isTouPing          = false;
    private       boolean             isRunBack          = false;
    private       int                 streamTvid         = -1;
    /**
     * An empty value means no stream is active. startTouPing uses this to choose between
     * connecting and swapping, and msg_start_touping plays whatever value it holds at that moment.
     */
    private       String              streamSource       = "";
    private       Context             mContext;
    private       DeviceInfo          mSelectServiceInfo;
    /**
     * Index into lelinkServiceInfoList, or -1 for none. A failed connect and release both reset it
     * to -1.
     */
    private       int                 currentPosition    = -1;
    private       int                 seekProgress       = -1;
    private       String              currentSelectName  = null;
    public static final Object TAG = "TouPingModule";
    /**
     * Null means not initialised. release sets it back to null, so initTouPingModule can create a
     * helper again.
     */
    private static LelinkHelper       lelinkHelper       = null;
    /**
     * Static and handed directly to search listeners, so the list they hold changes when a new
     * search clears and refills it.
     */
    private static List<DeviceInfo>   lelinkServiceInfoList   = new ArrayList<>();
    private static final LeLinkManager lelinkManager        = new LeLinkManager();
    // an unexpected stop is replayed once while this is 0
    private       int         retryCount             = 0;
    private       TouPingSearchListener       searchListener;
    private       TouPingStatusListener       touPingStatusListener;
    private       TouPingConnectListener touPingConnectListener = new TouPingConnectListener() {

        public void connectListener(int state) {
        }
    };
    /**
     * Casts the binder to TouPingService.ServiceBinder, so it only works with that service's
     * binder.
     */
    final         ServiceConnection   connection       = new ServiceConnection() {
        public void onServiceConnected(ComponentName name, IBinder service) {
            ((TouPingService.ServiceBinder) service).createFloatView();
        }

        public void onServiceDisconnected(ComponentName name) {
        }
    };
    /**
     * Receives the helper's state codes. For the playing, stopped and error events, extra carries
     * a String that is passed on to the status listener.
     */
    private final IUIUpdateListener updateListener       =  new IUIUpdateListener() {

        public void onUpdateText(String text) {
        }

        public void onUpdateState(int what, Object extra) {
            Log.e("Touping: ", "" + what);
            Logger.e(TAG + " IUIUpdateListener state =" + what);
            switch (what) {
                case 1: // search succeeded
                    Logger.e(TAG + " ToastUtil 搜索成功");
                    isSearchedSucceed = true;
                    if (searchListener != null && lelinkHelper != null) {

                        lelinkServiceInfoList.clear();
                        // Entries are added in the order getInfos returns them, and the indices
                        // given to setCurrentPosition and checkIsSameDevice refer to this order.
                        for (LelinkServiceInfo info : lelinkHelper.getInfos()) {
                            DeviceInfo deviceInfo = new DeviceInfo();
                            deviceInfo.setIp(info.getIp());
                            deviceInfo.setLeboDevice(info);
                            lelinkServiceInfoList.add(deviceInfo);
                        }

                        searchListener.searchResult(lelinkServiceInfoList);
                    }

                    break;
                case 12: // connect failed
                    Logger.e(TAG + " ToastUtil 链接失败");
                    if (touPingConnectListener != null) {
                        touPingConnectListener.connectListener(12);
                        currentPosition = -1;
                    }
                    break;
                case 11: // disconnected
                    Logger.e(TAG + " ToastUtil 链接断开");
                    // Clearing the selection makes a later startTouPing ask the user to choose a
                    // device.
                    mSelectServiceInfo = null;
                    isConnect = false;
                    isChangeTouPingUrl = false;
                    break;
                case 10: // connected
                    Logger.e(TAG + " ToastUtil 链接成功");
                    isTouPing = true;
                    isConnect = true;
                    // The connect was started by startTouPing, which stored streamSource and
                    // seekProgress beforehand, so playback begins with that url.
                    handler.sendEmptyMessage(WorkHandler.msg_start_touping);
                    if (touPingConnectListener != null) {
                        touPingConnectListener.connectListener(10);
                    }
                    break;
                case 20: // playing
                    Logger.e(TAG + " ToastUtil 开始播放");
                    isChangeTouPingUrl = false;
                    // After stopTouPing or release, isTouPing is false, so late playing events
                    // reach neither the listener nor the seek.
                    if (!isTouPing) {
                        return;
                    }
                    if (touPingStatusListener != null) {
                        touPingStatusListener.touPingStatusResult(20, ((String) extra));
                    }

                    // Applies the resume position once, on the first playing event while
                    // seekProgress is positive, then clears it; stopTouPing and release also reset
                    // it to -1 so a later stream starts from the beginning.
                    if (seekProgress > 0 && lelinkHelper != null) {
                        Logger.e(TAG + " seekProgress=" + seekProgress);
                        lelinkHelper.seekTo(seekProgress);
                        seekProgress = -1;
                    }
                    break;
                case 21: // paused
                    Logger.e(TAG + " ToastUtil 暂停播放");
                    isChangeTouPingUrl = false;
                    break;
                case 22: // completed
                    Logger.e(TAG + " ToastUtil 播放完成");
                    isChangeTouPingUrl = false;
                    break;
                case 23: // stopped
                    Logger.e(TAG + " ToastUtil 播放结束");

                    // Three outcomes. A pending url swap replays streamSource once and ends the
                    // swap. While casting, the first stop after a start (retryCount 0) is replayed
                    // and retryCount becomes 1. A second stop reports 23 and stops the background
                    // service. stopTouPing sets retryCount to 1 and isTouPing to false, so its own
                    // stop is neither retried nor reported.
                    if (isChangeTouPingUrl) {
                        handler.sendEmptyMessage(WorkHandler.msg_start_touping);
                        isChangeTouPingUrl = false;
                    } else if (isTouPing) {
                        if (retryCount == 0) {
                            retryCount++;
                            Logger.e(TAG + " ToastUtil 播放结束 尝试重新播放");
                            handler.sendEmptyMessage(WorkHandler.msg_start_touping);
                        } else {
                            if (touPingStatusListener != null) {
                                touPingStatusListener.touPingStatusResult(23, ((String) extra));
                            }

                            if (isRunBack) {
                                if (mContext != null) {
                                    stopRunBack(mContext);
                                }
                            }
                        }
                    }
                    // Runs after any of the branches above, so a stop that follows release always
                    // queues the disconnect.
                    if (isExitTouPing) {
                        isExitTouPing = false;
                        handler.sendEmptyMessage(WorkHandler.msg_stop_disconnect);
                    }
                    break;
                case 3: // search found nothing
                    Logger.e(TAG + " ToastUtil 搜索没有结果");

                    if (searchListener != null && lelinkHelper != null) {
                        // An empty list, not null, signals that nothing was found.
                        searchListener.searchResult(new ArrayList<DeviceInfo>());
                    }
                    break;
                case 26: // play error
                    if (!isTouPing) {
                        return;
                    }
                    isChangeTouPingUrl = false;
                    Logger.e(TAG + " ToastUtil 播放错误：" + extra);
                    if (touPingStatusListener != null) {
                        // A null extra is reported as an empty url.
                        String url = "";
                        if (extra != null) {
                            url = (String) extra;
                        }
                        touPingStatusListener.touPingStatusResult(26, url);
                    }
                    break;
                case 24: // seek completed
                    isChangeTouPingUrl = false;
                    Logger.e(TAG + " ToastUtil seek完成:" + extra);
                    break;
            }
        }
    };

    private LeLinkManager() {
    }

    public static LeLinkManager getInstance() {
        return lelinkManager;
    }

    /**
     * Compares the ip of the list entry at the index with the current selection. On a match, it
     * replaces the selection with that list entry. With 3 devices, index 3 or -1 returns false,
     * and so does the case with no selection.
     */
    public boolean checkIsSameDevice(int currentPosition) {

        if (lelinkServiceInfoList.size() > currentPosition) {
            if (currentPosition >= 0) {
                DeviceInfo selectDeviceInfo = lelinkServiceInfoList.get(currentPosition);
                if (mSelectServiceInfo != null && selectDeviceInfo != null && mSelectServiceInfo.getIp().equals(selectDeviceInfo.getIp())) {
                    mSelectServiceInfo = selectDeviceInfo;
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only the first call takes effect while a helper exists; later contexts and keys are ignored
     * until release. The handler uses the main looper, so queued work runs on the main thread.
     */
    public void initTouPingModule(Context context, String appId, String appKey) {

        if (lelinkHelper == null) {
            mContext = context;
            lelinkHelper = LelinkHelper.getInstance(context, appId, appKey);
            lelinkHelper.setUIUpdateListener(updateListener);
            handler = new WorkHandler(Looper.getMainLooper());
        }
    }

    public boolean isInitTouPingModule() {
        return lelinkHelper != null;
    }

    public boolean isTouPing() {
        return isTouPing;
    }

    public void setTouPing(boolean isTouPing) {
        this.isTouPing = isTouPing;
    }

    public boolean isRunBack() {
        return isRunBack;
    }

    public void setRunBack(boolean isRunBack) {
        this.isRunBack = isRunBack;
    }

    public int getStreamTvid() {
        return streamTvid;
    }

    public void setStreamTvid(int streamTvid) {
        this.streamTvid = streamTvid;
    }

    public String getStreamSource() {
        return streamSource;
    }

    public void setStreamSource(String streamSource) {
        this.streamSource = streamSource;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Reads the name from the selected device's LelinkServiceInfo and returns an empty string when
     * nothing is selected or the name is null.
     */
    public String getSelectName() {
        if (mSelectServiceInfo != null) {
            String selectName = mSelectServiceInfo.getLeboDevice().getName();
            Logger.e(TAG + " getSelectName=" + selectName);
            if (selectName != null) {
                return selectName;
            }
        }
        return "";
    }

    /**
     * The index is stored even when it is out of range, but the selection changes only for 0 ≤
     * index < size. For example, with 2 devices, index 5 keeps the old selection while
     * getCurrentPosition returns 5.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        if (lelinkServiceInfoList.size() > currentPosition) {
            if (currentPosition >= 0) {
                mSelectServiceInfo = lelinkServiceInfoList.get(currentPosition);
            }
        }
    }

    public DeviceInfo getSelectServiceInfo() {
        return mSelectServiceInfo;
    }

    public void setSelectServiceInfo(DeviceInfo mSelectServiceInfo) {
        this.mSelectServiceInfo = mSelectServiceInfo;
    }

    /**
     * Starts TouPingService with the tvid, player_type and channeltag extras; channelType is only
     * logged. isRunBack stays true even if starting the service throws, because the exception is
     * caught and printed.
     */
    public void startRunBack(Context context, int tvid, int player_type, String channeltag, int channelType) {
        isRunBack = true;
        try {
            Intent intent = new Intent(context, TouPingService.class);
            intent.putExtra("tvid", tvid);
            intent.putExtra("player_type", player_type);
            intent.putExtra("channeltag", channeltag);
            context.startService(intent);
            Logger.e(TAG + " lelinkHelper startRunBack tvid=" + tvid + " tag=" + channeltag + " channelType=" + channelType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by the repeated-stop path in updateListener when isRunBack is set.
     */
    public void stopRunBack(Context context) {
        isRunBack = false;
        try {
            context.stopService(new Intent(context, TouPingService.class));
            Logger.e(TAG + " lelinkHelper stopRunBack");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false when there is no helper, the url is null or no device is selected. It returns
     * true when a request was issued or a swap in progress blocked it. With an empty streamSource
     * it connects, and playback starts later from the connected event. Otherwise it swaps the url
     * directly, and the stopped event that follows replays it.
     */
    private boolean startTouPing(String url, int progress) {


        if (lelinkHelper == null || url == null) {
            Logger.e(TAG + " lelinkHelper ==" + lelinkHelper + " url=" + url);
            return false;
        }
        // An unchanged url is only logged, and the request still proceeds.
        if (streamSource.equals(url)) {
            Logger.e(TAG + " streamSource.equals(url) url=" + url);
        }

        if (isChangeTouPingUrl) {
            // a pending switch blocks new requests unless it has lasted over 5 seconds
            boolean stillChanging = true;
            // The first blocked request stamps the time. A request 3 seconds later is blocked
            // again; one 6 seconds later passes and stamps the time again.
            if (changeToupingTime == 0) {
                changeToupingTime = System.currentTimeMillis();
            } else {
                if (System.currentTimeMillis() - changeToupingTime > 1000 * 5) {
                    stillChanging = false;
                    changeToupingTime = System.currentTimeMillis();
                    Logger.e(TAG + " isChangeTouPingUrl = true but too long");

                }
            }
            if (stillChanging) {
                Logger.e(TAG + " isChangeTouPingUrl = true");
                ShadowToast.show(Toast.makeText(mContext, "线路正在切换中，请稍等", Toast.LENGTH_LONG));
                // Returning true keeps the public wrapper from reporting error 26 for a request
                // that was only deferred.
                return true;
            }
        }

        if (mSelectServiceInfo == null) {
            ShadowToast.show(Toast.makeText(mContext, "请选择要投屏的设备", Toast.LENGTH_LONG));
            return false;
        }

        if (lelinkHelper != null) {

            if (streamSource == null || "".equals(streamSource)) {
                streamSource = url;
                seekProgress = progress;

                // A fresh start allows one replay of an unexpected stop again.
                retryCount = 0;

                lelinkHelper.connect(mSelectServiceInfo.getLeboDevice());
                Logger.e(TAG + " startTouPing url=" + streamSource);
            } else {
                Logger.e(TAG + " startTouPing streamSource=" + streamSource);
                streamSource = url;
                seekProgress = progress;

                retryCount = 0;

                isChangeTouPingUrl = true;
                isExitTouPing = false;
                lelinkHelper.playNetMedia(url, 102, null);
            }
            return true;
        }
        return false;
    }

    /**
     * The listener is stored before the attempt so that it receives the helper's later events. A
     * false result is reported to it as status 26 with an empty url.
     */
    public void startTouPing(String url, int progress, TouPingStatusListener listener) {
        touPingStatusListener = listener;
        if (!startTouPing(url, progress) && listener != null) {
            listener.touPingStatusResult(26, "");
        }
    }

    /**
     * Keeps the helper and the selection, and empties streamSource, so a following startTouPing
     * connects again rather than swapping.
     */
    public boolean stopTouPing() {
        if (lelinkHelper != null) {
            isChangeTouPingUrl = false;
            lelinkHelper.stop();
            streamSource = "";
            isTouPing = false;
            seekProgress = -1;
            retryCount = 1;

            Logger.e(TAG + " lelinkHelper stop");
            return true;
        }
        Logger.e(TAG + " lelinkHelper ==" + lelinkHelper);
        return false;
    }

    /**
     * Resets the playback state so that initTouPingModule can build a new helper. The static
     * device list and the selection are left as they are.
     */
    public boolean release() {
        if (lelinkHelper != null) {
            streamSource = "";
            isExitTouPing = true;
            isTouPing = false;
            lelinkHelper.release();
            lelinkHelper = null;
            seekProgress = -1;
            currentPosition = -1;
            isConnect = false;
            isChangeTouPingUrl = false;

            Logger.e(TAG + " lelinkHelper release");
            return true;
        }
        Logger.e(TAG + " lelinkHelper ==" + lelinkHelper);
        return false;
    }

    /**
     * Returns the shared list itself while initialised, and null otherwise.
     */
    public List<DeviceInfo> getInfos() {
        if (lelinkHelper != null) {
            return lelinkServiceInfoList;
        }
        Logger.e(TAG + " lelinkHelper ==" + lelinkHelper);
        return null;
    }

    /**
     * Each call clears the list and the success flag. Removing the pending searchRunnable before
     * posting it restarts the 5-second timeout. Before init, only the listener and the list are
     * reset.
     */
    public void startSearch(TouPingSearchListener listener) {
        searchListener = listener;
        isSearchedSucceed = false;
        lelinkServiceInfoList.clear();

        if (lelinkHelper != null) {

            lelinkHelper.browse();
            Logger.e(TAG + " lelinkHelper startSerach");

            handler.removeCallbacks(searchRunnable);
            handler.postDelayed(searchRunnable, 5000);
        } else {
            Logger.e(TAG + " lelinkHelper ==" + lelinkHelper);
        }
    }

    /**
     * If no success event arrived, the listener gets an empty list, so every search through
     * startSearch ends with a result.
     */
    public void stopSearch() {
        if (lelinkHelper != null) {
            if (!isSearchedSucceed && searchListener != null) {
                searchListener.searchResult(new ArrayList<DeviceInfo>());
            }
            lelinkHelper.stopBrowse();
            Logger.e(TAG + " lelinkHelper stopSearch");
        } else {
            Logger.e(TAG + " lelinkHelper ==" + lelinkHelper);
        }
    }

    final Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            stopSearch();
        }
    };
    /**
     * Stays 0 until a swap first blocks a request; after that it keeps its last stamp.
     */
    private long changeToupingTime = 0;

    /**
     * Runs on the main looper. updateListener queues msg_start_touping and msg_stop_disconnect
     * here rather than acting inside the helper callback.
     */
    private class WorkHandler extends Handler {


        public static final int msg_start_touping = 0;
        public static final int msg_stop_touping = 1;
        public static final int msg_start_connect = 2;
        public static final int msg_stop_disconnect = 3;


        private WorkHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case msg_start_touping:
                    Logger.e(TAG + " msg_start_touping source=" + streamSource);
                    if (mSelectServiceInfo != null && lelinkHelper != null) {
                        Logger.e(TAG + " streamSource = " + streamSource);
                        // Reads streamSource when the message runs, so a url swapped after queuing
                        // is the one that plays.
                        lelinkHelper.playNetMedia(streamSource, 102, null);
                    }
                    break;
                case msg_stop_touping:
                    stopTouPing();
                    break;
                case msg_start_connect:
                    if (mSelectServiceInfo == null || lelinkHelper == null) {
                        Logger.e(TAG + " msg_start_touping mSelectServiceInfo=" + mSelectServiceInfo);
                    } else {
                        Logger.e(TAG + " msg_start_connect source=" + mSelectServiceInfo.getLeboDevice().getName());
                        lelinkHelper.connect(mSelectServiceInfo.getLeboDevice());
                    }
                    break;
                case msg_stop_disconnect:
                    Logger.e(TAG + " msg_stop_disconnect ");
                    if (mSelectServiceInfo != null && lelinkHelper != null) {
                        // Disconnects the selected device and then clears the selection, so a new
                        // device must be chosen before casting again.
                        lelinkHelper.disConnect(mSelectServiceInfo.getLeboDevice());
                        mSelectServiceInfo = null;
                    }
                    break;
            }
        }
    }
}
