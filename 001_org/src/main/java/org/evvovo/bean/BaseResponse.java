/*
 * Gson-mapped response envelope where code also reads "errno" and msg also reads "errorMessage" or
 * "desc". getCode and isSuccess merge the two possible code fields into one answer.
 */
package org.evvovo.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 数据统一返回BaseResponse
 */

public class BaseResponse implements Serializable, IBaseResponse, IPageHelper {
    /** 响应码 */
    @SerializedName(value = "code", alternate = {"errno"})
    public Integer code;
    /** 响应码 */
    public Integer error_code;
    /** 响应消息 */
    @SerializedName(value = "msg", alternate = {"errorMessage", "desc"})
    public String msg;

    public boolean hasEncryption = false;

    @Override
    public int getCode() {
        // error_code wins over code when both arrived, so error_code 5 with code 0 returns 5. If
        // neither arrived the result is -1.
        if (error_code != null) {
            return error_code;
        }

        if (code != null) {
            return code;
        }
        return -1;
    }

    @Override
    public String getMessage() {
        return msg;
    }


    @Override
    public List<?> getList() {
        return null;
    }

    @Override
    public boolean isSuccess() {
        // A true success field wins first. Gson can fill it from a "success" key. The two codes
        // then mean success by different values: error_code must be 1 but code must be 0.
        if (success) {
            return true;
        }
        if (error_code != null) {
            return error_code == 1;
        }

        if (code != null) {
            return code == 0;
        }

        return false;
    }

    private boolean success;

    @Override
    public String toString() {
        return "BaseResponse{" +
                "code=" + code +
                ", error_code=" + error_code +
                ", msg='" + msg + '\'' +
                '}';
    }
}
