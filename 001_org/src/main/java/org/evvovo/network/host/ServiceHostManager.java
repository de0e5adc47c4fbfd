package org.evvovo.network.host;

import java.net.URI;

import org.brisarex.network.HostManager;
import com.lannotra.sdk.WM;
import com.zaltatro.fanxing.core.protocol.BaseProtocol;
import org.melvetor.danmaku.helper.Constants;

/**
 * The service hosts of the app (user, nowtv, probe, CDN, comments, ad, A8 and the WebSocket),
 * as base URLs and as host names. They can be changed: {@link #setBackend(String)} points every
 * service at one server (e.g. the back-end replacement on "http://127.0.0.1:8080"), and the
 * system property "evvovo.backend" does the same at start. A port in a base URL also goes to
 * {@link Constants#MAIN_HOST_PORT} / {@link Constants#NOWTV_HOST_PORT}, which the v3 HTTP layer
 * applies to requests it builds from host names; the Retrofit domains of {@link HostManager}
 * and the live module's host ({@link BaseProtocol}, under "/fx") and the H5 game site ({@link WM}, under
 * "/h5game/") follow too.
 */
public class ServiceHostManager {

    private static volatile ServiceHostManager instance;

    public String user_service = "http://user.backend.example";
    public String nowtv_service = "http://nowtv.backend.example";
    public String nowtv_new_service = "http://nowtv-new.backend.example";
    public String probe_service = "http://probe.backend.example";
    public String cdn_service = "http://cdn.backend.example";
    public String comments_service = "http://comments.backend.example";
    public String ad_service = "http://ad.backend.example";
    public String a8_service = "http://game.api.partner-sports.example";
    public String ws_service = "ws://ws.backend.example/websocket";

    private final Host host = new Host();

    private ServiceHostManager() {
        String backend = System.getProperty("evvovo.backend");
        if (backend != null && backend.length() > 0) {
            setBackend(backend);
        }
    }

    public static ServiceHostManager getInstall() {
        if (instance == null) {
            synchronized (ServiceHostManager.class) {
                if (instance == null) {
                    instance = new ServiceHostManager();
                }
            }
        }
        return instance;
    }

    /** every service on one server, base URL like "http://127.0.0.1:8080" */
    public synchronized void setBackend(String baseUrl) {
        String base = baseUrl.endsWith("/") ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl;
        user_service = base;
        nowtv_service = base;
        nowtv_new_service = base;
        probe_service = base;
        cdn_service = base;
        comments_service = base;
        ad_service = base;
        a8_service = base;
        ws_service = base.replaceFirst("^http", "ws") + "/websocket";
        int port = portOf(base);
        Constants.MAIN_HOST_PORT = port > 0 ? port : 0;
        Constants.NOWTV_HOST_PORT = port > 0 ? port : 0;
        Constants.setHosts(base, base, base);
        HostManager.HoseServerEntity entity = HostManager.getInstance().getHostEntity();
        entity.user_service = base;
        entity.a8_service = base;
        entity.track_service = base;
        entity.probe_service = base;
        entity.xproxy_service = base;
        entity.comments_service = base;
        entity.ad_service = base;
        entity.nowtv_service = base;
        entity.nowtv_new_service = base;
        entity.nowtv_pic_service = base;
        entity.activity_service = base;
        entity.barrage_ws_service = ws_service;
        entity.ws_service = ws_service;
        entity.loveshow_service = base;
        HostManager.getInstance().initServer(false);
        BaseProtocol.setHost(base + "/fx");
        WM.setSiteUrl(base + "/h5game/");
    }

    public String getUser_service() {
        return user_service;
    }

    public String getNowtv_service() {
        return nowtv_service;
    }

    public String getProbe_service() {
        return probe_service;
    }

    public String getCdn_service() {
        return cdn_service;
    }

    public String getUserServiceHost() {
        return hostOf(user_service);
    }

    public String getNowtvServiceHost() {
        return hostOf(nowtv_service);
    }

    public String getProbServiceHost() {
        return hostOf(probe_service);
    }

    public String getCdnServiceHost() {
        return hostOf(cdn_service);
    }

    public Host getHost() {
        return host;
    }

    /**
     * Hosts to try for the online config, by how many tries failed so far.
     */
    public class Host {
        /** the user service host for the first try and every retry (there is no backup host) */
        public String getReplaceUserHost(int errorIndex) {
            return getUserServiceHost();
        }
    }

    static String hostOf(String url) {
        try {
            String h = URI.create(url).getHost();
            return h == null ? url : h;
        } catch (IllegalArgumentException e) {
            return url;
        }
    }

    private static int portOf(String url) {
        try {
            return URI.create(url).getPort();
        } catch (IllegalArgumentException e) {
            return -1;
        }
    }
}
