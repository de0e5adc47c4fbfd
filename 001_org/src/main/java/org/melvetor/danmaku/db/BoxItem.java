/*
 * Maps one row of the boxInfo table through ORMLite and turns a tap on a box into the screen its
 * boxType names. ORMLite uses the no-argument constructor when it reads rows, and code builds
 * boxes with the other one. That includes the two fixed tiles, whose negative ids fall outside the
 * name array that channelClick indexes.
 */
package org.melvetor.danmaku.db;

import android.app.Activity;
import android.content.Intent;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.umeng.analytics.MobclickAgent;

import org.evvovo.fungolive.R;

/**
 * A box (category tile) of the channel grid. boxType picks what a tap opens: 1 more, 3/5 a tag's
 * channel list, 4 local channels, 6 beauties, 7 all, 8 favourites, 9 custom, 10 chess, 11 games.
 * Boxes with added = 1 are shown, ordered by rating.
 */
@DatabaseTable(tableName = "boxInfo")
public class BoxItem {
    /**
     * The key of the table, and for tag boxes also the index into R.array.boxitem_name.
     */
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
    /**
     * Neither constructor sets this, so it stays false unless the value comes from a stored row.
     */
    @DatabaseField
    private boolean hasAd;

    public BoxItem() {
    }

    /**
     * hasAd is left false here.
     */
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
        // Has boxType 1, so a tap opens the custom channel screen for a result. Its added value is
        // 0.
        return new BoxItem(-1, "更多", "更多", "more", 1, 0, 0);
    }

    /** The "all channels" tile closing the home row. */
    public static BoxItem getAllItem() {
        // Has boxType 7, so a tap opens the top channel list with tag "all" and its own name.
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

    /**
     * Opens what the box stands for, as the channel page's grid does for its boxes (the screens are
     * named by class, as NavigationItem names them).
     */
    public void channelClick(Activity activity) {
        // The event is logged before the switch, so taps on types that open nothing are counted
        // too.
        MobclickAgent.onEvent(activity, "main_gototype", boxName);
        Intent intent = new Intent();
        switch (boxType) {
            case 1:
                intent.setClassName(activity, "org.evvovo.v3.activity.ChannelCustomActivity");
                // Only this case waits for a result, with request code 0, and it returns early so
                // the plain start below is not run as well.
                activity.startActivityForResult(intent, 0);
                return;
            case 3:
            case 5:
                String[] boxShortNames = activity.getResources().getStringArray(R.array.boxitem_name);
                intent.setClassName(activity, "org.melvetor.danmaku.activity.ChannelListActivity");
                intent.putExtra("tag", boxShortName);
                // The name is looked up by id, and an id outside the array gives "". For example,
                // id 2 with a three-entry array gives the third entry, and id -1 gives "".
                intent.putExtra("name", id >= 0 && id < boxShortNames.length ? boxShortNames[id] : "");
                break;
            case 4:
                intent.setClassName(activity, "org.melvetor.danmaku.activity.ContiesActivity3");
                break;
            case 6:
                intent.setClassName(activity, "org.evvovo.v3.activity.BeautiesActivity");
                break;
            case 7:
                intent.setClassName(activity, "org.melvetor.danmaku.activity.TopChannelListActivity");
                intent.putExtra("tag", boxShortName);
                intent.putExtra("name", boxName);
                break;
            case 8:
                intent.setClassName(activity, "org.melvetor.danmaku.activity.FavouriteActivity");
                break;
            case 9:
                intent.setClassName(activity, "org.melvetor.danmaku.activity.CustomListActivity");
                break;
            case 10:
                intent.setClassName(activity, "org.evvovo.v3.activity.ChessGameActivity");
                break;
            case 11:
                intent.setClassName(activity, "org.evvovo.v3.activity.GameChannelActivity");
                break;
            default:
                // Any other boxType starts nothing.
                return;
        }
        // Every case that breaks out of the switch starts its screen here by class name.
        activity.startActivity(intent);
    }
}
