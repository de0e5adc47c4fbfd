package org.melvetor.danmaku.player;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.brisarex.yuntu.report.YuntuReportModel;
import org.evvovo.epg.entity.SourceItem;

/**
 * The play sources of the channel or programme that the source player shows: which one plays, the
 * move to the next one when a source fails, and the reports about the sources (probe, wait time,
 * errors).
 */
public class SourceManager extends YuntuReportModel {

    /**
     * This list is owned here and refilled by setPlayUrls. getSourceLabelList hands out this same
     * list, so changes made by callers change what plays.
     */
    private final ArrayList<SourceItem.SourceLabelsBean> sourceLabelList = new ArrayList<>();
    private int index;

    public SourceManager() {
    }

    /** new sources; the first one plays */
    public void setPlayUrls(List<SourceItem.SourceLabelsBean> sources) {
        sourceLabelList.clear();
        if (sources != null) {
            sourceLabelList.addAll(sources);
        }
        index = 0;
    }

    public ArrayList<SourceItem.SourceLabelsBean> getSourceLabelList() {
        return sourceLabelList;
    }

    public int getIndex() {
        return index;
    }

    /** the address of the source that plays; "" when there is none */
    public String getCurrentSource() {
        return getSource(index);
    }

    /** the address of the source at pos, which becomes the one that plays; "" when there is none */
    public String getSource(int pos) {
        // An out-of-range pos returns "" and leaves index as it was.
        if (pos < 0 || pos >= sourceLabelList.size()) {
            return "";
        }
        // Reading moves index, so the next nextSource and report start from pos.
        index = pos;
        String source = sourceLabelList.get(pos).source;
        return source == null ? "" : source;
    }

    /** moves on to the next source, after the last one back to the first */
    public void nextSource() {
        if (sourceLabelList.isEmpty()) {
            index = 0;
        } else {
            // With 3 sources, index 2 goes to 0.
            index = (index + 1) % sourceLabelList.size();
        }
    }

    /** while casting a failed source is followed by the next one only up to the last source */
    public boolean needNextTouPing() {
        // With 3 sources this is true at index 0 and 1 and false at 2. With none it is false (0 <
        // -1).
        return index < sourceLabelList.size() - 1;
    }

    /** the source is playing (sent on each probe tick) */
    public void sourceProbe(int tvId, String type) {
        HashMap<String, Object> map = sourceMap(tvId, type);
        uploadRp("source_probe", map);
    }

    /** time from resolving the source to its first frame */
    public void reportWaitTime(int tvId, long waitTime, String userName, String remark, String type) {
        HashMap<String, Object> map = sourceMap(tvId, type);
        map.put("waitTime", waitTime);
        map.put("userName", userName);
        map.put("remark", remark);
        uploadRp("source_wait_time", map);
    }

    /** the source failed; errorType 3: timeout, 1: other */
    public void reportError(int tvId, int errorType, String userName, String type) {
        HashMap<String, Object> map = sourceMap(tvId, type);
        map.put("errorType", errorType);
        map.put("userName", userName);
        uploadRp("source_error", map);
    }

    private HashMap<String, Object> sourceMap(int tvId, String type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("tvId", tvId);
        map.put("type", type);
        // The report carries the index at call time, so it must be sent before nextSource.
        map.put("sourceIndex", index);
        // When empty this sends "". Unlike getSource, a null source is sent as null.
        map.put("source", index < sourceLabelList.size() ? sourceLabelList.get(index).source : "");
        return map;
    }
}
