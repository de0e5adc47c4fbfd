/*
 * Holds five string settings, one for each kind of device data (phone state, location, MAC
 * address, OAID, Wi-Fi state), used for blocking ads by channel. The getters and setters are
 * plain, with no parsing, validation or defaults.
 */
package org.evvovo.bean;

/**
 * 敏感权限广告大渠道
 */
public class AdPermissionBlockConf {
    /** 手机信息 */
    private String BlockPhoneStateChannel;
    /** 定位信息*/
    private String BlockLocationChannel;
    /** MAC地址信息*/
    private String BlockMacAddressChannel;
    /** OAID信息*/
    private String BlockOaidChannel;
    /** WIFI信息*/
    private String BlockWifiStateChannel;


    /**
     * Returns the raw value exactly as stored, so it is null until the setter runs or a
     * deserializer fills the field.
     */
    public String getBlockPhoneStateChannel() {
        return BlockPhoneStateChannel;
    }

    public void setBlockPhoneStateChannel(String blockPhoneStateChannel) {
        BlockPhoneStateChannel = blockPhoneStateChannel;
    }

    public String getBlockLocationChannel() {
        return BlockLocationChannel;
    }

    public void setBlockLocationChannel(String blockLocationChannel) {
        BlockLocationChannel = blockLocationChannel;
    }

    public String getBlockMacAddressChannel() {
        return BlockMacAddressChannel;
    }

    public void setBlockMacAddressChannel(String blockMacAddressChannel) {
        BlockMacAddressChannel = blockMacAddressChannel;
    }

    public String getBlockOaidChannel() {
        return BlockOaidChannel;
    }

    public void setBlockOaidChannel(String blockOaidChannel) {
        BlockOaidChannel = blockOaidChannel;
    }

    public String getBlockWifiStateChannel() {
        return BlockWifiStateChannel;
    }

    public void setBlockWifiStateChannel(String blockWifiStateChannel) {
        BlockWifiStateChannel = blockWifiStateChannel;
    }
}
