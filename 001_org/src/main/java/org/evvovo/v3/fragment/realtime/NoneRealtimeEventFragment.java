/*
 * Shown when a channel has no live event. It lists the events passed in its arguments under "data"
 * through an EventAdapter. If that list is null or empty, it shows an empty state with a Chinese
 * message instead.
 */
package org.evvovo.v3.fragment.realtime;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.List;

import org.evvovo.fungolive.R;
import org.evvovo.v3.fragment.BaseFragment;
import org.evvovo.v3.model.EventsModel;
import org.melvetor.danmaku.adapter.EventAdapter;
import org.melvetor.danmaku.view.EmptyLayout;

/**
 * 没有活动时，
 */
public class NoneRealtimeEventFragment extends BaseFragment {

    private EventAdapter adapter;
    @InjectView(R.id.events_list) ListView vEvents;

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.fragment_none_realtime_event);
        // Injection must happen before vEvents is used below; until then the field is still null.
        ButterKnife.inject(this, getContentView());
        final Bundle bundle = getArguments();
        // The cast is unchecked, so the arguments must really hold a List of EventsModel.
        @SuppressWarnings("unchecked")
        List<EventsModel> eventsList = (List<EventsModel>) bundle.getSerializable("data");
        // The empty layout is attached to the list every time, but its empty state is shown only
        // in the else branch below.
        EmptyLayout el = new EmptyLayout(getActivity(), vEvents);
        el.setEmptyMessage("本频道暂无互动");
        if(eventsList != null && eventsList.size() > 0){
            adapter = new EventAdapter(getActivity(), eventsList);
            vEvents.setAdapter(adapter);
        } else {
            el.showEmpty();
        }
    }
}
