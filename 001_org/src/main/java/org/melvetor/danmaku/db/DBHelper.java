/*
 * Opens the app's SQLite database through ORMLite, creates its tables, migrates them from older
 * schema versions and hands out DAOs. The cached getters fetch a DAO once and keep it in a field
 * until close() clears it. The remaining getters run createTableIfNotExists on every call before
 * returning the DAO, so their tables appear on first use. onUpgrade's steps are keyed on
 * oldVersion and run in sequence, so a database several versions behind gets each step it missed
 * unless one of them throws. clearAllCustomDatabase borrows a helper from OpenHelperManager and
 * releases it in a finally block.
 */
package org.melvetor.danmaku.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.List;

import org.evvovo.common.utils.PrefsUtils;
import org.evvovo.fungolive.EvvovoApplication;
import org.evvovo.v3.model.DiySourceItem;
import org.evvovo.v3.model.StatisticsEvent;
import org.melvetor.danmaku.helper.Constants;

/**
 * Database helper class used to manage the creation and upgrading of your
 * database. This class also usually provides the DAOs used by the other
 * classes.
 *
 */
public class DBHelper extends OrmLiteSqliteOpenHelper {

    // name of the database file for your application
    private static final String DATABASE_NAME = "Fungolive.db";
    private static final String DB_PATH = "/data/data/org.evvovo.fungolive/databases/";
    private Context mContext;
    /**
     * DAO caches, filled lazily by the getters below.
     */
    private Dao<ContiesItem, Integer> contiesDao = null;
    private Dao<OrderItem, Integer> orderitemDao = null;
    private Dao<EPGItem, Integer> EPGItemDao = null;
    private Dao<TopicDataCacheItem, Integer> dataCacheDao = null;
    private Dao<ConfFromServer, String> confFromServerDao = null;
    private Dao<ChannelCategoryItem, String> channelCateDao = null;
    private Dao<StatisticsEvent, Integer> statisticsDao = null;
    private Dao<SystemDanmaku, Integer> systemDanmakuDao = null;

    // any time you make changes to your database objects, you may have to
    // increase the database version
    private static final int DATABASE_VERSION = 26;

