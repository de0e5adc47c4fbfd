/*
 * Resolves host names to IP addresses by querying fixed HTTP DNS server IPs over plain HTTP.
 * getIpByHost never waits on the network: it returns an in-memory result, else the IP persisted in
 * preferences, else the host name unchanged. When the memory entry is missing or expired, it also
 * submits a QueryHostTask to a five-thread pool. That task tries each server in turn until one
 * succeeds, then stores a randomly picked IP in the shared concurrent map and in preferences.
 * Filtered hosts bypass all of this and get null.
 */
package org.evvovo.v3.network;

import android.content.SharedPreferences;

import com.didiglobal.booster.instrument.ShadowExecutors;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutorService;

import org.evvovo.common.utils.Logger;
import org.evvovo.common.utils.PrefsUtils;
import org.evvovo.common.utils.StringUtils;
import org.evvovo.fungolive.EvvovoApplication;
import org.json.JSONArray;
import org.json.JSONObject;

public class HttpDNS {

    /**
     * The preference key is this prefix followed by the host name.
     */
    private static final String PREFS_PREFIX = "HTTPDNS_KEY";

    private static final String ACCOUNT_ID = "YOUR_ACCOUNT_ID";
    private static final String[] SERVER_IPS = new String[]{"203.107.1.33", "203.107.1.34"
            , "203.107.1.65", "203.107.1.66", "203.107.1.1"}; // HTTPDNS解析服务IP
    private static final int MAX_THREAD_NUM = 5; // 异步解析线程池大小
    /**
     * Once 100 hosts are held, new hosts are still persisted but never kept in memory. Each lookup
     * for them then finds no entry and submits another query.
     */
    private static final int MAX_HOLD_HOST_NUM = 100; // 最多缓存域名个数，超过后不再加入内存缓存
    private static final int RESOLVE_TIMEOUT_IN_SEC = 10; // 解析超时时间
    /**
     * A ttl of 0 would make the result expire immediately, so it is replaced by 30 seconds.
     */
    private static final int EMPTY_RESULT_HOST_TTL = 30;  // 针对ttl为0的域名结果设定的ttl

    /**
     * When true, an expired entry is still returned while a background refresh runs.
     */
    private boolean isExpiredIpAvailable = true;
    private ConcurrentMap<String, HostObject> hostManager = new ConcurrentHashMap<String, HostObject>();
    /**
     * At most five queries run at once; further tasks wait in the pool's queue.
     */
    private ExecutorService pool = ShadowExecutors.newOptimizedFixedThreadPool(MAX_THREAD_NUM, "\u200borg.evvovo.v3.network.HttpDNS");

    private static HttpDNS instance = new HttpDNS();

    private DegradationFilter degradationFilter = null;

    private HttpDNS() {
    }

    /**
     * Returns an empty string when nothing has been saved for the host.
     */
    private String getCacheIp(String host) {
        SharedPreferences prefs = PrefsUtils.getPrefs(EvvovoApplication.getAppContext());
        Logger.e("httpdns getcache ip: " + prefs.getString(PREFS_PREFIX + host, ""));
        return prefs.getString(PREFS_PREFIX + host, "");
    }

    private void saveIp(String host, String ip) {
        Logger.e("httpdns save ip");
        PrefsUtils.getPrefs(EvvovoApplication.getAppContext()).edit().putString(PREFS_PREFIX + host, ip).apply();
    }

    public static HttpDNS getInstance() {
        return instance;
    }

    public void setExpiredIpAvailable(boolean isExpiredIpAvailable) {
        this.isExpiredIpAvailable = isExpiredIpAvailable;
    }

    public boolean isExpiredIpAvailable() {
        return isExpiredIpAvailable;
    }

    // 设置降级过滤器，命中的域名不走HTTPDNS
    public void setDegradationFilter(DegradationFilter filter) {
        this.degradationFilter = filter;
    }

    /*
     * 根据host获取ip
     */
    public String getIpByHost(String hostName) {

        // Null here differs from the fallback below, which returns the host name itself.
        if (degradationFilter != null && degradationFilter.shouldDegradeHttpDNS(hostName)) {
            return null;
        }
        HostObject object = hostManager.get(hostName);
        // Also taken for an expired entry when expired IPs are disallowed.
        if (object == null || (object.isExpired() && !isExpiredIpAvailable())) {
            /**
             * 第一次解析hostName或者上次域名解析结果不可用，需要设置异步域名解析任务.
             **/
            Logger.i("[getIpByHost] - fetch result from network, host: " + hostName);
            // A task is submitted on every call that reaches this branch. Repeated lookups before
            // the first query finishes therefore queue several queries for the same host.
            pool.submit(new QueryHostTask(hostName));

            //由于异步请求时间长，这次获取本地缓存，如果有，这次返回当次的结果，如果没有，返回主机本身
            try {
                String re = getCacheIp(hostName);
                if (StringUtils.isBlank(re)) {
                    return hostName;
                }
                return re;
            } catch (Exception e) {
                // After an exception, execution falls through to the final return of null.
                Logger.e(e);
            }
        } else {
            /**
             * 如果上次域名解析结果已经过期，但仍允许使用过期IP。需要设置异步域名任务，注意仍要返回旧的域名执行结果。
             */
            if (object.isExpired()) {
                Logger.i("[getIpByHost] - fetch result from cache, host: " + hostName);
                // The stale IP is returned at once while the refresh runs in the background.
                pool.submit(new QueryHostTask(hostName));
            } else {
                Logger.i("[getIpByHost] - fetch result from cache, host: " + hostName);
            }
            return object.getIp();
        }
        return null;
    }

