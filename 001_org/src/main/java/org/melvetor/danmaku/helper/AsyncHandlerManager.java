package org.melvetor.danmaku.helper;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;
import org.melvetor.danmaku.db.ChannelCategoryItem;
import org.melvetor.danmaku.db.EPGItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Response handlers of the programme guide (EPG) and programme list requests, and the callbacks
 * the app's asynchronous jobs report through.
 */
public class AsyncHandlerManager {

    /** a job has finished */
    public interface Callback {
        void call();
    }

    /** a job has finished with the text it got */
    public interface CallbackWithContent {
        void call(String content);
    }

    /** the guide rows are stored; isSubList when only the channels of an id list were fetched */
    public interface CallbackWithEPG {
        void call(boolean isSubList);
    }

    /** the channels of a tag and category, read back from the local guide */
    public interface FetchCateDataInterface {
        void onSuccess(List<EPGItem> nodes);
    }

    /** the channel ids ("1,2,3") the guide request was made for; null for a request by tag */
    private final String ids;

    public AsyncHandlerManager() {
        this(null);
    }

    public AsyncHandlerManager(String ids) {
        this.ids = ids;
    }

    /**
     * Stores the channels' programme now on air in epgDao (one row per channel, replaced), then
     * calls the callback on the main thread, also when the request failed (the screen then shows
     * what is stored).
     */
    public TextHttpResponseHandler getAsyncEPGResponseHandler(final Context context, final String tag,
                                                             final Dao<EPGItem, Integer> epgDao,
                                                             final CallbackWithEPG callback) {
        return new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                storeEpg(epgDao, parseEpg(responseString, tag));
                if (callback != null) {
                    callback.call(ids != null);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (callback != null) {
                    callback.call(ids != null);
                }
            }
        };
    }

    /** hands the programme list's text to the callback; an empty text when the request failed */
    public TextHttpResponseHandler getAsyncProgramResponseHandler(final Context context, final int ptype,
                                                                 final int type, final String uid,
                                                                 final CallbackWithContent callback) {
        return new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                if (callback != null) {
                    callback.call(responseString);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (callback != null) {
                    callback.call("");
                }
            }
        };
    }

    /**
     * Fetches the guide of the tag, stores its rows and their category links, and hands the
     * stored channels of the tag and category to the listener (an empty list when nothing came).
     */
    public static void getCateDataForChannelWithCate(final Context context, final String tag, final String category,
                                                     final Dao<EPGItem, Integer> epgDao,
                                                     final Dao<ChannelCategoryItem, String> cateDao,
                                                     final FetchCateDataInterface listener) {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                List<EPGItem> items = parseEpg(responseString, tag);
                List<EPGItem> stored = new ArrayList<>();
                for (EPGItem item : items) {
                    EPGItem withCate = withCategory(item, tag, category);
                    stored.add(withCate);
                    try {
                        if (cateDao != null) {
                            cateDao.createOrUpdate(new ChannelCategoryItem(tag, category, item.getTv_id(), 0));
                        }
                    } catch (Exception e) {
                        if (Constants.Debug) e.printStackTrace();
                    }
                }
                storeEpg(epgDao, stored);
                if (listener != null) {
                    listener.onSuccess(stored);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (listener != null) {
                    listener.onSuccess(new ArrayList<EPGItem>());
                }
            }
        };
        PostClient.get(Constants.URL_EPG_WITH_TAG + "?tag=" + Utils.encodeUri(tag)
                + "&category=" + Utils.encodeUri(category), handler);
    }

    private static void storeEpg(Dao<EPGItem, Integer> epgDao, List<EPGItem> items) {
        if (epgDao == null) {
            return;
        }
        for (EPGItem item : items) {
            try {
                epgDao.createOrUpdate(item);
            } catch (Exception e) {
                if (Constants.Debug) e.printStackTrace();
            }
        }
    }

    /** the rows of a guide answer: a list, or an object whose "data" is the list */
    static List<EPGItem> parseEpg(String content, String tag) {
        List<EPGItem> list = new ArrayList<>();
        JSONArray array = JSONUtils.getJSONArray(content);
        if (array == null) {
            array = JSONUtils.getJSONArray(JSONUtils.getJSONObject(content), "data", null);
        }
        if (array == null) {
            return list;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            if (o == null) {
                continue;
            }
            int tvId = JSONUtils.getInt(o, "tv_id", JSONUtils.getInt(o, "tvId", -1));
            if (tvId < 0) {
                continue;
            }
            list.add(new EPGItem(
                    JSONUtils.getString(o, "tvName", JSONUtils.getString(o, "tv_name", "")),
                    tvId,
                    JSONUtils.getString(o, "title", JSONUtils.getString(o, "programName", "")),
                    JSONUtils.getString(o, "nextTitle", ""),
                    JSONUtils.getLong(o, "start_time", JSONUtils.getLong(o, "st", 0)),
                    JSONUtils.getLong(o, "end_time", JSONUtils.getLong(o, "et", 0)),
                    JSONUtils.getInt(o, "percent", 0),
                    JSONUtils.getString(o, "frameurl", ""),
                    JSONUtils.getString(o, "online_url", ""),
                    o.optDouble("rating", 0),
                    JSONUtils.getString(o, "tags", tag == null ? "" : tag),
                    JSONUtils.getString(o, "category", ""),
                    JSONUtils.getString(o, "icon_url", JSONUtils.getString(o, "icon", "")),
                    JSONUtils.getInt(o, "data1", 0),
                    JSONUtils.getInt(o, "data2", 1),
                    JSONUtils.getString(o, "backUrl", ""),
                    JSONUtils.getString(o, "showEpg", "")));
        }
        return list;
    }

    private static EPGItem withCategory(EPGItem e, String tag, String category) {
        String tags = e.getTags() == null || e.getTags().length() == 0 ? tag : e.getTags();
        if (tag != null && tags != null && !tags.contains(tag)) {
            tags = tags + "," + tag;
        }
        String cate = e.getCategory() == null || e.getCategory().length() == 0 ? category
                : (category == null || e.getCategory().contains(category) ? e.getCategory() : e.getCategory() + "," + category);
        return new EPGItem(e.getTvName(), e.getTv_id(), e.getTitle(), e.getNextTitle(), e.getStart_time(), e.getEnd_time(),
                e.getPercent(), e.getFrameurl(), e.getOnline_url(), e.getRating(), tags, cate, e.getIcon_url(), e.getData1(),
                e.getData2(), e.getBackUrl(), e.getShowEpg());
    }
}
