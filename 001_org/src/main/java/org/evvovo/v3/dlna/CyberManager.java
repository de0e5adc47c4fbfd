/*
 * A process-wide singleton that drives DLNA casting: it finds renderers, remembers the chosen one
 * and sends play, seek and stop to it through a MultiPointController. initSDK must run first,
 * because it creates the controller and the device list that every other method uses. startBrowse
 * starts discovery, keeps deviceInfos free of repeated address keys and reports changes to the
 * search listener. Five seconds later it stops itself through stopBrowse, which posts a
 * stop-search event and reports the final list. setCurrentPosition picks a device from that list
 * and connectDevice records it. startPlay then casts a path, and once the renderer reports play,
 * seeks to the given offset.
 */
package org.evvovo.v3.dlna;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.cybergarage.upnp.Device;
import org.evvovo.common.core.AppCore;
import org.evvovo.touping.cybergarage.control.IController;
import org.evvovo.touping.cybergarage.control.MultiPointController;
import org.evvovo.touping.cybergarage.manager.DLNADeviceManager;
import org.evvovo.v3.dlna.bean.DeviceInfo;
import org.evvovo.v3.dlna.interfaces.TouPingSearchListener;
import org.evvovo.v3.dlna.interfaces.TouPingStatusListener;
import org.evvovo.v5.fragment.source.SourcePlayerCastStopSearchEvent;

import timber.log.Timber;

public class CyberManager {
    private Device connectedDevice;
    /**
     * Key of the connected device: the URL host, else the UDN, else the UUID; it is empty when
     * nothing is connected.
     */
    private String connectedDeviceIp = "";
    private Context context = AppCore.getApplication();
    private List<DeviceInfo> deviceInfos;
    private TouPingSearchListener touPingSearchListener;
    /**
     * Offset sent to seek once the renderer reports play; only values above 0 cause a seek.
     */
    private int lunboOffset = -1;
    private TouPingStatusListener touPingStatusListener;
    private String streamSource;
    /**
     * The index last passed to setCurrentPosition, or -1 after a disconnect; it is stored before
     * the range check, so it can point past the list.
     */
    private int currentPosition = -1;
    private IController mController;
    /**
     * Bound to the Looper of the thread that first calls getInstance; it runs the five-second
     * browse timeout.
     */
    private final Handler handler = new Handler();
    /**
     * Skips a device-list callback that arrives while a previous list is still being merged.
     */
    private boolean isProcessing = false;

    private CyberManager() {
    }

    /**
     * Holder idiom: the instance is created lazily, on the first getInstance call, with
     * class-initialization thread safety.
     */
    private static class SingletonHolder {
        private static final CyberManager INSTANCE = new CyberManager();
    }

    public static CyberManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private boolean bindSuccess = false;

