/*
 * Passes a url straight through as the result without any network request, reporting failure
 * instead when StringUtils.isBlank says it is blank; nothing is reported if the callback is null.
 */
package org.evvovo.parser.details;

import java.util.ArrayList;
import java.util.Collections;

import org.evvovo.common.utils.StringUtils;
import org.evvovo.parser.ParseCallback;

public class EmptyContent implements DetailParser {

    private String url;
    private ParseCallback parseCallback;

    public EmptyContent(String url, ParseCallback parseCallback) {
        this.url = url;
        this.parseCallback = parseCallback;
    }

    @Override
    public void parse() {
        if (StringUtils.isBlank(url)) {
            if (parseCallback != null) {
                // The failure list holds the blank url itself.
                parseCallback.onFailure(new ArrayList<String>(Collections.singleton(url)), "");
            }
        } else {
            if (parseCallback != null) {
                parseCallback.onSuccess(url);
            }
        }
    }
}
