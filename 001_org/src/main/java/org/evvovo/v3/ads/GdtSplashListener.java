package org.evvovo.v3.ads;

import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import org.evvovo.v3.model.AdsConfItem;

import timber.log.Timber;

/**
 * GDT splash listener of one splash slot (tag "cold" or "warm", position pos); screens extend it
 * and call super, which logs each event of the slot. The screens report show, click and failure.
 */
public class GdtSplashListener implements SplashADListener {
    protected final AdsConfItem adsConfItem;
    protected final String tag;
    protected final String pos;

    /**
     * adsConfItem may be null; log then prints an empty nId.
     */
    public GdtSplashListener(AdsConfItem adsConfItem, String tag, String pos) {
        this.adsConfItem = adsConfItem;
        this.tag = tag;
        this.pos = pos;
    }

    private void log(String event) {
        // nId is empty when the slot has no config item.
        Timber.tag("GdtSplash").i("%s %s pos=%s nId=%s", tag, event, pos,
                adsConfItem != null ? String.valueOf(adsConfItem.getnId()) : "");
    }

    @Override
    public void onADDismissed() {
        log("dismissed");
    }

    @Override
    public void onNoAD(AdError adError) {
        // adError may be null; then only "no ad: " is logged.
        log("no ad: " + (adError != null ? adError.getErrorCode() + " " + adError.getErrorMsg() : ""));
    }

    @Override
    public void onADPresent() {
        log("present");
    }

    @Override
    public void onADClicked() {
        log("clicked");
    }

    /**
     * Ticks are not logged, as they repeat throughout the countdown.
     */
    @Override
    public void onADTick(long millisUntilFinished) {
    }

    @Override
    public void onADExposure() {
        log("exposure");
    }

    @Override
    public void onADLoaded(long expireTimestamp) {
        log("loaded");
    }
}
