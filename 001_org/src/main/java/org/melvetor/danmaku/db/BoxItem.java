package org.melvetor.danmaku.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A box (category tile) of the channel grid. boxType picks what a tap opens: 1 more, 3/5 a tag's
 * channel list, 4 local channels, 6 beauties, 7 all, 8 favourites, 9 custom, 10 chess, 11 games.
 * Boxes with added = 1 are shown, ordered by rating.
 */
@DatabaseTable(tableName = "boxInfo")
public class BoxItem {
    @DatabaseField(id = true)
    private int id;
    @DatabaseField
    private String boxName;
    @DatabaseField
    private String boxShortName;
    @DatabaseField
    private String boxImage;
    @DatabaseField
    private int boxType;
    @DatabaseField
    private double rating;
    @DatabaseField
    private int added;
    @DatabaseField
    private boolean hasAd;

    public BoxItem() {
    }

    public BoxItem(int id, String boxName, String boxShortName, String boxImage, int boxType, double rating, int added) {
        this.id = id;
        this.boxName = boxName;
        this.boxShortName = boxShortName;
        this.boxImage = boxImage;
        this.boxType = boxType;
        this.rating = rating;
        this.added = added;
    }

    /** The "more" tile closing the grid. */
    public static BoxItem getMoreItem() {
        return new BoxItem(-1, "更多", "更多", "more", 1, 0, 0);
    }

    /** The "all channels" tile closing the home row. */
    public static BoxItem getAllItem() {
        return new BoxItem(-2, "全部", "全部", "all", 7, 0, 0);
    }

    public int getId() {
        return id;
    }

    public String getBoxName() {
        return boxName;
    }

    public String getBoxShortName() {
        return boxShortName;
    }

    public String getBoxImage() {
        return boxImage;
    }

    public int getBoxType() {
        return boxType;
    }

    public boolean isHasAd() {
        return hasAd;
    }
}
