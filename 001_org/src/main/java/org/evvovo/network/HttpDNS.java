/*
 * Wraps one shared HttpDNSService: initHttpDNS gives it server IPs, an account and a filter that
 * reports whether JVM HTTP proxy properties are set, and getDnsIp resolves a host through it.
 */
package org.evvovo.network;

import android.content.Context;

import org.evvovo.helpers.StringUtils;

public class HttpDNS {
    private static HttpDNSService httpdnsService;

    static {
        // Runs once at class load, so every static method uses this instance.
        httpdnsService = HttpDNSService.getInstance();
    }

    /**
     * 初始化httpdns
     *
     * @param ctx       上下文
     * @param serverIps HttpDNS服务器ip
     * @param accountId 为防止请求劫持,sdk需要使用专属账号请求HttpDns服务
     */
    public static void initHttpDNS(final Context ctx, String[] serverIps, String accountId) {
        try {
            // The hostname is ignored; each call rereads the current system properties.
            DegradationFilter filter = new DegradationFilter() {
                @Override
                public boolean shouldDegradeHttpDNS(String hostname) {
                    return detectIfProxyExist(ctx);
                }
            };
            httpdnsService.setDegradationFilter(filter);
            httpdnsService.setAccout(serverIps, accountId);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获得dns的ip
     */
    public static String getDnsIp(String url) {
        String dnsip = httpdnsService.getIpByHost(url);
        // A blank lookup result returns the argument unchanged.
        if (!StringUtils.isBlank(dnsip)) {
            return dnsip;
        } else {
            return url;
        }
    }

    private static boolean detectIfProxyExist(Context ctx) {
        boolean flag = false;
        String proxyHost = System.getProperty("http.proxyHost");
        String portStr = System.getProperty("http.proxyPort");
        // A missing port becomes -1, so a proxy host with no port gives false.
        int proxyPort = Integer.parseInt((portStr != null ? portStr : "-1"));
        if ((proxyHost != null) && (proxyPort != -1)) {
            flag = true;
        }

        return flag;
    }


}
