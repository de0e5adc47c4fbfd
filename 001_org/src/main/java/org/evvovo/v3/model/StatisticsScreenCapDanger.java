/*
 * A screen-capture danger record holding a type, a count and a set of positions; the set drops
 * duplicate positions, and fastjson2 serializes the whole object.
 */
package org.evvovo.v3.model;

import com.alibaba.fastjson2.JSON;

import java.util.HashSet;
import java.util.Set;

public class StatisticsScreenCapDanger extends StatisticsDangerUserBase{
    public int times;
    public Set<String> blockPoss = new HashSet<>();

    public StatisticsScreenCapDanger(String type, int times) {
        this.type = type;
        this.times = times;
    }

    @Override
    public String toJsonString() {
        return JSON.toJSONString(this);
    }
}
