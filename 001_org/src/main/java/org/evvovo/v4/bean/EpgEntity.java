/*
 * Plain data holder for one channel programme-guide entry, with every field public and no
 * behaviour. String fields stay null and numbers stay zero until filled.
 */
package org.evvovo.v4.bean;

import java.util.List;

public class EpgEntity {
    public String icon_url;
    public String icon_url2;
    public String icon_url3;

    public int tv_id;
    public String epg_title;

    public int percent;
    public String tv_name;
    public String rating;
    public String start_time;
    public String end_time;
    /**
     * Null until set; nothing here creates the list.
     */
    public List<String> tags;
    public String title;
    public String frequency;
    public String stream_url;
    public String flag1;
    public String tv_name_py;
    public String tv_name_py_abb;
    public String minVersionAndroid;
    public String frameurl;
    public String web_url;
    public String back_url;
    public String back_html;
}
