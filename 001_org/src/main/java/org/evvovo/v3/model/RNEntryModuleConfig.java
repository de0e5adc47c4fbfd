/*
 * Holds a withdraw string and an RnConfig. getConfig returns a fresh empty RnConfig when v3 is
 * null, so it never returns null.
 */
package org.evvovo.v3.model;

public class RNEntryModuleConfig {
    public String withdraw;
    private RnConfig v3;

    public RnConfig getConfig() {
        return v3 == null ? new RnConfig() : v3;
    }

    public static class RnConfig {
        public String withdraw_qingsu;
        public String withdraw_yuntu;
    }
}
