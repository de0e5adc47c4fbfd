/*
 * Holds a list of advert key strings under advertKey. The list stays null until set and is
 * returned as the same reference.
 */
package org.evvovo.v5.entity;

import java.util.List;

public class AppAdvertSpareConfigEntity {

    private List<String> advertKey;

    public List<String> getAdvertKey() {
        return advertKey;
    }

    public void setAdvertKey(List<String> advertKey) {
        this.advertKey = advertKey;
    }
}
