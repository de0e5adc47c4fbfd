/*
 * Collects report events into a static queue shared by every subclass and uploads them in
 * encrypted batches. uploadRp queues an event and flushes once the queue holds UPLOAD_NUM events;
 * clearReport forces a flush and, with hasSave, also writes the batch to MMKV first so it survives
 * the process ending. The static initializer reloads such a saved batch on the next start. The
 * immediate methods bypass the queue and send one event at once, falling back to the queue on
 * failure.
 */
package org.brisarex.yuntu.report;

import android.text.TextUtils;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.brisarex.main.mvvm.RxObserver;
import org.brisarex.network.NetworkHelper;
import org.brisarex.network.interceptor.TokenHelper;
import org.evvovo.common.utils.AESTool;
import org.evvovo.common.utils.GsonManager;
import org.evvovo.common.utils.MMKVUtils;

import timber.log.Timber;

public class YuntuReportModel {
    private static final String TAG = "YuntuReportModel";

    /**
     * Batch size that triggers an automatic upload from uploadRp.
     */
    private static final int UPLOAD_NUM = 10;
    /**
     * Static and synchronized because it is shared by all subclass instances and touched both by
     * callers and by network callbacks.
     */
    private static List<ReportBody.Events> eventList = Collections.synchronizedList(new ArrayList<>());

    static {
        // Restores a batch persisted by a saving clearReport call and deletes the key, so those
        // events are queued once and sent with the next batch.
        String save = MMKVUtils.getInstance().getString("Report_Exit_OldSave", null);
        if (!TextUtils.isEmpty(save)) {
            eventList.addAll((List) GsonManager.getInstance().fromJson(save, new TypeToken<List<ReportBody.Events>>() {
            }.getType()));
            MMKVUtils.getInstance().removeKey("Report_Exit_OldSave");
        }
    }

    protected YuntuReportModel() {
    }

    /**
     * 异步上报
     */
    public void uploadRp(String eventName, HashMap<String, Object> map) {
        // The map is serialized to a JSON string that becomes the event's k field.
        ReportBody.Events events = new ReportBody.Events(eventName, GsonManager.getInstance().toJson(map));
        eventList.add(events);

        // For example the tenth queued event makes size 10 and triggers an upload; while offline
        // the queue keeps growing and each later add tries again.
        if (eventList.size() >= UPLOAD_NUM) {
            uploadReport(false, false);
        }
        Timber.tag(TAG).i("uploadRp: " + eventList.size() + "   " + eventName);
    }

    /**
     * 异步上报
     */
    public void uploadRp(String eventName, String eventDateJson) {
        ReportBody.Events events = new ReportBody.Events(eventName, eventDateJson);
        eventList.add(events);

        if (eventList.size() >= UPLOAD_NUM) {
            uploadReport(false, false);
        }
        Timber.tag(TAG).i("uploadRp: " + eventList.size() + "   " + eventName);
    }

    /**
     * 立即上报
     */
    public void uploadRpImmediately(String eventName, String eventDateJson) {
        // Nothing is queued here unless the send fails.
        uploadReportImmediatelyWithCallback(new ReportBody.Events(eventName, eventDateJson), null);
        Timber.tag(TAG).i("uploadRp: " + eventList.size() + "   " + eventDateJson);
    }

    /**
     * 立即上报，带回调
     */
    public void uploadRpImmediatelyWithCallback(String eventName, String eventDateJson, UploadReportCallback uploadReportCallback) {
        uploadReportImmediatelyWithCallback(new ReportBody.Events(eventName, eventDateJson), uploadReportCallback);
        Timber.tag(TAG).i("uploadRp: " + eventList.size() + "   " + eventDateJson);
    }

    /**
     * 清理上报数据
     */
    public void clearReport(boolean hasSave) {
        // Without saving, a clear is skipped for fewer than 5 events; for example 3 events wait,
        // while 7 are sent if the network is connected.
        if (!hasSave && eventList.size() < 5) return;
        uploadReport(true, hasSave);
    }

