/*
 * Shows an idle realtime event: a number taken from the event result, plus a rotating ticker of
 * winners. In onCreateView it reads the event from its arguments, shows getNum1 and requests the
 * winner JSON for that event id from the CDN host. The response handler parses the winners, drops
 * entries whose getP is -1, and starts a Handler loop. That loop puts a new line into the
 * TextSwitcher every two seconds. onDestroy sets the destroyed flag and cancels the loop; the flag
 * also keeps a late response from starting one.
 */
package org.evvovo.v3.fragment.realtime;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.loopj.android.http.TextHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.evvovo.fungolive.R;
import org.evvovo.v3.fragment.BaseFragment;
import org.evvovo.v3.model.EventRealtimeResult;
import org.evvovo.v3.model.EventRealtimeWinner;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.JSONUtils;
import org.melvetor.danmaku.helper.PostClient;
import org.evvovo.network.host.ServiceHostManager;

/**
 * 空闲状态的服务请求结果，
 */
public class IdleEventFragment extends BaseFragment implements ViewSwitcher.ViewFactory{

    /**
     * The response handler fills this list and the rotation runnable reads it.
     */
    private List<EventRealtimeWinner> erwList = new ArrayList<EventRealtimeWinner>();
    /**
     * i is the index of the next winner to show. It is wrapped with a modulo before each use, so
     * it cycles through the list.
     */
    int i = 0;

    @InjectView(R.id.num) TextView num;
    @InjectView(R.id.switcher) TextSwitcher mSwitcher;
    Handler handler;
    Runnable runnable;
    private boolean destroyed = false;

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.fragment_idle_event);
        ButterKnife.inject(this, getContentView());

        final Bundle bundle = getArguments();
        // The factory has to be set before any setText, because the switcher builds its two child
        // TextViews through makeView.
        mSwitcher.setFactory(this);
        Animation in = AnimationUtils.loadAnimation(getActivity(),R.anim.slide_in_bottom);
        Animation out = AnimationUtils.loadAnimation(getActivity(),R.anim.slide_out_top);
        mSwitcher.setInAnimation(in);
        mSwitcher.setOutAnimation(out);

        EventRealtimeResult er = (EventRealtimeResult) bundle.getSerializable("data");
        // If there is no event result, nothing is shown and no request is made.
        if(er != null){
            num.setText(er.getNum1() + "");
            // The URL is built from the CDN host and the event id; for example, event id 12 gives
            // ".../json/event_winner_12.json".
            PostClient.get(ServiceHostManager.getInstall().getCdn_service() + "/json/event_winner_"+er.getEventId()+".json", eventResponseHandler);
        }
    }

    @Override
    public View makeView() {
        // The layout is inflated with no parent, so its root must itself be a TextView or this
        // cast fails.
        TextView t = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.view_text_for_idle_event, null);
        return t;
    }

    private TextHttpResponseHandler eventResponseHandler = new TextHttpResponseHandler(){

        @Override
        public void onSuccess(int statusCode, Header[] headers, String response) {
            JSONArray jList = JSONUtils.getJSONArray(response);
            // A response that gives no array or an empty array ends here, and no rotation is
            // started.
            if(jList == null || jList.length() == 0){
                return;
            }
            // This loop's own i shadows the field i, so the rotation index is not changed here.
            for (int i=0 ; i<jList.length() ; ++i){
                try {
                    JSONObject object = jList.getJSONObject(i);
                    EventRealtimeWinner erw = new EventRealtimeWinner(object);
                    // Winners whose getP is -1 are left out of the ticker.
                    if(erw.getP() != -1){
                        erwList.add(erw);
                    }
                } catch (JSONException e){
                    if(Constants.Debug){
                        e.printStackTrace();
                    }
                }
            }
            // The destroyed check stops a response that arrives after onDestroy from posting a
            // runnable that would touch torn-down views.
            if(!destroyed && erwList.size() > 0){
                handler = new Handler();
                runnable = new Runnable(){
                    @Override
                    public void run() {
                        // For example, with 3 winners the index runs 0, 1, 2, then 3 % 3 gives 0
                        // again.
                        i = i%erwList.size();
                        mSwitcher.setText(erwList.get(i).getN() + "获得" + erwList.get(i).getP() + "云币");
                        i++;
                        // The runnable reposts itself, so the ticker runs until removeCallbacks is
                        // called.
                        handler.postDelayed(this,2000);
                    }
                };

                handler.postDelayed(runnable, 2000);//每两秒执行一次runnable.
            }
        }

        // A failed request is ignored, and the switcher stays empty.
        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {}
    };

    @Override
    public void onDestroy() {
        destroyed = true;
        // This removes the pending runnable so it is not run again after the fragment is
        // destroyed.
        if(handler != null) handler.removeCallbacks(runnable);
        handler = null;
        super.onDestroy();
    }
}
