/*
 * Builds two candidate URLs for one API path: a domain URL from the service base that
 * ServiceHostManager gives, and a direct-IP http URL. It also records the host name for that
 * service. The fallback IPs are static and shared by all instances. A static block picks one per
 * service at random at class load, and setBackupIp can later replace them with random picks from a
 * BackupDomain. Each instance keeps the IPs that were current when it was built.
 */
package org.evvovo.v3.network;

import java.util.List;
import java.util.Random;

import org.evvovo.network.host.ServiceHostManager;
import org.evvovo.v3.model.BackupDomain;

public class UrlMaker {
    private String domainUrl;
    private String ipUrl;
    /**
     * The static block below overwrites these three initial values at class load.
     */
    private static String nowtvIp = "203.0.113.1:3553";
    private static String probeIp = "203.0.113.9:3554";
    private static String userIp = "203.0.113.1:8000";
    private String host;

    public static final int API_NOWTV = 1;

    public static final int API_PROBE = 2;

    public static final int API_USER = 3;

    public static final int API_CDN = 4;

    // Pick a random fallback IP per service at class load
    static {
        String[] userIps = new String[]{
                "203.0.113.1:8000",
                "203.0.113.2:8000",
                "203.0.113.3:8000",
                "203.0.113.4:8000",
                "203.0.113.5:8000",
                "203.0.113.6:8000",
                "203.0.113.7:8000",
                "203.0.113.8:8000"};
        String[] nowtvIps = new String[]{
                "203.0.113.1:3553",
                "203.0.113.2:3553",
                "203.0.113.3:3553",
                "203.0.113.4:3553",
                "203.0.113.5:3553",
                "203.0.113.6:3553",
                "203.0.113.7:3553",
                "203.0.113.8:3553"};
        String[] probeIps = new String[]{
                "203.0.113.9:3554"
        };
        // nextInt(8) yields 0 to 7, covering the eight entries of each list; the probe list has
        // one entry, so its pick is fixed.
        nowtvIp = nowtvIps[new Random().nextInt(8)];
        userIp = userIps[new Random().nextInt(8)];
        probeIp = probeIps[0];
    }

    public UrlMaker(String path, int serverType) {
        switch (serverType) {
            // API_CDN, like any unknown type, leaves domainUrl, ipUrl and host null.
            case API_CDN:
                break;
            case API_NOWTV:
                domainUrl = ServiceHostManager.getInstall().getNowtv_service() + "/" + path;
                ipUrl = "http://" + nowtvIp + "/" + path;
                host = ServiceHostManager.getInstall().getNowtvServiceHost();
                break;
            case API_PROBE:
                domainUrl = ServiceHostManager.getInstall().getProbe_service() + "/" + path;
                ipUrl = "http://" + probeIp + "/" + path;
                host = ServiceHostManager.getInstall().getProbServiceHost();
                break;
            case API_USER:
                domainUrl = ServiceHostManager.getInstall().getUser_service() + "/" + path;
                ipUrl = "http://" + userIp + "/" + path;
                host = ServiceHostManager.getInstall().getUserServiceHost();
                break;
        }
    }

    /**
     * Each list must be non-empty, because nextInt(0) throws IllegalArgumentException. Picks made
     * earlier in this method stay applied when a later list throws.
     */
    public static void setBackupIp(BackupDomain backupDomain) {
        List<String> nowtv = backupDomain.getNowtv_ip();
        List<String> user = backupDomain.getUser_ip();
        List<String> probe = backupDomain.getProbe_ip();
        nowtvIp = nowtv.get(new Random().nextInt(nowtv.size()));
        userIp = user.get(new Random().nextInt(user.size()));
        probeIp = probe.get(new Random().nextInt(probe.size()));
    }

    public String getDomainUrl() {
        return domainUrl;
    }

    public String getIpUrl() {
        return ipUrl;
    }

    public String getHost() {
        return host;
    }

    /**
     * Lets a caller replace the host taken from ServiceHostManager; the URLs are left unchanged.
     */
    public void setHost(String host) {
        this.host = host;
    }
}
