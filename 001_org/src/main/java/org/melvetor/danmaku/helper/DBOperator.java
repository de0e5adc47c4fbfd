/*
 * Replaces stored channel-category and EPG rows in two ORMLite batch steps: first the old rows
 * sharing a tag are deleted through Utils, then each new item is written with createOrUpdate. The
 * two steps run in separate callBatchTasks calls, so a failure while deleting is printed and the
 * insert step still runs. Errors in the insert step are printed only when Constants.Debug is set,
 * and neither method reports failure to the caller.
 */
package org.melvetor.danmaku.helper;

import com.j256.ormlite.dao.Dao;

import java.util.List;
import java.util.concurrent.Callable;

import org.evvovo.common.utils.StringUtils;
import org.melvetor.danmaku.db.ChannelCategoryItem;
import org.melvetor.danmaku.db.EPGItem;

public class DBOperator {


    public static void specialCateDBOprate(final Dao<ChannelCategoryItem, String> cateDao, final List<ChannelCategoryItem> catesToinsert) {

        // 删除数据库中之前存储的相同tag的所有数据
        try {
            cateDao.callBatchTasks(new Callable<Void>() {

                @Override
                public Void call() throws Exception {
                    if (catesToinsert != null && catesToinsert.size() > 0) {
                        // Only the first item's tag is read, so all items passed in one call are
                        // treated as one tag group; an empty list or a blank tag skips the delete.
                        String tag = catesToinsert.get(0).getTag();

                        if (!StringUtils.isBlank(tag)) {
                            Utils.deleteCateByTag(cateDao, tag);
                        }
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 更新数据库
        try {
            cateDao.callBatchTasks(new Callable<Void>() {

                @Override
                public Void call() throws Exception {

                    for (ChannelCategoryItem item : catesToinsert) {
                        // createOrUpdate updates the row whose id already exists and inserts
                        // otherwise, so an item whose row survived the delete is overwritten
                        // rather than duplicated.
                        cateDao.createOrUpdate(item);
                    }
                    return null;
                }
            });
        } catch (Exception ex) {
            if (Constants.Debug) {
                ex.printStackTrace();
            }
        }


    }

    /**
     * 专门处理epg的数据库更新操作
     */
    public static void specialEpgDBOprate(final String cate, final Dao<EPGItem, Integer> epgDao, final String tag, final List<EPGItem> itemToInsert) {
        // 删除数据库中之前存储的相同tag的所有数据
        try {
            epgDao.callBatchTasks(new Callable<Void>() {

                @Override
                public Void call() throws Exception {
                    if (itemToInsert != null && itemToInsert.size() > 0) {
                        if (!StringUtils.isBlank(tag)) {
                            // Unlike the category method, the tag comes in as a parameter, and the
                            // item list and the category are handed to Utils along with it.
                            Utils.deleteEpgByTagAndCategory(epgDao, itemToInsert, tag, cate);
                        }
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 更新数据库
        try {
            epgDao.callBatchTasks(new Callable<Void>() {

                @Override
                public Void call() throws Exception {

                    for (EPGItem item : itemToInsert) {
                        // The category is computed and set before the write, so the stored row
                        // carries the value Utils derives from the dao, the item and cate.
                        item.setCategory(Utils.genCategoryStr(epgDao, item, cate));
                        epgDao.createOrUpdate(item);
                    }
                    return null;
                }
            });
        } catch (Exception ex) {
            if (Constants.Debug) {
                ex.printStackTrace();
            }
        }


    }
}
