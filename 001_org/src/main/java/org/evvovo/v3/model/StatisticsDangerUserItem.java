/*
 * A danger-user record holding a list of AppInfo entries, serialized with fastjson2 together with
 * the inherited type field.
 */
package org.evvovo.v3.model;

import com.alibaba.fastjson2.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 风险用户监控数据点
 */
public class StatisticsDangerUserItem extends StatisticsDangerUserBase{
    public List<AppInfo> appInfos = new ArrayList<>();

    @Override
    public String toJsonString() {
        return JSON.toJSONString(this);
    }
}
