/*
 * Wraps a block-rule response whose DataBean implements BlockCondition, exposing the area list as
 * one comma-joined string. The minPoints and minExp strings are returned as stored.
 */
package org.evvovo.v3.model;

import java.util.List;

public class SearchBlockEntity {
    public int error_code;
    public String msg;
    public DataBean data;

    public static class DataBean implements BlockCondition {
        public String minPoints;
        public String minExp;
        public List<String> area;
        public List<String> app;

        @Override
        public String getArea() {
            // Example: ["x","y","z"] gives "x,y,z"; a null or empty list gives an empty string,
            // and a null element appears as the text null.
            StringBuilder sb = new StringBuilder();
            if (area != null) {
                for (int i = 0; i < area.size(); i++) {
                    if (i == 0) {
                        sb.append(area.get(i));
                    } else {
                        sb.append(",");
                        sb.append(area.get(i));
                    }
                }
            }
            return sb.toString();
        }

        @Override
        public String getMinPoints() {
            return minPoints;
        }

        @Override
        public String getMinExp() {
            return minExp;
        }
    }
}
