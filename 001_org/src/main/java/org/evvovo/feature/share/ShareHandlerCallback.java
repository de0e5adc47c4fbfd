package org.evvovo.feature.share;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Listener of a share: the platform's start, result, error and cancel, and the coins the share
 * earned ({@link #getYunBiCall}). Every step does nothing unless overridden.
 */
public class ShareHandlerCallback implements UMShareListener {

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
    }

    /** the share earned this many coins */
    public void getYunBiCall(int yunBi) {
    }
}
