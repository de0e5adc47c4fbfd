/*
 * Builds and sends an error report: sendReport merges common, app and context info with the
 * caller's code and data, turns it into JSON and queues a request with no callback, so no caller
 * waits for or sees the reply. A lazily created singleton is kept in a nested holder class.
 */
package com.qq.e.v2.plugin.report;

import com.qq.e.v2.net.GDTADNetClient;
import com.qq.e.v2.net.GDTSecurityADNetRequest;
import com.qq.e.v2.plugin.util.PluginHelper;
import com.qq.e.v2.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 错误信息上报类
 */
public final class MessageReporter {

    /**
     * The holder class is loaded only when getInstance first reads INSTANCE, so the instance is
     * built on first use.
     */
    static final class Holder {
        static final MessageReporter INSTANCE = new MessageReporter();
    }

    /**
     * 消息上报URL
     */
    private static final String urlString = "http://sdk.ads.example/msg";

    /**
     * 信息上报
     */
    public static void sendReport(int code, Map<String, Object> data) {
        Map<String, Object> params = PluginHelper.buildCommonInfo();
        params.put("app", PluginHelper.buildAppInfo());
        params.put("c", PluginHelper.buildContextInfo());

        // The caller's values sit under "biz"; e.g. code 7 with data {x=1} gives
        // "biz":{"code":7,"data":{"x":1}}.
        Map<String, Object> biz = new HashMap<String, Object>();
        biz.put("code", code);
        biz.put("data", data);
        params.put("biz", biz);

        JSONObject paras = JsonUtil.mapToJson(params);

        // 上报
        GDTSecurityADNetRequest atr =
                new GDTSecurityADNetRequest(urlString, paras.toString(), null);
        // The request has no callback and Low priority, so the report is left to the net client.
        GDTADNetClient.getInstance().excute(atr,
                GDTADNetClient.Priority.Low);
    }

    private MessageReporter() {}

    /**
     * 获取单例
     */
    public static MessageReporter getInstance() {
        return Holder.INSTANCE;
    }
}
