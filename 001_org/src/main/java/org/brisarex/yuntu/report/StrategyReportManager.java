/*
 * Singleton reporter that turns strategy exposures, strategy clicks and short-video exposures into
 * key/value maps and queues them through the batching in YuntuReportModel. Strategy exposure and
 * click share one event name and differ only by the type field.
 */
package org.brisarex.yuntu.report;

import android.text.TextUtils;

import java.util.HashMap;

import org.brisarex.yuntu.bean.StrategyInfoEntity;

/**
 * DESC: 策略数据上报
 */
public class StrategyReportManager extends YuntuReportModel {
    private static final StrategyReportManager ourInstance = new StrategyReportManager();

    public static StrategyReportManager getInstance() {
        return ourInstance;
    }

    private StrategyReportManager() {
    }

    /**
     * 策略曝光上报
     */
    public void strategyShow(String strategyId, String recStyle, boolean isBottom) {
        // The last argument selects exposure, which report writes as type 0.
        report(strategyId, recStyle, isBottom, true);
    }

    public void strategyShow(StrategyInfoEntity strategyInfoEntity) {
        // isReportExpress marks an entity as already reported, so each entity produces at most one
        // exposure event however often it is shown.
        if (strategyInfoEntity == null || strategyInfoEntity.isReportExpress || TextUtils.isEmpty(strategyInfoEntity.strategyId) || TextUtils.isEmpty(strategyInfoEntity.recStyle)) {
            return;
        }
        // Set before queuing, so a second call on the same entity returns early even though
        // sending is still pending.
        strategyInfoEntity.isReportExpress = true;
        report(strategyInfoEntity.strategyId, strategyInfoEntity.recStyle, strategyInfoEntity.isBottom, true);
    }

    /**
     * 策略点击上报
     */
    public void strategyClick(String strategyId, String recStyle, boolean isBottom) {
        report(strategyId, recStyle, isBottom, false);
    }

    /**
     * Unlike exposure, clicks are not deduplicated; each click on the same entity is queued.
     */
    public void strategyClick(StrategyInfoEntity strategyInfoEntity) {
        if (strategyInfoEntity == null || TextUtils.isEmpty(strategyInfoEntity.strategyId) || TextUtils.isEmpty(strategyInfoEntity.recStyle)) {
            return;
        }
        report(strategyInfoEntity.strategyId, strategyInfoEntity.recStyle, strategyInfoEntity.isBottom, false);
    }

    /**
     * 首页短视频曝光事件上报
     */
    public void shortVideoExposured(String programId) {
        if (TextUtils.isEmpty(programId)) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("programId", programId);
        map.put("type", "display");
        // Queued like any other event, so it is sent only once the batch threshold or a clear is
        // reached.
        super.uploadRp("short_video_v2", map);
    }

    private void report(String strategyId, String recStyle, boolean isBottom, boolean isShow) {
        // Events missing either id are dropped silently.
        if (TextUtils.isEmpty(strategyId) || TextUtils.isEmpty(recStyle)) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("strategyId", strategyId);
        map.put("recStyle", recStyle);
        map.put("isBottom", isBottom);
        // Exposure maps to 0 and click to 1; for example strategyClick("s1", "r", false) queues
        // {strategyId:s1, recStyle:r, isBottom:false, type:1}.
        map.put("type", isShow ? 0 : 1);
        super.uploadRp("strategy_rec_report", map);
    }
}
