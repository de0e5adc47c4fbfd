/*
 * Decides whether a URL opened in the web view starts with one of a list of scheme prefixes, and
 * uses a built-in prefix list when the configured one is absent or empty.
 */
package org.evvovo.v3.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @Description: h5 重定向的某些跳转拦截
 */
public class ServerConfigForWebviewSchemeFilter extends ServerConfigBase<ServerConfigForWebviewSchemeFilter> {

    private List<String> schemes;

    public ServerConfigForWebviewSchemeFilter() {
        super(ServerConfigForWebviewSchemeFilter.class);
    }

    /**
     * 检查是否已方行url
     */
    public boolean checkSchemes(String url) {
        // A null or empty list is replaced by the defaults, and later calls reuse them.
        if (schemes == null || schemes.size() == 0) {
            schemes = new ArrayList<>(Arrays.asList(
                    "youku://",
                    "weixin://wap/pay",
                    "tmast://",
                    "alipay://",
                    "alipays://",
                    "alipayqr://"));
        }

        for (String str : schemes) {
            if (url.startsWith(str)) {
                return true;
            }
        }
        return false;
    }
}
