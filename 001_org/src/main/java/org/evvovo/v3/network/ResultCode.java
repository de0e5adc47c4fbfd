/*
 * Integer result codes: 1 means success, and each failure is a distinct negative number from -1 to
 * -5.
 */
package org.evvovo.v3.network;

public class ResultCode {

    public static final int OK_CODE = 1;

    public static final int USER_NOT_LOGIN = -1;

    public static final int NO_SUCH_HANDLER = -2;

    public static final int PARAMS_ERROR = -3;

    public static final int POINTS_NOT_ENOUGH = -4;

    public static final int USER_NOT_EXIST = -5;

}
