package com.zaltatro.fanxing.core.modul.user.helper;

import com.zaltatro.fanxing.core.modul.user.entity.UserInfo;
import com.zaltatro.fanxing.core.protocol.DataCallback;

/** Told when the session user's data has been fetched again. */
public interface UserInfoCallback extends DataCallback<UserInfo> {
}