    public void initSDK() {
        bindSuccess = true;
        mController = new MultiPointController();
        deviceInfos = new ArrayList<>();
        mController.setPlayMonitor(new IController.PlayerMonitor() {
            @Override
            public void onPreparing() {

            }

            @Override
            public void onPlay() {
                // Example: after startPlay(path, 120, l), onPlay seeks to 120 before reporting;
                // with 0 or -1, playback stays at the start.
                if (lunboOffset > 0) {
                    mController.seek(connectedDevice, lunboOffset);
                }
                // Reports code 20 to the listener given to startPlay; the call has no null check,
                // so startPlay must have set the listener.
                touPingStatusListener.touPingStatusResult(20, "");
            }

            @Override
            public void onPause() {

            }

            @Override
            public void onStop() {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onProgressUpdated(int progress) {

            }

            @Override
            public void onSeekComplete() {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onPlayItemChanged() {

            }

            @Override
            public void onGetMaxVolume(int volume) {

            }

            @Override
            public void onVolumeChanged(int volume) {

            }

            @Override
            public void onMuteStatusChanged(boolean isMute) {

            }

            @Override
            public void onGetMediaDuration(int duration) {

            }
        });
    }


    public void startBrowse(TouPingSearchListener listener) {
        this.touPingSearchListener = listener;
        // Clearing the list keeps devices from an earlier search from counting as already known.
        deviceInfos.clear();
        DLNADeviceManager.getInstance().startDiscovery(new DLNADeviceManager.MediaRenderDeviceChangeListener() {
            @Override
            public void onDeviceListChanged(List<? extends Device> list) {
                if (isProcessing) return;
                isProcessing = true;
                boolean isChange = false;
                // A null or empty list wipes all known devices and counts as a change.
                if (list == null || list.isEmpty()) {
                    deviceInfos.clear();
                    isChange = true;
                } else {
                    // While the list is non-empty, devices are only added, never removed, so a
                    // renderer that drops out stays until an empty list arrives or startBrowse
                    // runs again.
                    for (Device cybergarageDevice : list) {
                        String ip;
                        try {
                            // For a URL base with a host, the host is the key; without a host, the
                            // UDN and then the UUID are tried; a malformed URL goes straight to
                            // the UUID.
                            URI uri = new URI(cybergarageDevice.getURLBase());
                            ip = uri.getHost();
                            if (TextUtils.isEmpty(ip)) {
                                ip = cybergarageDevice.getUDN();
                            }
                            if (TextUtils.isEmpty(ip)) {
                                ip = cybergarageDevice.getUUID();
                            }
                        } catch (URISyntaxException e) {
                            Timber.e(e);
                            ip = cybergarageDevice.getUUID();
                        }
                        boolean deviceExist = false;
                        // An entry whose key is already present is skipped, so within one search
                        // each key appears at most once.
                        for (DeviceInfo cur : deviceInfos) {
                            if (cur.getIp().equals(ip)) {
                                deviceExist = true;
                                break;
                            }
                        }
                        if (!deviceExist) {
                            isChange = true;
                            DeviceInfo deviceInfo = new DeviceInfo();
                            deviceInfo.setIp(ip);
                            deviceInfo.setCybergarageDevice(cybergarageDevice);
                            deviceInfos.add(deviceInfo);
                        }
                    }
                }
                // The listener hears only about additions or a wipe; an unchanged list produces no
                // callback.
                if (isChange) {
                    listener.searchResult(deviceInfos);
                }
                isProcessing = false;
            }

            @Override
            public void onStarted() {
            }

            @Override
            public void onFinished() {
            }
        });
        // Removing the pending runnable first restarts the timeout, so repeated startBrowse calls
        // stop five seconds after the last one.
        handler.removeCallbacks(searchRunnable);
        handler.postDelayed(searchRunnable, 5000);
    }

    final Runnable searchRunnable = this::stopBrowse;

    public void stopBrowse() {
        DLNADeviceManager.getInstance().stopDiscovery();
        LiveEventBus.get(SourcePlayerCastStopSearchEvent.class).post(new SourcePlayerCastStopSearchEvent());
        // Reports the final list even if it has not changed; the listener comes from the last
        // startBrowse.
        touPingSearchListener.searchResult(deviceInfos);
    }

    /**
     * Uses the same host, UDN, UUID key as browsing, so checkIsSameDevice can compare it with list
     * entries.
     */
    public void connectDevice(Device device) {
        connectedDevice = device;
        String ip;
        try {
            URI uri = new URI(connectedDevice.getURLBase());
            ip = uri.getHost();
            if (TextUtils.isEmpty(ip)) ip = device.getUDN();
            if (TextUtils.isEmpty(ip)) ip = device.getUUID();
        } catch (URISyntaxException e) {
            Timber.e(e);
            ip = device.getUUID();
        }
        connectedDeviceIp = ip;
        DLNADeviceManager.getInstance().setCurrentDevice(device);
    }

    /**
     * 断开投屏连接
     */
    public void disconnectDevice() {
        // Does nothing when no device is connected; otherwise it stops playback before forgetting
        // the device, its key and the position.
        if (connectedDevice != null) {
            stopPlay();
            connectedDevice = null;
            connectedDeviceIp = "";
            currentPosition = -1;
        }
    }

    public boolean isHasConnectDevice() {
        return connectedDevice != null;
    }

    public void startPlay(String path, int bfOffset, TouPingStatusListener touPingStatusListener) {
        // The offset, listener and path are stored even with no connected device, in which case
        // nothing plays.
        this.lunboOffset = bfOffset;
        this.touPingStatusListener = touPingStatusListener;
        this.streamSource = path;
        if (connectedDevice != null) {
            // mController 是投屏主功能
            mController.play(connectedDevice, path);
        }
    }

    /**
     * 停止投屏播放
     */
    public void stopPlay() {
        if (connectedDevice != null) {
            mController.stop(connectedDevice);
        }
    }

    public void seekTo(int timeInSeconds) {
        if (connectedDevice != null) {
            mController.seek(connectedDevice, timeInSeconds);
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        disconnectDevice();
    }

    public List<DeviceInfo> getDevices() {
        return deviceInfos;
    }

    public boolean isCasting() {
        return connectedDevice != null;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public Device getConnectedDevice() {
        return connectedDevice;
    }

    public String getConnectedDeviceIp() {
        return connectedDeviceIp;
    }

    public boolean isBindSuccess() {
        return bindSuccess;
    }

    public boolean checkIsSameDevice(int pos) {
        if (TextUtils.isEmpty(connectedDeviceIp)) return false;
        // Example with 3 devices: pos -1 or 3 returns false, while pos 1 compares the connected
        // key with entry 1's key.
        if (pos < 0 || pos > deviceInfos.size() - 1) return false;
        return connectedDeviceIp.equals(deviceInfos.get(pos).getIp());
    }

    public String getStreamSource() {
        return streamSource;
    }

    // 设置当前设备
    public void setCurrentPosition(int position) {
        // Example with 3 devices: position 5 changes currentPosition but connects nothing; only an
        // index from 0 to 2 switches the device.
        currentPosition = position;
        if (deviceInfos.size() > position && position >= 0) {
            connectDevice(deviceInfos.get(position).getCybergarageDevice());
        }
    }

    /**
     * Returns an empty string, never null, when nothing is connected or the device has no friendly
     * name.
     */
    public String getSelectName() {
        String name = "";
        if (connectedDevice != null) {
            String friendlyName = connectedDevice.getFriendlyName();
            if (friendlyName != null) {
                name = friendlyName;
            }
        }
        return name;
    }
}
