package org.evvovo.parser.details;

import android.content.Context;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;

import org.evvovo.parser.ParseCallback;

/**
 * Extends BaseParser parse url like cntvhtml://...
 */
public class CntvContent extends BaseParser {

    public CntvContent(Context context, String url, ParseCallback specialParseCallback) {
        super(context, url, specialParseCallback);
        this.url = url.substring("cntvhtml://".length());
    }

    @Override
    protected String[] getUrlFromContent(String url) {
        String realUrl = null;

        try {
            if (url.startsWith("var html5VideoData = '") && url.endsWith("';getHtml5VideoData(html5VideoData);")) {
                // 22 and 36 are the lengths of the prefix and suffix tested above, so exactly the
                // JSON between them is kept; unwrapped text is parsed as is.
                url = url.substring(22, url.length() - 36);
            }
            JSONObject jsonObject = JSON.parseObject(url);
            realUrl = jsonObject.getJSONObject("hls_url").getString("hls1");
        } catch (Exception e) {
            // Parse errors and a missing hls_url object end here and become a failure in
            // BaseParser.
            return null;
        }

        return new String[] { realUrl };
    }
}
