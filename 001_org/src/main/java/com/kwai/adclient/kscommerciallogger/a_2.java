/*
 * Single process-wide logger created on first use. It is configured through a(...) and forwards
 * each non-null event to the configured sink as the pair Qv() and toString(). Before forwarding,
 * b(...) reads several event fields and passes Qy() and Qz() to b.z, but only once a report config
 * has been set. The configuration values are stored as given and exposed read-only through the
 * getters.
 */
package com.kwai.adclient.kscommerciallogger;

import com.kwai.adclient.kscommerciallogger.model.c;

import org.json.JSONObject;

public final class a_2 {
    private com.kwai.adclient.kscommerciallogger.a.a_2 aZu;
    private com.kwai.adclient.kscommerciallogger.a.b aZv;
    private JSONObject aZw;
    private boolean isDebug = false;
    private boolean aZx = false;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    static final class a_3 {
        private static a_2 aZy;

        public static a_2 Qs() {
            if (aZy == null) {
                aZy = new a_2((byte) 0);
            }
            return aZy;
        }
    }

    /**
     * The byte argument only gives the nested holder a way to reach the private no-argument
     * constructor.
     */
    a_2(byte ignored) {
        this();
    }

    public static a_2 Qs() {
        return a_3.Qs();
    }

    /**
     * Overwrites the whole configuration each time it is called. Null values are stored as they
     * are.
     */
    public final void a(com.kwai.adclient.kscommerciallogger.a.a_2 reportConfig, com.kwai.adclient.kscommerciallogger.a.b logSink, JSONObject jsonObject, boolean debug, boolean verbose) {
        this.aZu = reportConfig;
        this.aZv = logSink;
        this.aZw = jsonObject;
        this.isDebug = debug;
        this.aZx = verbose;
    }

    public final JSONObject Qt() {
        return this.aZw;
    }

    public final boolean isDebug() {
        return this.isDebug;
    }

    public final boolean Qu() {
        return this.aZx;
    }

    /**
     * Null events are dropped. When no sink is set, only the b(...) step runs.
     */
    public final void a(c logEvent) {
        if (logEvent == null) {
            return;
        }
        b(logEvent);
        com.kwai.adclient.kscommerciallogger.a.b logSink = this.aZv;
        if (logSink != null) {
            logSink.L(logEvent.Qv(), logEvent.toString());
        }
    }

    private void b(c logEvent) {
        // Without a report config this step is skipped, but forwarding to the sink still happens
        // in a(...).
        if (this.aZu == null) {
            return;
        }
        if (logEvent.Qw() != null) {
            String value = logEvent.Qw().value;
        }
        if (logEvent.Qx() != null) {
            logEvent.Qx().getValue();
        }
        logEvent.QA();
        b.z(logEvent.Qy());
        b.z(logEvent.Qz());
    }

    private a_2() {
    }
}
