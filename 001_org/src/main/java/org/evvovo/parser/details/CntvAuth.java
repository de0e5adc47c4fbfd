package org.evvovo.parser.details;

import android.content.Context;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;

import org.evvovo.common.utils.Logger;
import org.evvovo.parser.ParseCallback;
import org.evvovo.v3.srcparser.CntvUrlAuth;

public class CntvAuth extends BaseParser {

    private static final String VDN_URL = "http://vdn.apps.cntv.cn/api2/liveHtml5.do?channel=pa://cctv_p2p_hd";
    private String key;

    public CntvAuth(Context context, String url, ParseCallback specialParseCallback) {
        super(context, url, specialParseCallback);
        String[] urlInfos = url.substring("cntvauth://".length()).split("&");
        key = urlInfos[0];
        this.url = VDN_URL+urlInfos[1];
    }

    @Override
    protected String[] getUrlFromContent(String url) {
        String realUrl = null;
        try {
            // Strips the script wrapper so the rest parses as JSON; any error is logged and null
            // is returned, which BaseParser reports as failure.
            JSONObject vdnResponse = JSON.parseObject(url.replace("var html5VideoData=\'", "").replace(
                "\';getHtml5VideoData(html5VideoData);", ""));

            String tsurl = vdnResponse.getJSONObject("hls_url").getString(key);
            String auth = CntvUrlAuth.get().urlAuth(tsurl);
            realUrl = auth;
        }catch (Exception e){
            Logger.e(e);
            return null;
        }

        return new String[]{realUrl};
    }

}
