/*
 * Fallback third-party hooks: login is unsupported and does nothing, the profile is empty, and
 * share always reports failure.
 */
package com.lannotra.sdk;

import android.os.Bundle;

public class DefaultThirdParty implements IThirdParty {
    @Override
    public boolean isLoginSupported() {
        return false;
    }

    @Override
    public void login() {

    }

    @Override
    public Bundle getProfile() {
        return new Bundle();
    }

    @Override
    public boolean share(Bundle shareInfo) {
        return false;
    }
}
