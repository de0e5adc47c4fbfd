/*
 * Carries the outcome of a share action: a status that is one of the three constants, plus a
 * message that the one-argument constructor leaves null.
 */
package com.zaltatro.fanxing.core.common.share;

import com.zaltatro.fanxing.core.protocol.ProtocolEntity;

public class ShareEvent implements ProtocolEntity
{
    public static final int STATUS_SUCCESS = 0;
    public static final int STATUS_FAILTURE = 1;
    public static final int STATUS_CANCEL = 2;
    public String msg;
    public int status;

    public ShareEvent(int status)
    {
        this.status = status;
    }

    public ShareEvent(int status, String msg)
    {
        this.status = status;
        this.msg = msg;
    }
}
