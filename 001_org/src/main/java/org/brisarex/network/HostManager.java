/*
 * Keeps one process-wide set of backend base URLs and hands them to NetworkHelper, which maps each
 * short domain key to a URL so requests tagged with a matching Domain-Name header go to that host.
 * initServer may first overwrite some URLs with test hosts, then registers twelve of them.
 * setNewServer swaps in a whole new set, registers it the same way and re-reads the server clock.
 * refreshNetworkTime stores how far the local clock runs ahead of the server in
 * SignUtils.networkTimeOffset, and isUserHost checks a host name against the user service URL.
 */
package org.brisarex.network;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.MalformedURLException;
import java.net.URL;

import org.evvovo.common.utils.SignUtils;

import timber.log.Timber;

public class HostManager {

    private final String TAG = HostManager.class.getName();

    /**
     * Created eagerly when the class loads, so getInstance needs no locking and always returns the
     * same object.
     */
    private static final HostManager ourInstance = new HostManager();

    /**
     * Read only by init; initServer sets it just before calling init.
     */
    private boolean isDebugServer = false; //是否使用测试服务器

    /**
     * Starts with the defaults declared in HoseServerEntity; setNewServer replaces the reference,
     * while debug mode edits the current object in place.
     */
    private HoseServerEntity hostEntity = new HoseServerEntity();

    private HostManager() {
        Timber.tag(TAG).e("HostManager init: " + hostEntity.toString());
    }

    public static HostManager getInstance() {
        return ourInstance;
    }

    public HoseServerEntity getHostEntity() {
        return hostEntity;
    }

    /**
     * Synchronized so that two init runs cannot interleave their test-host overwrites and domain
     * registrations.
     */
    private synchronized void  init() {
        // Test hosts replace only the user, new video, barrage, comment, ad, probe and websocket
        // URLs; every other field keeps its current value.
        if (isDebugServer) {
            ToastUtils.showLong("已启用测试服务器地址");
            hostEntity.user_service = "http://user-test.backend.example";
            /**测试视频地址*/
            hostEntity.nowtv_new_service = "http://nowtv-new-test.backend.example";
            //弹幕服务
            hostEntity.barrage_ws_service = "http://barrage_ws-test.backend.example";
            //评论服务
            hostEntity.comments_service = "http://comments-test.backend.example";
            hostEntity.ad_service = "http://ad-test.backend.example";
            hostEntity.probe_service = "http://probe-test.backend.example";
            //websocket
            hostEntity.ws_service = "ws://203.0.113.10:8087/websocket";
        }

        // putDomain skips a null or empty URL, so a field left null in an entity passed to
        // setNewServer keeps whatever URL that key had before. The barrage and websocket URLs are
        // not registered here.
        NetworkHelper.getInstance().putDomain(YuntuConsts.Domain_UserUrlKey, hostEntity.user_service);
        NetworkHelper.getInstance().putDomain(YuntuConsts.Domain_AdUrlKey, hostEntity.ad_service);
        NetworkHelper.getInstance().putDomain(YuntuConsts.Domain_ReportUrlKey, hostEntity.probe_service);
        NetworkHelper.getInstance().putDomain(YuntuConsts.Domain_NowTvUrlKey, hostEntity.nowtv_service);
        NetworkHelper.getInstance().putDomain(YuntuConsts.Domain_NowTvNewUrlKey, hostEntity.nowtv_new_service);
        NetworkHelper.getInstance().putDomain(YuntuConsts.Domain_NowTvPicUrlKey, hostEntity.nowtv_pic_service);
        NetworkHelper.getInstance().putDomain(YuntuConsts.Domain_A8UrlKey, hostEntity.a8_service);
        NetworkHelper.getInstance().putDomain(YuntuConsts.Domain_CommentUrlKey, hostEntity.comments_service);
        NetworkHelper.getInstance().putDomain(YuntuConsts.Domain_ActivityUrlKey, hostEntity.activity_service);
        NetworkHelper.getInstance().putDomain(YuntuConsts.Domain_TrackUrlKey, hostEntity.track_service);
        NetworkHelper.getInstance().putDomain(YuntuConsts.Domain_XProxyUrlKey, hostEntity.xproxy_service);
        NetworkHelper.getInstance().putDomain(YuntuConsts.Domain_LoveShowKey, hostEntity.loveshow_service);
    }