    class QueryHostTask implements Callable<String> {

        private String hostName;
        /**
         * Index into SERVER_IPS, advanced after each failed attempt.
         */
        private int retryIndex = 0;

        public QueryHostTask(String hostName) {
            this.hostName = hostName;
        }

        private String buildUrl() {
            String serverIp = SERVER_IPS[retryIndex];
            return "http://" + serverIp + "/" + ACCOUNT_ID + "/d?host=" + hostName;
        }

        @Override
        public String call() {
            String urlStr = buildUrl();
            Logger.i("[QueryHostTask.call] - buildUrl: " + urlStr);

            try {
                URL url = new URL(urlStr);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                // Each attempt may wait up to 10 seconds to connect and 10 seconds per read.
                conn.setConnectTimeout(RESOLVE_TIMEOUT_IN_SEC * 1000);
                conn.setReadTimeout(RESOLVE_TIMEOUT_IN_SEC * 1000);
                if (conn.getResponseCode() == 200) {
                    InputStream in = conn.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                    StringBuilder sb = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        sb.append(line);
                    }
                    /**
                     * 返回示例数据： *{"host":"www.aliyun.com","ttl":"59","ips":["106.11.177.252"," 203.107.1.1"]}
                     **/
                    JSONObject result = new JSONObject(sb.toString());
                    String host = result.getString("host");
                    long ttl = result.getLong("ttl");
                    JSONArray ipsArray = result.getJSONArray("ips");
                    if (host != null) {
                        if (ttl == 0) {
                            ttl = EMPTY_RESULT_HOST_TTL;
                        }
                        HostObject hostObject = new HostObject();
                        // Picks one returned IP at random; with two IPs the index is 0 or 1. An
                        // empty ips array makes nextInt(0) throw, which is caught below and leads
                        // to a retry on the next server.
                        String ip = ipsArray.getString(new Random().nextInt(Math.abs(ipsArray.length())));
                        Logger.i("[QueryHostTask.call] - resolve host:" + host + " ip:" + ip + " ttl:" + ttl);
                        hostObject.setHostName(host);
                        hostObject.setTtl(ttl);
                        hostObject.setIp(ip);
                        // Stored in seconds, the same unit as ttl, so isExpired can add the two.
                        hostObject.setQueryTime(System.currentTimeMillis() / 1000);
                        if (hostManager.size() < MAX_HOLD_HOST_NUM) {
                            // Keyed by the queried name rather than the host field of the
                            // response, so getIpByHost finds it.
                            hostManager.put(hostName, hostObject);
                        }
                        // Persisted even when the memory cap blocks the put, so getCacheIp can
                        // still return it.
                        saveIp(hostName, ip);
                        return ip;
                    }
                } else {
                    Logger.i("[QueryHostTask.call] - response code: " + conn.getResponseCode());
                }
            } catch (Exception e) {
                Logger.e(e);
            }
            /**
             *  失败时依次换用下一个服务IP重试。
             **/
            if (retryIndex < SERVER_IPS.length - 1) {
                retryIndex++;
                Logger.e("httpdns retry: " + retryIndex);
                // Retries recursively on the same task object. getIpByHost discards the submitted
                // task's Future, so this return value only matters for the recursion.
                return call();
            } else {
                return null;
            }
        }
    }

    // DNS解析结果对象
    class HostObject {

        private String hostName;
        private String ip;
        private long ttl;
        private long queryTime;

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("HostObject [hostName=").append(hostName)
                    .append(", ip=").append(ip)
                    .append(", ttl=").append(ttl)
                    .append(", queryTime=").append(queryTime)
                    .append("]");

            return sb.toString();
        }

        public boolean isExpired() {
            // With queryTime 1000 and ttl 59, the entry counts as expired once the current second
            // exceeds 1059.
            return this.getQueryTime() + this.ttl < System.currentTimeMillis() / 1000;
        }

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public void setHostName(String hostName) {
            this.hostName = hostName;
        }

        public String getHostName() {
            return hostName;
        }

        public long getTtl() {
            return ttl;
        }

        public void setTtl(long ttl) {
            this.ttl = ttl;
        }

        public long getQueryTime() {
            return queryTime;
        }

        public void setQueryTime(long queryTime) {
            this.queryTime = queryTime;
        }
    }
}
