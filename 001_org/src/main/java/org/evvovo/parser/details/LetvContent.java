package org.evvovo.parser.details;

import android.content.Context;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;

import org.evvovo.parser.ParseCallback;

/**
 * Extends BaseParser parse url like letvhtml://
 */
public class LetvContent extends BaseParser {

    public LetvContent(Context context, String url, ParseCallback specialParseCallback) {
        // The scheme is stripped before the super call, so url is final once construction ends.
        super(context, url.substring("letvhtml://".length()), specialParseCallback);
    }

    @Override
    protected String[] getUrlFromContent(String url) {
        String realUrl = null;
        try {
            JSONObject jsonObject = JSON.parseObject(url);
            realUrl = jsonObject.getString("location");
        } catch (Exception e) {
            // Replies that are not JSON end here as null, which BaseParser reports as failure.
            return null;
        }
        return new String[] { realUrl };
    }

}
