/*
 * ORMLite entity for t_search_history where the search word itself is the primary key, so the
 * table holds at most one row per distinct word along with its search time. The extra generic
 * columns are mapped but have no accessors here.
 */
package org.melvetor.danmaku.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

@DatabaseTable(tableName = "t_search_history")
public class SearchHistoryItem {
    @DatabaseField(id = true)
    private String search_word;
    @DatabaseField
    private Date search_time;

    @DatabaseField
    private String string1;
    @DatabaseField
    private String string2;
    @DatabaseField
    private int data1;
    @DatabaseField
    private int data2;
    @DatabaseField
    private long long1;
    @DatabaseField
    private long long2;

    public SearchHistoryItem() {

    }


    /**
     * Takes the time first and the word second, the reverse of the field order.
     */
    public SearchHistoryItem(Date search_time, String search_word) {
        this.search_time = search_time;
        this.search_word = search_word;
    }

    public String getSearch_word() {
        return search_word;
    }

    public void setSearch_word(String search_word) {
        this.search_word = search_word;
    }

    public Date getSearch_time() {
        return search_time;
    }

    public void setSearch_time(Date search_time) {
        this.search_time = search_time;
    }
}
