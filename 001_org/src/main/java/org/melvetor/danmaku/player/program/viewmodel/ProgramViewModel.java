/*
 * Backs the programme screen by sending programme reservations to the server, checking the local
 * ORMLite table for an existing reservation, and asking the server whether a channel is a lunbo
 * channel. The lunbo answer reaches the UI through a LiveData that exists only after
 * setLifecycleOwner has run. Callbacks check the stored LifecycleOwner, so work that finishes
 * after the owner is destroyed is dropped. Reservation alarms are the exception and start whether
 * or not the owner is alive.
 */
package org.melvetor.danmaku.player.program.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.List;

import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.common.utils.JSONUtils;
import org.evvovo.common.utils.Logger;
import org.evvovo.common.utils.StringUtils;
import org.evvovo.v3.Api;
import org.evvovo.v3.network.AsyncRespHandlerCallback;
import org.json.JSONObject;
import org.melvetor.danmaku.activity.OrderAlarmService;
import org.melvetor.danmaku.db.OrderItem;
import org.melvetor.danmaku.helper.Constants;

public class ProgramViewModel extends AndroidViewModel {

    /**
     * This is null until setLifecycleOwner runs. Call that method before getIsLunboObserver or
     * isLunbo.
     */
    private MutableLiveData<Boolean> isLunboObserver;
    private LifecycleOwner lifecycleOwner;
    private Context mContext;

    public ProgramViewModel(Application application) {
        super(application);
        // Keeps the application context rather than an Activity, so the service start and API
        // calls do not hold a screen alive.
        mContext = application;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        // Each call creates a new LiveData. Observers attached to the previous instance stop
        // receiving values.
        isLunboObserver = new MutableLiveData<>();
    }

    /**
     * Records an analytics event, then sends the reservation or cancellation to the server. When
     * isOrder is true, the local alarm service starts from both the success callback and the error
     * callback, so the alarm does not depend on the server result.
     */
    public void saveOrder(final OrderItem dataBean, final boolean isOrder) {
        if (isOrder) {
            AnalyticsCore.getInstance().onEvent(mContext, "order_send_youmengpush", "播放页预约节目发送友盟push");
        } else {
            AnalyticsCore.getInstance().onEvent(mContext, "click_order_youmengpush", "点击友盟预约推送消息");
        }
        AsyncRespHandlerCallback okCallback = new AsyncRespHandlerCallback() {
            @Override
            public void call(String... content) {
                if (isOrder) {
                    // This runs before the lifecycle guard, so the alarm starts even if the screen
                    // is already destroyed.
                    startAlarm(dataBean);
                }
                if (null == content
                        || null == lifecycleOwner
                        || lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                    return;
                }
                // The default of -10000 applies when error_code is missing. Only an explicit 1
                // counts as success, and success only produces a log line.
                int code = JSONUtils.getInt(content[0], "error_code", -10000);
                if (code == 1) {
                    Logger.e("ProgramViewModel：tvName 预约成功");
                }
            }
        };
        AsyncRespHandlerCallback errorCallback = new AsyncRespHandlerCallback() {
            @Override
            public void call(String... content) {
                if (isOrder) {
                    startAlarm(dataBean);
                }
            }
        };
        // The channel ID is sent as a String built by concatenation. For example, 5 becomes "5".
        Api.saveOrder(
                mContext,
                isOrder,
                dataBean.getOrdertime(),
                dataBean.getTvname(),
                dataBean.getProgramname(),
                dataBean.getChannelID() + "",
                okCallback,
                errorCallback
        );
    }


    private void startAlarm(OrderItem orderItem) {
        Intent intent = new Intent(mContext, OrderAlarmService.class);
        Bundle b = new Bundle();
        // The service reads the item back under the key "dataBean". OrderItem must therefore be
        // Serializable.
        b.putSerializable("dataBean", orderItem);
        intent.putExtras(b);
        mContext.startService(intent);
    }

    /**
     * Returns true when at least one stored OrderItem has both this channelID and exactly this
     * ordertime string. For example, a row (channel 7, "20:00") matches channelId 7 with startTime
     * "20:00" but not "20:00:00".
     */
    public boolean queryOrder(String startTime, Dao<OrderItem, Integer> orderItemDao, int channelId) {
        QueryBuilder<OrderItem, Integer> qb = orderItemDao.queryBuilder();
        Where<OrderItem, Integer> where = qb.where();
        List<OrderItem> dataSetTemp = null;
        try {
            where.eq("channelID", channelId);
            where.and();
            where.eq("ordertime", startTime);
            PreparedQuery<OrderItem> pq = qb.prepare();
            dataSetTemp = orderItemDao.query(pq);
        } catch (SQLException e) {
            if (Constants.Debug) {
                e.printStackTrace();
            }
        }

        // If an SQLException occurred, dataSetTemp is still null, so a failed query reads as "not
        // ordered".
        return !(null == dataSetTemp || dataSetTemp.size() <= 0);
    }

    /**
     * 对接口联播的轮播频道做判断，是否为联播频道
     */
    public void isLunbo(int channelId) {
        // Publishes true only when the response has error_code 1 and its "data" field is true. Any
        // other code publishes false. A blank response or a parse exception leaves the current
        // value unchanged.
        AsyncRespHandlerCallback callback = new AsyncRespHandlerCallback() {
            @Override
            public void call(String... response) {
                if (null != response
                        && null != lifecycleOwner
                        && lifecycleOwner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                    if (!StringUtils.isBlank(response[0])) {
                        try {
                            JSONObject jsonObject = JSONUtils.getJSONObject(response[0]);
                            if (JSONUtils.getInt(jsonObject, "error_code", -10000) == 1) {
                                isLunboObserver.setValue(JSONUtils.getBoolean(jsonObject, "data", false));
                            } else {
                                isLunboObserver.setValue(false);
                            }
                        } catch (Exception e) {
                            if (Constants.Debug) {
                                e.printStackTrace();
                            }
                        }
                        // The raw response is logged even when parsing threw an exception.
                        Logger.e("isLunbo_content[0]: " + response[0]);
                    }
                }
            }
        };
        AsyncRespHandlerCallback errorCallback = new AsyncRespHandlerCallback() {
            @Override
            public void call(String... content) {
                if (null != content
                        && null != lifecycleOwner
                        && lifecycleOwner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                    // A failed request publishes false, but only while the owner is not destroyed.
                    isLunboObserver.setValue(false);
                }
            }
        };
        Api.isLunbo(mContext, channelId, callback, errorCallback);
    }

    public MutableLiveData<Boolean> getIsLunboObserver() {
        return isLunboObserver;
    }
}
