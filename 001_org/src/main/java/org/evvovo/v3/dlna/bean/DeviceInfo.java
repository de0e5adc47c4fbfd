/*
 * Holds one discovered cast target: an IP string plus the device object from either the
 * cybergarage UPnP stack or the LelinkServiceInfo SDK. It has plain getters and setters with no
 * validation, so any field may be null.
 */
package org.evvovo.v3.dlna.bean;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import org.cybergarage.upnp.Device;

public class DeviceInfo {

    private String ip;

    private Device cybergarageDevice;

    private LelinkServiceInfo leboDevice;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public Device getCybergarageDevice() {
        return cybergarageDevice;
    }

    public void setCybergarageDevice(Device cybergarageDevice) {
        this.cybergarageDevice = cybergarageDevice;
    }

    public LelinkServiceInfo getLeboDevice() {
        return leboDevice;
    }

    public void setLeboDevice(LelinkServiceInfo leboDevice) {
        this.leboDevice = leboDevice;
    }
}
