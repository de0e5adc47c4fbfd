/*
 * Hooks for platform login, user profile lookup and content sharing.
 */
package com.lannotra.sdk;

import android.os.Bundle;

public interface IThirdParty {
    boolean isLoginSupported();

    void login();

    Bundle getProfile();

    boolean share(Bundle shareInfo);
}
