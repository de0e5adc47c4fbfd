package org.evvovo.v3.service;

import android.content.Context;

import timber.log.Timber;

/**
 * Keeps track of when the risky-user (black list) report may be made: it needs the server config
 * (onConfigReadyReport) and the account (onAccountReadyReport); reportBlackUser asks for it from a
 * screen. The report is made once per run (release starts over). The back-end endpoint of the
 * report is not in the program, so the report is only logged.
 */
public class BlackListReportor {
    private static BlackListReportor instance;

    private boolean configReady;
    private boolean accountReady;
    private boolean requested;
    private boolean reported;

    public static synchronized BlackListReportor get() {
        if (instance == null) {
            instance = new BlackListReportor();
        }
        return instance;
    }

    public void onConfigReadyReport(Context context) {
        configReady = true;
        tryReport(context);
    }

    public void onAccountReadyReport(Context context) {
        accountReady = true;
        tryReport(context);
    }

    public void reportBlackUser(Context context) {
        requested = true;
        tryReport(context);
    }

    /**
     * Clears every flag, so all three signals are needed again before the next report.
     */
    public void release() {
        configReady = false;
        accountReady = false;
        requested = false;
        reported = false;
    }

    /**
     * Reports once, when the last of config, account and request arrives, in any order. Until
     * release, later calls do nothing.
     */
    private void tryReport(Context context) {
        // A null context blocks only this try. The flags stay set, so a later call with a context
        // reports.
        if (reported || !configReady || !accountReady || !requested || context == null) {
            return;
        }
        // Set before logging, so repeated calls report only once.
        reported = true;
        Timber.tag("BlackListReportor").i("black list report ready");
    }
}
