/*
 * Shows the outcome of a finished realtime event: the amount gained and the gain count, both read
 * from the fragment's arguments. Both values are shown as plain text.
 */
package org.evvovo.v3.fragment.realtime;

import android.os.Bundle;
import android.widget.TextView;

import org.evvovo.fungolive.R;
import org.evvovo.v3.fragment.BaseFragment;
import org.evvovo.v3.model.EventRealtimeFinish;

/**
 * 活动结束结果,FinishEventFragment
 */
public class FinishEventFragment extends BaseFragment {

    EventRealtimeFinish ef;
    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.fragment_finish_event);

        // The arguments must carry a non-null "data" entry; if they don't, the getGain call on the
        // next line fails.
        ef = (EventRealtimeFinish) getArguments().getSerializable("data");
        ((TextView) findViewById(R.id.gain)).setText(ef.getGain() + "");
        ((TextView) findViewById(R.id.gainCount)).setText(ef.getGainCount() + "");
    }
}
