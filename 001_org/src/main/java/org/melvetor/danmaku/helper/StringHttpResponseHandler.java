/*
 * Adapts the async HTTP library's text handler to two simpler abstract callbacks that drop the
 * status code and headers, passing only the body and, on failure, the throwable.
 */
package org.melvetor.danmaku.helper;

import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

public abstract class StringHttpResponseHandler extends TextHttpResponseHandler {

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        onSuccess(responseString);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        onFailure(responseString, throwable);
    }

    public abstract void onSuccess(String response);

    public abstract void onFailure(String response, Throwable throwable);
}
