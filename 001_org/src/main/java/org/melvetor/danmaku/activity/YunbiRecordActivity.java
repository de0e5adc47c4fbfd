/*
 * Lists the user's coin records from the first page of the user service's point records.
 * `onCreate` binds the adapter to the shared `records` list, then subscribes to the request: it
 * runs on the IO scheduler and delivers on the main thread. Each returned record becomes a
 * `RecordItem` before the adapter is refreshed. The subscription is disposed in `onDestroy`.
 */
package org.melvetor.danmaku.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.brisarex.network.NetworkHelper;
import org.evvovo.fungolive.R;
import org.evvovo.v4.bean.task.TaskPointRecordsResponse;
import org.evvovo.v4.service.UserService;
import org.melvetor.danmaku.adapter.YunbiRecordAdapter;
import org.melvetor.danmaku.db.RecordItem;
import org.melvetor.danmaku.swipeback.app.SwipeBackActivity;

/**
 * The user's coin records (opened from the rich list): time, what the coins were for, the
 * change and the balance after it, from the user service's point records (first page).
 */
public class YunbiRecordActivity extends SwipeBackActivity {
    /**
     * Shared by the adapter and the subscriber; it is only filled on the main thread, where the
     * list view reads it.
     */
    private final List<RecordItem> records = new ArrayList<>();
    private YunbiRecordAdapter adapter;
    /**
     * Kept so that `onDestroy` can cancel the request if it is still running.
     */
    private Disposable request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yunbi_record);
        ((TextView) findViewById(R.id.appname)).setText("云币记录");
        findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView listView = (ListView) findViewById(R.id.yunbi_record_list);
        adapter = new YunbiRecordAdapter(this, records, listView);
        listView.setAdapter(adapter);
        // Requests page 1 only. observeOn moves the result to the main thread, because it touches
        // the list and the adapter.
        request = NetworkHelper.getInstance().obtainRetrofitService(UserService.class).get_point_records_new(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A reply without data or records adds nothing, but the adapter is still
                    // refreshed, so the list shows empty.
                    if (response.data != null && response.data.records != null) {
                        for (TaskPointRecordsResponse.DataBean.RecordsBean r : response.data.records) {
                            records.add(new RecordItem(r.ts, r.type, r.p, r.p1));
                        }
                    }
                    adapter.notifyDataSetChanged();
                }, error -> {
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (request != null) {
            // Disposing stops a late reply from updating the views of a destroyed activity.
            request.dispose();
        }
    }
}