    private void uploadReport(boolean hasClear, boolean hasSave) {
        // Sends when connected and either forced or at the threshold; hasSave sends regardless of
        // connectivity because the batch is persisted first.
        if ((NetworkUtils.isConnected() && (hasClear || eventList.size() >= UPLOAD_NUM)) || hasSave) {
            if (eventList != null && eventList.size() > 0) {
                // Snapshot then clear, so events queued while the request is in flight start a new
                // batch instead of being sent twice.
                ArrayList<ReportBody.Events> othereventList = new ArrayList<>(eventList);
                eventList.clear();
                //判断是否已保存，若等于true，直接将缓存以此上报，并在上报成功后清除缓存
                if (hasSave) {
                    // Written before the request so the batch is recovered by the static
                    // initializer if the process ends before a response arrives.
                    MMKVUtils.getInstance().putString("Report_Exit_OldSave", GsonManager.getInstance().toJson(othereventList));
                }
                ReportBody body = new ReportBody(othereventList);
                String bodyJsonString = GsonManager.getInstance().toJson(body);
                Timber.tag(TAG).i("uploadReport开始上报：" + othereventList.size() + "  " + bodyJsonString);
                // The whole JSON body is AES-encrypted and sent as the single data field of the
                // request.
                String data = AESTool.encrypt("AES_IV_PLACEHOLDER", "AES_KEY_PLACEHOLDER", bodyJsonString);
                HashMap<String, Object> objectHashMap = new HashMap<>();
                objectHashMap.put("data", data);
                RequestBody requestBody = TokenHelper.getInstance().createRequestBody(objectHashMap);
                NetworkHelper.getInstance().obtainRetrofitService(ReportService.class)
                        .reportData(requestBody)
                        .subscribe(new RxObserver<ResponseBody>(null) {
                            @Override
                            public boolean hasToast() {
                                return false;
                            }

                            @Override
                            public void onNext(ResponseBody date) {
                                othereventList.clear();
                                // The saved copy is removed only after the server accepted the
                                // batch.
                                if (hasSave) MMKVUtils.getInstance().removeKey("Report_Exit_OldSave");
                                Timber.tag(TAG).i("onNext: " + hasClear + "  " + hasSave);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // A failed unsaved batch is put back on the queue for the next
                                // upload; a saved batch is not, since its MMKV copy is reloaded on
                                // the next start.
                                if (!hasSave)
                                    eventList.addAll(othereventList);
                                Timber.tag(TAG).i("onError: " + hasClear + "  " + hasSave);
                                Timber.tag(TAG).i("onError: %s", e.getMessage());
                            }
                        });
            }
        }
    }

    /**
     * Lets callers of uploadRpImmediatelyWithCallback learn whether the single-event send
     * succeeded.
     */
    public interface UploadReportCallback {
        void uploadFinish();

        void uploadFail();
    }

    /**
     * 立即上报，无数量累计延迟上报
     */
    private void uploadReportImmediatelyWithCallback(ReportBody.Events events, UploadReportCallback uploadReportCallback) {
        // When offline, nothing is sent or queued and the callback is never called.
        if (NetworkUtils.isConnected()) {
            ArrayList<ReportBody.Events> otherEventList = new ArrayList<>();
            otherEventList.add(events);
            ReportBody body = new ReportBody(otherEventList);
            String bodyJsonString = GsonManager.getInstance().toJson(body);
            Timber.tag(TAG).i("uploadReport开始上报：" + otherEventList.size() + "  " + bodyJsonString);
            String data = AESTool.encrypt("AES_IV_PLACEHOLDER", "AES_KEY_PLACEHOLDER", bodyJsonString);
            HashMap<String, Object> objectHashMap = new HashMap<>();
            objectHashMap.put("data", data);
            RequestBody requestBody = TokenHelper.getInstance().createRequestBody(objectHashMap);
            NetworkHelper.getInstance().obtainRetrofitService(ReportService.class)
                    .reportData(requestBody)
                    .subscribe(new RxObserver<ResponseBody>(null) {
                        @Override
                        public boolean hasToast() {
                            return false;
                        }

                        @Override
                        public void onNext(ResponseBody date) {
                            otherEventList.clear();
                            if (uploadReportCallback != null) {
                                uploadReportCallback.uploadFinish();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // On failure the event joins the batch queue, so it is retried with
                            // the next batched upload.
                            eventList.addAll(otherEventList);
                            Timber.tag(TAG).i("onError: %s", e.getMessage());
                            if (uploadReportCallback != null) {
                                uploadReportCallback.uploadFail();
                            }
                        }
                    });
        }
    }
}
