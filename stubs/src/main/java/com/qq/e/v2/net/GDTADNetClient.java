package com.qq.e.v2.net;

import com.qq.e.v2.util.GDTLogger;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the Tencent GDT ad SDK host's network client. The ad server can't be had, so no
 * request leaves the device: an ad request (a JSON body naming "posid") is answered with ads made
 * from that request, or "no ad" when it names no placement or asks for none; every other request
 * fails with an IOException. Answers come on a worker thread, through the request's callback.
 */
public class GDTADNetClient {
    public enum Priority { High, Low }

    /** Code of a "no ad" answer. */
    public static final int NO_AD = 501;

    private static final GDTADNetClient INSTANCE = new GDTADNetClient();
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static GDTADNetClient getInstance() {
        return INSTANCE;
    }

    public void excute(GDTADNetRequest request, Priority priority) {
        excute(request, priority, 0);
    }

    public void excute(final GDTADNetRequest request, Priority priority, int retries) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                answer(request);
            }
        });
    }

    private static void answer(GDTADNetRequest request) {
        JSONObject req = null;
        try {
            if (request.getBody() != null) {
                req = new JSONObject(new String(request.getBody(), StandardCharsets.UTF_8));
            }
        } catch (Exception ignored) {
        }
        if (req == null || !req.has("posid")) {
            GDTLogger.d("No ad server in the stand-in SDK: " + request.getUrl());
            request.onError(new IOException("no server reachable: " + request.getUrl()));
            return;
        }
        try {
            request.onResponse(200, adsFor(req).toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            request.onError(e);
        }
    }

    /** Builds the answer from the request: count ads for its placement and type, or no ad. */
    static JSONObject adsFor(JSONObject req) throws Exception {
        String posId = req.optString("posid");
        int count = req.optInt("count", 1);
        JSONObject placement = new JSONObject();
        JSONArray list = new JSONArray();
        if (posId.length() == 0 || count <= 0) {
            placement.put("ret", NO_AD);
        } else {
            placement.put("ret", 0);
            for (int i = 0; i < count; i++) {
                JSONObject ad = new JSONObject();
                String adId = Integer.toHexString((posId + ":" + req.optInt("seq") + ":" + i).hashCode());
                ad.put("cl", adId);
                ad.put("adid", adId);
                ad.put("traceid", req.optString("traceid"));
                ad.put("posid", posId);
                ad.put("adtype", req.optInt("adtype"));
                ad.put("txt", "Ad " + (i + 1) + " for placement " + posId);
                ad.put("desc", "");
                ad.put("acttype", 0);
                list.put(ad);
            }
        }
        placement.put("list", list);
        JSONObject data = new JSONObject();
        data.put(posId, placement);
        JSONObject resp = new JSONObject();
        resp.put("ret", 0);
        resp.put("data", data);
        return resp;
    }
}
