/*
 * One entry of web_parse_filter.json, filled by fastjson through its setters: key selects the
 * entry by URL substring, filter marks the request to intercept, ua overrides the user agent, and
 * oldstr/newstr rewrite the URL before it loads.
 */
package org.evvovo.jsparser;

import java.util.List;

import org.evvovo.helpers.Logger;

public class WebParseConf {
    private String key;
    private String filter;
    private String ua;
    private List<String> oldstr;
    private List<String> newstr;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public String getUa() {
        return ua;
    }

    public void setUa(String ua) {
        this.ua = ua;
    }

    public List<String> getOldstr() {
        return oldstr;
    }

    public void setOldstr(List<String> oldstr) {
        this.oldstr = oldstr;
    }

    public List<String> getNewstr() {
        return newstr;
    }

    public void setNewstr(List<String> newstr) {
        this.newstr = newstr;
    }

    /**
     * Applies the pairs in index order, each replacing every occurrence in the previous result,
     * e.g. oldstr [a], newstr [b] turns xa/a into xb/b. If a list is null or newstr is shorter,
     * the exception is caught and the replacements made so far are returned.
     */
    public String replaceUrl(String oldUrl) {
        String newUrl = oldUrl;
        try {
            for (int i = 0; i < oldstr.size(); i++) {
                newUrl = newUrl.replace(oldstr.get(i), newstr.get(i));
            }
        } catch (Exception e) {
            Logger.e(e);
        }

        return newUrl;
    }
}
