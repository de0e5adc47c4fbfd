/*
 * Holds backup endpoints for three services named user, nowtv and probe, plus a cdn host string.
 * Each of the three services has a host string, a first IP list, a second IP list and an int port.
 * The class only stores values. Nothing here chooses between the host, ip and ip2 entries; that is
 * left to callers.
 */
package org.evvovo.v3.model;

import java.util.List;

public class BackupDomain {
    private String user;
    private String nowtv;
    private String probe;
    private String cdn;

    /**
     * The setters store the given list as it is and the getters return that same list, so changes
     * a caller makes to a returned list show up here.
     */
    private List<String> user_ip;
    private List<String> nowtv_ip;
    private List<String> probe_ip;

    /**
     * Ports are primitive ints, so an unset port reads as 0 rather than null.
     */
    private int user_port;
    private int nowtv_port;
    private int probe_port;

    /**
     * The second IP lists are separate fields from the first ones, and any of them can be null if
     * never set.
     */
    private List<String> user_ip2;
    private List<String> nowtv_ip2;
    private List<String> probe_ip2;

    /**
     * Boxed Boolean, so it can be null as well as true or false; unboxing it straight into a
     * boolean throws when it is null.
     */
    private Boolean is_use;

    public Boolean getIs_use() {
        return is_use;
    }

    public void setIs_use(Boolean is_use) {
        this.is_use = is_use;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getNowtv() {
        return nowtv;
    }

    public void setNowtv(String nowtv) {
        this.nowtv = nowtv;
    }

    public String getProbe() {
        return probe;
    }

    public void setProbe(String probe) {
        this.probe = probe;
    }

    public String getCdn() {
        return cdn;
    }

    public void setCdn(String cdn) {
        this.cdn = cdn;
    }

    public List<String> getUser_ip() {
        return user_ip;
    }

    public void setUser_ip(List<String> user_ip) {
        this.user_ip = user_ip;
    }

    public List<String> getNowtv_ip() {
        return nowtv_ip;
    }

    public void setNowtv_ip(List<String> nowtv_ip) {
        this.nowtv_ip = nowtv_ip;
    }

    public List<String> getProbe_ip() {
        return probe_ip;
    }

    public void setProbe_ip(List<String> probe_ip) {
        this.probe_ip = probe_ip;
    }

    public int getUser_port() {
        return user_port;
    }

    public void setUser_port(int user_port) {
        this.user_port = user_port;
    }

    public int getNowtv_port() {
        return nowtv_port;
    }

    public void setNowtv_port(int nowtv_port) {
        this.nowtv_port = nowtv_port;
    }

    public int getProbe_port() {
        return probe_port;
    }

    public void setProbe_port(int probe_port) {
        this.probe_port = probe_port;
    }

    public List<String> getUser_ip2() {
        return user_ip2;
    }

    public void setUser_ip2(List<String> user_ip2) {
        this.user_ip2 = user_ip2;
    }

    public List<String> getNowtv_ip2() {
        return nowtv_ip2;
    }

    public void setNowtv_ip2(List<String> nowtv_ip2) {
        this.nowtv_ip2 = nowtv_ip2;
    }

    public List<String> getProbe_ip2() {
        return probe_ip2;
    }

    public void setProbe_ip2(List<String> probe_ip2) {
        this.probe_ip2 = probe_ip2;
    }
}
