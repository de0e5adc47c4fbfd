/*
 * Two-tab panel under the portrait live video. onCreateView holds both tab labels and both content
 * areas. onActivityCreated then builds the guide and interaction child fragments from the channel
 * bundle, places both in their areas and shows the first tab. Switching tabs only toggles
 * visibility, so both children stay attached. The static peFg points at the current interaction
 * page until this fragment is destroyed.
 */
package org.melvetor.danmaku.player;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import org.evvovo.fungolive.R;
import org.evvovo.v3.fragment.realtime.PlayerEventsFragment;

/**
 * The tabs under the portrait live player: the channel's programme guide
 * ({@link PortraitProgramFragment}) and its interaction page ({@link PlayerEventsFragment}, whose
 * pages set the second tab's text). Its arguments are the channel bundle of
 * {@link PlayerPortraitViewInterface#showPortraitBottomView(Bundle)}.
 */
public class LivePortraitTabFragments extends Fragment implements View.OnClickListener {

    /** the interaction page of the tabs on screen; the realtime pages hand their pages to it */
    public static PlayerEventsFragment peFg;

    public TextView secondTextView;
    private TextView mFirstTextView;
    private View mProgramArea;
    private View mEventArea;
    private PortraitProgramFragment mProgramFragment;
    private PlayerEventsFragment mEventsFragment;
    private PlayerPortraitViewInterface mPortraitCallback;

    /**
     * Arguments are required: onActivityCreated reads "tvid" from them without a null check.
     */
    public static LivePortraitTabFragments newInstance(Bundle bundle) {
        LivePortraitTabFragments fragment = new LivePortraitTabFragments();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Must be set before onActivityCreated runs, because the callback is handed to the guide
     * fragment only then.
     */
    public void addPortraitCallback(PlayerPortraitViewInterface portraitCallback) {
        mPortraitCallback = portraitCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_portrait_tabs, container, false);
        mFirstTextView = (TextView) view.findViewById(R.id.live_portrait_tab_first);
        secondTextView = (TextView) view.findViewById(R.id.live_portrait_tab_second);
        mProgramArea = view.findViewById(R.id.live_portrait_tab_program);
        mEventArea = view.findViewById(R.id.live_portrait_tab_event);
        mFirstTextView.setOnClickListener(this);
        secondTextView.setOnClickListener(this);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();

        mProgramFragment = PortraitProgramFragment.newInstance();
        mProgramFragment.setArguments(bundle);
        mProgramFragment.addPortraitCallback(mPortraitCallback);

        mEventsFragment = new PlayerEventsFragment();
        // The interaction page gets only the channel id, or 0 when the bundle lacks one.
        Bundle eventBundle = new Bundle();
        eventBundle.putInt("tvid", bundle.getInt("tvid", 0));
        mEventsFragment.setArguments(eventBundle);
        mEventsFragment.setParentFragment(this);
        // Published statically so that the activity's event request can hand its response to this
        // page.
        peFg = mEventsFragment;

        // Both children are placed in one transaction; showTab then hides the one not selected.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.live_portrait_tab_program, mProgramFragment)
                .replace(R.id.live_portrait_tab_event, mEventsFragment)
                .commit();
        showTab(0);
    }

    /** the channel or its programme changed */
    public void notifyDataChanged(Bundle bundle) {
        // A change that arrives before the guide has built its view is not passed on.
        if (mProgramFragment != null && mProgramFragment.getView() != null) {
            mProgramFragment.notifyDataChanged(bundle);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mFirstTextView) {
            showTab(0);
        } else if (v == secondTextView) {
            showTab(1);
            // Only opening the interaction tab is counted in analytics.
            MobclickAgent.onEvent(getActivity(), "v3_portrait_tab_event");
        }
    }

    /**
     * Index 0 shows the guide and 1 the interaction page. Any other value hides both areas and
     * unselects both labels.
     */
    private void showTab(int index) {
        mProgramArea.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        mEventArea.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
        mFirstTextView.setSelected(index == 0);
        secondTextView.setSelected(index == 1);
    }

    @Override
    public void onDestroy() {
        // Clears the static pointer only if it still refers to this panel's page, so a newer
        // panel's page stays set.
        if (peFg == mEventsFragment) {
            peFg = null;
        }
        super.onDestroy();
    }
}
