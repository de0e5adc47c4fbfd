/*
 * Keeps device-level values (serial id, session id, location and a raw JSON blob) in one named
 * SPUtils preference file behind an eagerly created singleton. Each getter reads straight from
 * storage, so values outlast restarts and no in-memory copy is held.
 */
package org.evvovo.user;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;

public class DeviceUserSp {

    private static final String Sp_Key_Serial_Id = "DeviceUserSerial_Id";
    private static final String Sp_Key_Session_Id = "DeviceUserSession_Id";
    private static final String Sp_Key_Location = "DeviceUserLocation";
    private static final String Sp_Key_All = "DeviceUserAll";
    private static final String Sp_Name = "DeviceUser";

    private static final DeviceUserSp ourInstance = new DeviceUserSp();

    public static DeviceUserSp getInstance() {
        return ourInstance;
    }

    /**
     * Bound once to the file named by Sp_Name; every key above lives in that single file.
     */
    private final SPUtils spUtils = SPUtils.getInstance(Sp_Name);

    private DeviceUserSp() {
    }

    public void putAll( String jsonAll) {

        // Stored as given under its own key; nothing is parsed here, so callers own the JSON
        // format.
        spUtils.put(Sp_Key_All,jsonAll);
    }

    public String getAll() {
        return spUtils.getString(Sp_Key_All);
    }

    public void putDeviceSerialId(String deviceId) {
        spUtils.put(Sp_Key_Serial_Id, deviceId);
    }

    public void putDeviceSessionId( String sessionId) {
        spUtils.put(Sp_Key_Session_Id, sessionId);
    }

    public String getDeviceSerialId() {
        return spUtils.getString(Sp_Key_Serial_Id);
    }

    public String getDeviceSessionId() {
        return spUtils.getString(Sp_Key_Session_Id);
    }

    public void putLocation(String location) {
        // Null or empty locations are ignored, so a blank value never overwrites a location stored
        // earlier.
        if (!TextUtils.isEmpty(location)) {
            spUtils.put(Sp_Key_Location, location);
        }
    }

    public String getLocation() {
        // Gives an empty string when nothing has been stored.
        return spUtils.getString(Sp_Key_Location, "");
    }
}