    /**
     * The flag must be stored before init runs, because init reads it to decide whether to apply
     * the test hosts.
     */
    public void initServer(boolean isDebugServer) {
        this.isDebugServer = isDebugServer;
        init();
    }

    public interface OnCallBack {
        void onCall(boolean success);
    }

    /**
     * Fetches the server time in seconds from the user service on the io scheduler. callBack, if
     * given, receives true once the offset is stored or false on any error, and it runs on an io
     * thread rather than the caller's.
     */
    public void refreshNetworkTime(OnCallBack callBack) {
        NetworkHelper.getInstance().obtainRefreshTokenService(LoginService.class).getNetworkTime()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        // Null, or any value of 1000 or less, is routed to onError so the callback
                        // gets false. Example: local clock 5000 s and server reply 4970 give an
                        // offset of 30, meaning the device is 30 seconds ahead.
                        if (integer != null && integer > 1000) {
                            SignUtils.networkTimeOffset = (int) (System.currentTimeMillis() / 1000 - integer);
                            if (callBack != null) {
                                callBack.onCall(true);
                            }
                        } else {
                            onError(new Throwable("integer is null"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callBack != null) {
                            callBack.onCall(false);
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Variant with no callback, used after setNewServer; its outcome is not reported.
     */
    public void refreshNetworkTime() {
        refreshNetworkTime(null);
    }

    /**
     * 更新域名
     */
    public void setNewServer(HoseServerEntity hostEntity) {
        // A null entity is ignored, leaving the current URLs and registrations unchanged.
        if (hostEntity != null) {
            // The caller's object is stored by reference, so later edits to it change what
            // getHostEntity returns, but not the registered domains until init runs again.
            this.hostEntity = hostEntity;
            Timber.tag(TAG).e("HostManager setNewServer: " + hostEntity.toString());
            init();
            refreshNetworkTime();
        }
    }

    //判断是否为user_service的host
    public boolean isUserHost(String targetHost) {
        String host = null;
        if (hostEntity.user_service != null){
            try {
                host = new URL(hostEntity.user_service).getHost();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
        return !TextUtils.isEmpty(targetHost) && targetHost.equals(host);
    }


    /**
     * Holder of base URLs with public mutable fields; the field values are defaults, and an
     * instance passed to setNewServer replaces the whole set.
     */
    public static class HoseServerEntity {
        //用户服务器
        public String user_service = "http://user.backend.example";
        public String a8_service = "http://game.api.partner-sports.example";
        public String track_service ="http://track1.backend.example";
        //视频上报服务器
        public String probe_service = "http://probe.backend.example";
        public String xproxy_service = "http://xproxy.backend.example";
        //评论服务器
        public String comments_service = "http://comments.backend.example";
        //广告服务器
        public String ad_service = "http://ad.backend.example";
        //老版本视频服务器
        public String nowtv_service = "http://nowtv.backend.example";
        //新版本视频服务器
        public String nowtv_new_service = "http://nowtv-new.backend.example";
        public String nowtv_pic_service = "http://tvnow-pic.backend.example";
        //活动服务器
        public String activity_service = "http://activity.backend.example";
        //弹幕服务器
        public String barrage_ws_service = "ws://barrage_ws.backend.example/websocket";
        //websocket 服务器
        public String ws_service = "ws://ws.backend.example/websocket";
        //直播服务器
        public String loveshow_service = "https://api.live-partner.example";

        @Override
        public String toString() {
            // Lists all fourteen URLs; the constructor and setNewServer write this string to the
            // log.
            return "HoseServerEntity{" +
                    "user_service='" + user_service + '\'' +
                    ", a8_service='" + a8_service + '\'' +
                    ", track_service='" + track_service + '\'' +
                    ", probe_service='" + probe_service + '\'' +
                    ", xproxy_service='" + xproxy_service + '\'' +
                    ", comments_service='" + comments_service + '\'' +
                    ", ad_service='" + ad_service + '\'' +
                    ", nowtv_service='" + nowtv_service + '\'' +
                    ", nowtv_new_service='" + nowtv_new_service + '\'' +
                    ", nowtv_pic_service='" + nowtv_pic_service + '\'' +
                    ", activity_service='" + activity_service + '\'' +
                    ", barrage_ws_service='" + barrage_ws_service + '\'' +
                    ", ws_service='" + ws_service + '\'' +
                    ", loveshow_service='" + loveshow_service + '\'' +
                    '}';
        }
    }
}
