/*
 * Fetches the content at url over HTTP and lets a subclass turn the response body into play
 * addresses, reporting the result through the ParseCallback. Subclass constructors may overwrite
 * url after the super call, so both the request and any failure report use the rewritten address.
 */
package org.evvovo.parser.details;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;

import org.evvovo.parser.ParseCallback;
import org.evvovo.v3.network.AsyncRespHandlerCallback;
import org.evvovo.v3.network.HttpUtil;

/**
 * Extends DetailParser supply a simple parse
 * 
 * @see CntvContent
 */
abstract public  class BaseParser implements DetailParser {

    protected String        url;
    protected Context     context;
    protected ParseCallback parseCallback;

    public BaseParser(Context context, String url, ParseCallback specialParseCallback) {
        this.context = context;
        this.parseCallback = specialParseCallback;
        this.url = url;
    }

    @Override
    public void parse() {
        // values[0] is taken as the response body; an array with at least one entry counts as
        // success, otherwise the callback gets a one-item list holding url.
        new HttpUtil.Builder(context, url).successCallback(new AsyncRespHandlerCallback() {
            @Override
            public void call(String... values) {
                String[] realUrls = getUrlFromContent(values[0]);
                if (realUrls != null && realUrls.length > 0 && parseCallback != null) {
                    parseCallback.onSuccess(realUrls);
                } else {
                    if (parseCallback != null){
                        parseCallback.onFailure(new ArrayList<String>(Collections.singleton(url)), "");
                    }
                }
            }
        }).failureCallback(new AsyncRespHandlerCallback() {
            @Override
            public void call(String... values) {
                if (parseCallback != null) {
                    parseCallback.onFailure(new ArrayList<String>(Collections.singleton(url)), "");
                }
            }
        }).build().get();
    }

    /**
     * Receives the response body despite the parameter name; returning null or an empty array
     * makes parse report failure.
     */
    abstract protected String[] getUrlFromContent(String url);

}
