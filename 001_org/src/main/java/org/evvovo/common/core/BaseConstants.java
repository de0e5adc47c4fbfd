package org.evvovo.common.core;

/**
 * Build-flavour constants. This build is the "normal" flavour (全民), which has the money tasks.
 */
public class BaseConstants {

    public static final String FLAVOR_NORMAL = "normal";

    public static class FlavorsConfig {

        /**
         * Not final, so assigning another value changes isNormal and everything built on it.
         */
        public static String FLAVOR = FLAVOR_NORMAL;

        public static boolean isNormal() {
            return FLAVOR_NORMAL.equals(FLAVOR);
        }

        /** money tasks (coins, withdrawal, reward videos for points) are part of the normal flavour */
        public static boolean needMoneyTask() {
            return isNormal();
        }

        public static String getUserAgreementUrl() {
            // Other flavours get an empty URL.
            return isNormal() ? "https://policy.example/agreement.html" : "";
        }
    }
}
