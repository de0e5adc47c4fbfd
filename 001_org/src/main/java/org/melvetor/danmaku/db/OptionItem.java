package org.melvetor.danmaku.db;

import org.json.JSONObject;

/**
 * One choice of a quiz/bet event: id, title, odds text, picture and votes (num1). percent is the
 * share of the event's total votes, rounded down.
 */
public class OptionItem {
    private int id;
    private String title;
    private String odds;
    private String imgUrl;
    private int num1;
    private int percent;

    public OptionItem(JSONObject json, int total) {
        // An option without an id gets -1.
        this.id = json.optInt("id", -1);
        this.title = json.optString("title", "");
        this.odds = json.optString("odds", "");
        this.imgUrl = json.optString("imgUrl", "");
        this.num1 = json.optInt("num1", 0);
        // Integer division rounds down, so the options' percents may add up to less than 100. For
        // example, 1 vote of 3 gives 33. A total of 0 or below gives 0 rather than dividing by
        // zero.
        this.percent = total > 0 ? num1 * 100 / total : 0;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getOdds() {
        return odds;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getNum1() {
        return num1;
    }

    public int getPercent() {
        return percent;
    }
}
