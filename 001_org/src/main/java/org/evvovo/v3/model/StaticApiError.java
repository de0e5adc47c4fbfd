/*
 * Plain holder for one failed API call: the API name, the request URL and the error message.
 */
package org.evvovo.v3.model;

public class StaticApiError {
    public String apiName;
    public String url;
    public String errMsg;

    public StaticApiError(String apiName, String url, String errMsg) {
        this.apiName = apiName;
        this.url = url;
        this.errMsg = errMsg;
    }
}
