/*
 * Plain data holder: a code plus a list of Ad entries that starts empty rather than null.
 */
package org.evvovo.v3.model;

import java.util.ArrayList;

public class StatisticsAdItem {

    public String code;

    public ArrayList<Ad> ad = new ArrayList<>();

    public static class Ad {
        public String p1;
        public String t1;
        public String t2;
    }
}