    /**
     * Passes a null cursor factory; DATABASE_VERSION decides whether onUpgrade runs when the
     * database is opened.
     */
    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource source) {

        // Uses the helper's inherited connectionSource field rather than the source parameter. One
        // try covers all eight tables, so a SQLException stops the remaining creates and is only
        // logged in debug builds.
        try {
            TableUtils.createTableIfNotExists(connectionSource, OrderItem.class);
            TableUtils.createTableIfNotExists(connectionSource, BoxItem.class);
            TableUtils.createTableIfNotExists(connectionSource, EPGItem.class);
            TableUtils.createTableIfNotExists(connectionSource, TopicDataCacheItem.class);
            TableUtils.createTableIfNotExists(connectionSource, ContiesItem.class);
            TableUtils.createTableIfNotExists(connectionSource, ConfFromServer.class);
            TableUtils.createTableIfNotExists(connectionSource, ChannelCategoryItem.class);
            TableUtils.createTableIfNotExists(connectionSource, StatisticsEvent.class);
        } catch (SQLException e) {
            if (Constants.Debug)
                e.printStackTrace();
        }
    }

    /**
     * Each block tests oldVersion on its own, so the steps accumulate. Upgrading from 19 runs the
     * category column, the SystemDanmaku drop, the table recreation, the orderinfo drop, the tvId
     * column and the showEpg column. All steps share the outer try, so a throw in one, such as an
     * ALTER on a column that already exists, skips every step after it.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource source, int oldVersion, int newVersion) {
        try {
            // Drops the ItemBean table for versions 4 and older; ignoreErrors is true, so a
            // missing table does not throw.
            if (oldVersion <= 4) {
                TableUtils.dropTable(connectionSource, ItemBean.class, true);
            }

            // Copies the ids of BoxItem rows with added = 1, ordered by rating ascending, into the
            // preference PREFS_SELECTED_CHANNEL as a comma list: ids 3, 7 and 12 give "3,7,12",
            // and no rows store an empty string. Its own try keeps a failure here from stopping
            // the later steps.
            if (oldVersion <= 18) {
                String select_added_id = "";
                Dao<BoxItem, Integer> boxDao = getDao(BoxItem.class);
                List<BoxItem> boxItems = null;
                QueryBuilder<BoxItem, Integer> boxBuilder = boxDao.queryBuilder();
                boxBuilder.orderBy("rating", true);
                Where<BoxItem, Integer> where = boxBuilder.where();
                try {
                    where.eq("added", 1);
                    boxItems = boxDao.query(boxBuilder.prepare());
                    for (int j = 0; j < boxItems.size(); j++) {
                        select_added_id += (j == 0 ? "" : ",") + boxItems.get(j).getId();
                    }
                    // commit() writes synchronously, so the preference is saved before the upgrade
                    // continues.
                    PrefsUtils.getPrefs(EvvovoApplication.getAppContext())
                            .edit().putString("PREFS_SELECTED_CHANNEL", select_added_id).commit();
                } catch (Exception e) {
                    if (Constants.Debug)
                        e.printStackTrace();
                }
            }

            if (oldVersion <= 19) {
                Dao<EPGItem, Integer> epgDao = getDao(EPGItem.class);
                epgDao.executeRaw("ALTER TABLE `epgInfo` ADD COLUMN category VARCHAR;"); //更新epg表，增加column category
            }

            if (oldVersion <= 21) {
                TableUtils.dropTable(connectionSource, SystemDanmaku.class, true);
            }

            // Creates any of these seven tables that a drop above or an older schema left missing;
            // tables that already exist are left untouched.
            TableUtils.createTableIfNotExists(connectionSource, OrderItem.class);
            TableUtils.createTableIfNotExists(connectionSource, BoxItem.class);
            TableUtils.createTableIfNotExists(connectionSource, EPGItem.class);
            TableUtils.createTableIfNotExists(connectionSource, TopicDataCacheItem.class);
            TableUtils.createTableIfNotExists(connectionSource, ConfFromServer.class);
            TableUtils.createTableIfNotExists(connectionSource, ChannelCategoryItem.class);
            TableUtils.createTableIfNotExists(connectionSource, StatisticsEvent.class);

            // Runs only for old versions 18 to 23. The EPGItem DAO only supplies the connection;
            // the SQL names the table directly.
            if (oldVersion >= 18 && oldVersion <= 23)
                getDao(EPGItem.class).executeRaw("DROP TABLE `orderinfo`;"); //删除orderinfo

            if (oldVersion <= 24) {
                Dao<DiySourceItem, Integer> diyDao = getDao(DiySourceItem.class);
                // The DEFAULT clause gives existing diy_sources rows a tvId of -1.
                diyDao.executeRaw("ALTER TABLE `diy_sources` ADD COLUMN tvId INTEGER DEFAULT -1;"); //更新diy_sources表，增加column tvId
            }

            if (oldVersion <= 25) {
                Dao<EPGItem, Integer> epgDao = getDao(EPGItem.class);
                epgDao.executeRaw("ALTER TABLE `epgInfo` ADD COLUMN showEpg VARCHAR;"); //更新epg表，增加column showEpg
            }

        } catch (Exception e) {
            if (Constants.Debug)
                e.printStackTrace();
        }
    }

    /**
     * Closes the connection, then nulls the cached DAOs so the getters fetch new ones if the
     * helper is used again.
     */
    @Override
    public void close() {
        super.close();
        contiesDao = null;
        orderitemDao = null;
        dataCacheDao = null;
        confFromServerDao = null;
        channelCateDao = null;
        statisticsDao = null;
        systemDanmakuDao = null;
    }

    /**
     * Fetches the DAO on the first call and reuses it afterwards; getDao may throw SQLException.
     * The getters below follow the same pattern.
     */
    public Dao<EPGItem, Integer> getEPGItemDao() throws SQLException {
        if (EPGItemDao == null) {
            EPGItemDao = getDao(EPGItem.class);
        }

        return EPGItemDao;
    }

    public Dao<ContiesItem, Integer> getContiesDao() throws SQLException {
        if (contiesDao == null) {
            contiesDao = getDao(ContiesItem.class);
        }

        return contiesDao;
    }

    public Dao<OrderItem, Integer> getOrderItemDao() throws SQLException {
        if (orderitemDao == null) {
            orderitemDao = getDao(OrderItem.class);
        }
        return orderitemDao;
    }


    public Dao<TopicDataCacheItem, Integer> getTopicDataCacheItemDao() throws SQLException {
        if (dataCacheDao == null) {
            dataCacheDao = getDao(TopicDataCacheItem.class);
        }
        return dataCacheDao;
    }

    public Dao<ConfFromServer, String> getConfFromServerDao() throws SQLException {
        if (confFromServerDao == null) {
            confFromServerDao = getDao(ConfFromServer.class);
        }
        return confFromServerDao;
    }

    public Dao<ChannelCategoryItem, String> getChannelCateDao() throws SQLException {
        if (channelCateDao == null) {
            channelCateDao = getDao(ChannelCategoryItem.class);
        }
        return channelCateDao;
    }

    public Dao<StatisticsEvent, Integer> getStatisticsDao() throws SQLException {
        if (statisticsDao == null) {
            statisticsDao = getDao(StatisticsEvent.class);
        }
        return statisticsDao;
    }

    public Dao<SystemDanmaku, Integer> getSystemDanmakuDao() throws SQLException {
        if (systemDanmakuDao == null) {
            systemDanmakuDao = getDao(SystemDanmaku.class);
        }
        return systemDanmakuDao;
    }

    /*
     * The DAOs below belong to tables that onCreate does not list; each is created on first use.
     */
    private <T, ID> Dao<T, ID> createdDao(Class<T> clazz) throws SQLException {
        // Issues CREATE TABLE IF NOT EXISTS on every call, so these getters cost one extra
        // statement each time but always make sure the table exists before returning its DAO.
        TableUtils.createTableIfNotExists(getConnectionSource(), clazz);
        return getDao(clazz);
    }

    public Dao<BoxItem, Integer> getBoxDao() throws SQLException {
        return createdDao(BoxItem.class);
    }

    public Dao<FavouriteItem, Integer> getFavouriteDao() throws SQLException {
        return createdDao(FavouriteItem.class);
    }

    public Dao<ContiesFavouriteItem, Integer> getContiesFavouriteDao() throws SQLException {
        return createdDao(ContiesFavouriteItem.class);
    }

    public Dao<CustomItem, Integer> getCustomDao() throws SQLException {
        return createdDao(CustomItem.class);
    }

    public Dao<SourceItem, Integer> getSourceItemDao() throws SQLException {
        return createdDao(SourceItem.class);
    }

    public Dao<MyEvents, Long> getMyEventsDao() throws SQLException {
        return createdDao(MyEvents.class);
    }

    public Dao<MyEventsMulti, String> getMyEventsMultiDao() throws SQLException {
        return createdDao(MyEventsMulti.class);
    }

    public Dao<SearchHistoryItem, Integer> getSearchHistoryDao() throws SQLException {
        return createdDao(SearchHistoryItem.class);
    }

    public Dao<RecentWatch, Integer> getRecentWatchDao() throws SQLException {
        return createdDao(RecentWatch.class);
    }

    public Dao<EventFollowItem, Long> getEventFollowDaoDao() throws SQLException {
        return createdDao(EventFollowItem.class);
    }

    /** Empties the user's custom channels (CustomListActivity's "delete all"). */
    public static void clearAllCustomDatabase(Context context) {
        // getHelper raises the manager's use count and the finally block's releaseHelper lowers
        // it, so the helper is released even when clearTable throws.
        DBHelper helper = OpenHelperManager.getHelper(context, DBHelper.class);
        try {
            // Deletes every row of the table but keeps the table itself.
            TableUtils.clearTable(helper.getConnectionSource(), CustomItem.class);
        } catch (SQLException e) {
            if (Constants.Debug)
                e.printStackTrace();
        } finally {
            OpenHelperManager.releaseHelper();
        }
    }
}
