/*
 * Holds an int named on, an int minExp and a list of area strings. No logic here compares exp or
 * matches areas, and the list stays null until set.
 */
package org.evvovo.v5.entity;

import java.util.List;

public class EpisodesConfEntity {
    private int on;
    private int minExp;
    private List<String> area;

    public int getOn() {
        return on;
    }

    public void setOn(int on) {
        this.on = on;
    }

    public int getMinExp() {
        return minExp;
    }

    public void setMinExp(int minExp) {
        this.minExp = minExp;
    }

    public List<String> getArea() {
        return area;
    }

    public void setArea(List<String> area) {
        this.area = area;
    }
}
