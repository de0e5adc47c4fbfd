/*
 * Singleton that handles a device registration reply in JSON form. Only when its error_code is 1
 * does it store the raw JSON, the serial id and the _u value through DeviceUserSp; any other reply
 * leaves the stored device data unchanged.
 */
package org.evvovo.v4.user;

import org.evvovo.common.utils.JSONUtils;
import org.evvovo.user.DeviceUserSp;
import org.json.JSONObject;
import org.melvetor.danmaku.helper.Constants;

public class DeviceUserManager {

    private static final DeviceUserManager ourInstance = new DeviceUserManager();

    public static DeviceUserManager getInstance() {
        return ourInstance;
    }

    private DeviceUserManager() {
    }


    public void treatResult(String jsonDevice) {

        // If the text is not valid JSON, the parse exception is printed only in debug builds, and
        // object stays null for the lookups below.
        JSONObject object = null;
        try {
            object = new JSONObject(jsonDevice);
        } catch (Exception e) {
            if(Constants.Debug)
                e.printStackTrace();
        }

        // A missing error_code reads as -666, so only an explicit code of 1 leads to storing
        // anything.
        int code = JSONUtils.getInt(object, "error_code", -666);
        if (code == 1) {

            // Missing fields fall back to "-1" for the serial id and "" for the session value, and
            // those fallbacks are stored as they are.
            String serialId = JSONUtils.getString(object, "serial_id", "-1");
            String u = JSONUtils.getString(object, "_u", "");
            DeviceUserSp.getInstance().putAll(jsonDevice);

            DeviceUserSp.getInstance().putDeviceSerialId(serialId);
            DeviceUserSp.getInstance().putDeviceSessionId(u);
        }

    }

    public void initAccount()
    {

    }
}
