/*
 * Binds a mixed list of event rows for a ListView. Each EventsModel is either an EventItem or an
 * EventRealtime summary row, and an EventItem is shown as a two- or three-option bet (type 1), an
 * image vote grid (type 2) or a text vote list (type 3). getView looks up the user's MyEvents
 * record through myEventsDao to choose between open buttons and the user's past choice and result.
 * Bet buttons pass through listener, the yunbi balance check and the shared EventDialog, while
 * vote buttons in the nested adapters call evManager.connect directly. Both paths report back
 * through callbacks that read evManager's last result and call notifyDataSetChanged, which rebinds
 * the visible rows.
 */
package org.melvetor.danmaku.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.evvovo.fungolive.EvvovoApplication;
import org.evvovo.fungolive.R;
import org.evvovo.v3.model.EventRealtime;
import org.evvovo.v3.model.EventsModel;
import org.evvovo.v3.network.EventsVoteManager;
import org.evvovo.v3.view.EventDialog;
import org.evvovo.v3.view.ViewCacheEventType1;
import org.evvovo.v3.view.ViewCacheEventType2;
import org.evvovo.v3.view.ViewCacheEventType3;
import org.evvovo.v3.view.ViewCacheEventType4;
import org.melvetor.danmaku.activity.YunbiActivity;
import org.melvetor.danmaku.db.DBHelper;
import org.melvetor.danmaku.db.EventItem;
import org.melvetor.danmaku.db.MyEvents;
import org.melvetor.danmaku.db.OptionItem;
import org.melvetor.danmaku.helper.AsyncHandlerManager;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.DateUtil;
import org.melvetor.danmaku.helper.JSONUtils;
import org.melvetor.danmaku.helper.PrefsUtils;
import org.melvetor.danmaku.helper.StringUtils;
import org.melvetor.danmaku.helper.Utils;

/**
 * Listview adapter for event
 */

public class EventAdapter extends ArrayAdapter<EventsModel>{

	/**
	 * The same list handed to the ArrayAdapter superclass; getView, getCount, getItem and
	 * getItemViewType all index into it, so it must stay in step with the superclass's view of the
	 * data.
	 */
	private List<EventsModel> items;
	private Activity mActivity;

    //防止玩家短时间内（800ms）多次点击下注的变量
    private long lastClickTime;

    /**
     * One manager serves both bets (through the dialog) and votes (through the nested adapters),
     * and both callbacks read its result object, so each sees the result of the request that
     * finished last.
     */
    private EventsVoteManager evManager;

    private EventDialog dialog;

	/**
	 * Builds the vote manager, the bet dialog, the low-balance prompt and the DAO once per
	 * adapter; betCallback is already non-null when handed to EventDialog because field
	 * initializers run before the constructor body.
	 */
	public EventAdapter(Activity activity, List<EventsModel> list) {
		super(activity, 0, list);
		this.items = list;
		this.mActivity = activity;
	
		evManager = new EventsVoteManager(mActivity);
        dialog = new EventDialog(mActivity, evManager,betCallback);

        //云币不足时拦截，弹框提示玩家去赚云币
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("云币不足").setMessage("亲，要去赚多点云币吗？").setPositiveButton("现在就去", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                MobclickAgent.onEvent(mActivity, "event_bet_show_to_yunbi_yes");
                Intent i = new Intent(mActivity, YunbiActivity.class);
                mActivity.startActivity(i);
            }
        }).setNegativeButton("稍后", null);

        // The prompt is created once and reused by notEnoughYunbi, so repeated low-balance clicks
        // show the same dialog instance.
        gotoYunbi = builder.create();

        //用于查询已投注记录
        try {
            // The DAO is keyed by event id, which lets getView find the user's own bet or vote
            // record for a row with queryForId.
            myEventsDao = OpenHelperManager.getHelper(mActivity, DBHelper.class).getMyEventsDao();
        } catch (SQLException e) {
            if (Constants.Debug) e.printStackTrace();
        }
	}
	


    /**
     * Shared handler for realtime rows and the type-1 bet buttons; it dispatches on the view id
     * and reads its data from the tags that getView sets.
     */
    View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            NBSEventTrace.onClickEvent(view);
            OptionItem oi;

            switch(view.getId()){

                case R.id.realtime_item:
                    // The row's model is stored under the event_support tag key at the end of
                    // getView, separate from the plain tag that holds the view cache.
                    EventRealtime er = (EventRealtime) view.getTag(R.id.event_support);
                    // Rechecks the status because a recycled row keeps the listener it got while
                    // its event was running; for any other status the click does nothing.
                    if(er.getStatus()==1){

                        // tvIds is comma-separated and only the first id is used, e.g. "12,30"
                        // opens the player for 12; a blank string yields an empty array and no
                        // navigation.
                        String[] tv = StringUtils.isBlank(er.getTvIds()) ? new String[0] : er.getTvIds().split(",");
                        if(!StringUtils.isBlank(er.getTvIds())&&tv.length>0) {
                            MobclickAgent.onEvent(mActivity, "event_to_realtime", "互动列表中跳转");
                            Utils.gotoPlayer(mActivity, StringUtils.parseInt(tv[0]),1,"","");
                        }
                    }
                    break;

                case R.id.team1:
                case R.id.team2:
                case R.id.s_team1:
                case R.id.s_team2:

                    // Betting requires Constants.total_money of at least 10; below that the yunbi
                    // prompt appears and the bet dialog is never opened.
                    if (notEnoughYunbi()) return;
                    oi = (OptionItem) view.getTag();
                    // The tag holds the OptionItem that getView bound to this button; the dialog
                    // title is that option's title followed by "获胜" (wins).
                    showBetDialog(view,oi.getTitle()+"获胜");
                    break;

                case R.id.draw:
                case R.id.s_draw:

                    if (notEnoughYunbi()) return;
                    oi = (OptionItem) view.getTag();
                    // On two-option events the draw buttons carry a null tag, so a click on them
                    // opens no dialog.
                    if(oi!=null){
                        showBetDialog(view, "平局");
                    }
                    break;
            }

        }
    };
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

        EventsModel ei = items.get(position);
		View view = convertView;

        // Model 1 is a betting or voting EventItem and model 2 is an EventRealtime. Any other
        // model value returns convertView unchanged, which is null for a new row.
        if(ei.getEventsModel()== 1){

            EventItem em =(EventItem) ei;
            MyEvents me = null;
            try {
                // A null record means the user has not yet bet or voted on this event; that
                // decides between open buttons and result display here and in the nested adapters.
                me = myEventsDao.queryForId(em.getId());
            } catch (SQLException e) {
                if (Constants.Debug) e.printStackTrace();
            }

            if (em.getEventType() == 1) {

                LayoutInflater inflater = mActivity
                        .getLayoutInflater();

                ViewCacheEventType1 cacheType1 ;
                // Casting a recycled view's tag is only valid because ListView passes back views
                // from rows with the same getItemViewType, which is the event type.
                if (convertView == null) {
                    // 第一个类型，1队pk一队，下注胜负平，全部展开
                    view = inflater.inflate(
                            R.layout.event_item_type1, null);
                    cacheType1 = new ViewCacheEventType1(view);
                    view.setTag(cacheType1);
                } else {
                    cacheType1 = (ViewCacheEventType1) view.getTag();
                }

                List<OptionItem> oiList = em.getOptions();

                // With zero or one option none of the fields below are rebound, so a recycled view
                // keeps whatever it showed before.
                if (oiList.size() > 1) {

                    OptionItem oi;
                    cacheType1.getTeam1().setOnClickListener(listener);
                    cacheType1.getTeam2().setOnClickListener(listener);

                    // Option order is fixed: with two options they are team1 and team2; with
                    // three, index 1 is the draw and index 2 is team2, e.g. [A, Draw, B] shows A,
                    // Draw and B left to right.
                    if (oiList.size() < 3) {
                        oi = oiList.get(1);
                        cacheType1.getDraw().setVisibility(View.INVISIBLE);
                        cacheType1.getDraw().setTag(null);
                    } else {
                        oi = oiList.get(2);
                        cacheType1.getDraw().setOnClickListener(listener);
                        // The draw button's tag is the middle option, read back by the listener
                        // and showBetDialog for odds and title.
                        cacheType1.getDraw().setTag(em.getOptions().get(1));
                        cacheType1.getOdds_draw().setText(em.getOptions().get(1).getOdds());
                        cacheType1.getDraw().setVisibility(View.VISIBLE);
                    }

                    // 设置选项
                    cacheType1.getText_team1().setText(oiList.get(0).getTitle());
                    cacheType1.getText_team2().setText(oi.getTitle());

                    // 设置赔率
                    cacheType1.getOdds_team1().setText(oiList.get(0).getOdds());
                    cacheType1.getOdds_team2().setText(oi.getOdds());

                    // 图列
                    ImageLoader.getInstance().displayImage(
                            em.getOptions().get(0).getImgUrl(),
                            cacheType1.getImg_team1(),
                            ((EvvovoApplication) mActivity.getApplication()).optionEvent);
                    ImageLoader.getInstance().displayImage(oi.getImgUrl(),
                            cacheType1.getImg_team2(),
                            ((EvvovoApplication) mActivity.getApplication()).optionEvent);

                    String tv = em.getTitle1();
                    // The end time string is parsed with dateTimeFormat and shown again in the
                    // Chinese date format.
                    String date = DateUtil.dateCnFormat.format(DateUtil
                            .getDateFromFormat(DateUtil.dateTimeFormat,
                                    em.getEndTime()));
                    cacheType1.getText_tv().setText(tv);
                    cacheType1.getText_date().setText(date);

                    cacheType1.getTeam1().setTag(em.getOptions().get(0));
                    cacheType1.getTeam2().setTag(oi);

                    // 未投注
                    if (me == null) {
                        cacheType1.getInfo_bar().setVisibility(View.GONE);
                        cacheType1.getSupport_bar().setVisibility(View.VISIBLE);
                        // Only the support-bar buttons get their listeners here; team1, team2 and
                        // draw were wired above for every row with enough options.
                        cacheType1.getS_team1().setOnClickListener(listener);
                        cacheType1.getS_team2().setOnClickListener(listener);

                        if (oiList.size() > 2) {
                            cacheType1.getS_draw().setOnClickListener(listener);
                            cacheType1.getS_draw().setTag(em.getOptions().get(1));
                        } else {
                            // A null tag on s_draw makes the listener's draw case skip the dialog
                            // even if a recycled view still has a listener on it.
                            cacheType1.getS_draw().setTag(null);
                        }

                        cacheType1.getTeam1().setTag(em.getOptions().get(0));
                        cacheType1.getTeam2().setTag(oi);
                        cacheType1.getS_team1().setTag(em.getOptions().get(0));
                        cacheType1.getS_team2().setTag(oi);

                        // -1 matches none of the slots 1 to 3, so both the winner marks and the
                        // choice marks are hidden.
                        setSign(-1, ViewCacheEventType1.methodNameForWinSign,cacheType1);
                        setSign(-1, ViewCacheEventType1.methodNameForSign,cacheType1);

                    } else {
                        int target;
                        String bet_info = "";
                        // Statuses below 2 show the stake and mark the user's choice:
                        // select_option "1" is slot 1, "2" is slot 2 only when a draw exists, and
                        // anything else falls to slot 3, so "2" on a two-option event marks the
                        // second team.
                        if (me.getStatus() < 2) {
                            bet_info = "已投" + me.getBet_num() + "云币";

                            em.getTvIds();
                            if (me.getSelect_option().equals("1"))
                                target = 1;
                            else if (me.getSelect_option().equals("2") && oiList.size() > 2)
                                target = 2;
                            else
                                target = 3;

                            setSign(-1, ViewCacheEventType1.methodNameForWinSign,cacheType1);
                            setSign(target, ViewCacheEventType1.methodNameForSign,cacheType1);
                        }
                        // Only status 0 with a non-blank result switches the text to a win or
                        // loss; other statuses keep the stake text set above, or the empty string.
                        if (me.getStatus() == 0
                                && !StringUtils.isBlank(em.getResults())) {

                            // Compares the raw option strings, e.g. a choice of "1" against result
                            // "1" shows the gain, while any mismatch shows "^_^ 猜错了" (guessed
                            // wrong).
                            if (me.getSelect_option().equals(em.getResults())) {
                                bet_info = "猜对了，赢得" + me.getGain() + "云币";
                            } else {
                                bet_info = "^_^ 猜错了";
                            }

                            // The winner slot uses the same mapping as the choice; an unmatched
                            // result, such as "3" on a two-option event, leaves target at 0 and
                            // hides every winner mark.
                            target = 0;
                            if (em.getResults().equals("1"))
                                target = 1;
                            else if (em.getResults().equals("2") && oiList.size() > 2)
                                target = 2;
                            else if (em.getResults().equals("3") && oiList.size() > 2
                                    || em.getResults().equals("2") && oiList.size() < 3)
                                target = 3;
                            setSign(target, ViewCacheEventType1.methodNameForWinSign,cacheType1);
                        }

                        cacheType1.getBet_time().setText(DateUtil.dateTimeMinuteFormat.format(me.getEvent_time()));
                        cacheType1.getMy_bet_info().setText(bet_info);
                        cacheType1.getInfo_bar().setVisibility(View.VISIBLE);
                        cacheType1.getSupport_bar().setVisibility(View.GONE);
                    }
                }

            }
            else if (em.getEventType() == 2) {

                LayoutInflater inflater = mActivity.getLayoutInflater();
                ViewCacheEventType2 cacheType2 ;

                if (convertView == null) {
                    // 第二个类型，只有图文选项，投票，赔率
                    view = inflater.inflate(R.layout.event_item_type2, null);
                    cacheType2 = new ViewCacheEventType2(view);
                    view.setTag(cacheType2);

                } else {
                    cacheType2 =  (ViewCacheEventType2) view.getTag();
                }

                List<OptionItem> eventsDetailsList = new ArrayList<>(em.getOptions());
                // A fresh nested adapter is built on every bind with a copy of the options plus
                // this row's event id and MyEvents record, so its buttons and results always match
                // the row being shown.
                EventType2Adapter et2Adapter = new EventType2Adapter(mActivity, eventsDetailsList, em.getId(),me);
                cacheType2.getOption_item_grid().setAdapter(et2Adapter);
                cacheType2.getTitle1().setText(em.getTitle1());
                cacheType2.getTitle2().setText(em.getTitle2());

            }

            else if (em.getEventType() == 3) {

                LayoutInflater inflater = mActivity.getLayoutInflater();
                ViewCacheEventType3 cacheType3;

                if (convertView == null) {
                    // 第3个类型，只有文字选项
                    view = inflater.inflate(R.layout.event_item_type3, null);
                    cacheType3 = new ViewCacheEventType3(view);
                    view.setTag(cacheType3);

                } else {
                    cacheType3 = (ViewCacheEventType3) view.getTag();
                }

                List<OptionItem> eventsDetailsList = new ArrayList<>(em.getOptions());
                // Same pattern as type 2: a new list adapter per bind, carrying the event id and
                // the user's record for this row.
                EventType3Adapter et3Adapter = new EventType3Adapter(mActivity, eventsDetailsList, em.getId(),me);
                cacheType3.getOption_item_list().setAdapter(et3Adapter);
                cacheType3.getTitle1().setText(em.getTitle1());

            }
            else {
                LayoutInflater inflater = mActivity.getLayoutInflater();
                // Unknown event types inflate a placeholder layout on every bind without reusing
                // convertView.
                view = inflater.inflate(R.layout.list_channel_item_null, null);
            }

        }
        else if(ei.getEventsModel()== 2){
            EventRealtime er = (EventRealtime) ei;

            LayoutInflater inflater = mActivity.getLayoutInflater();

            ViewCacheEventType4 cacheType4 ;

            if(convertView==null){
                view = inflater.inflate(R.layout.event_realtime_item,null);
                cacheType4 = new ViewCacheEventType4(view);
                view.setTag(cacheType4);
            }
            else cacheType4 = (ViewCacheEventType4) view.getTag();

            cacheType4.getTitle1().setText(er.getTitle());
            // The start time string is parsed with dateTimeFormat and displayed in the Chinese
            // date format, like the type-1 end time.
            String title2 = DateUtil.dateCnFormat.format(DateUtil.getDateFromFormat(DateUtil.dateTimeFormat, er.getStartTime()));
            cacheType4.getTitle2().setText(title2);
            ImageLoader.getInstance().displayImage(ei.getPic1(),cacheType4.getImg(),((EvvovoApplication)mActivity.getApplication()).optionEvent);

            String involve;
            // 进行中
            if(er.getStatus()==1) {

                // Only running events get the row-level listener; the text reads as "N people
                // guessing now" instead of the finished "N took part".
                view.setOnClickListener(listener);
                involve = er.getNum1() + "人正在竞猜";
                cacheType4.getEvent_reserve_box().setVisibility(View.VISIBLE);
                cacheType4.getDivider().setVisibility(View.VISIBLE);
            }
            else {
                involve = "参与竞猜"+er.getNum1()+"人";
                cacheType4.getEvent_reserve_box().setVisibility(View.GONE);
                cacheType4.getDivider().setVisibility(View.GONE);
            }

            // 存在中奖／猜对
            if (er.getBidCount()<=0 && er.getGainCount()<=0){
                cacheType4.getDivider_h().setVisibility(View.GONE);
                cacheType4.getEvent_result_box().setVisibility(View.GONE);

            }
            else{
                cacheType4.getDivider_h().setVisibility(View.VISIBLE);
                cacheType4.getEvent_result_box().setVisibility(View.VISIBLE);

                // Shows the bid count, falling back to the gain count when the bid count is 0: bid
                // 0 and gain 3 show "3", bid 2 and gain 5 show "2".
                cacheType4.getGain_count().setText(""+(er.getBidCount() == 0 ? er.getGainCount() : er.getBidCount()));
                cacheType4.getGain().setText(""+er.getGain());
                cacheType4.getPoints().setText(""+er.getPoints());
            }

            cacheType4.getInvolve_num().setText(involve);

        }

        // Every bound row stores its model under this key; the listener's realtime case and
        // showBetDialog's grandparent lookup depend on it.
        view.setTag(R.id.event_support, ei);
		return view;
	}

    /**
     * Shows at most one of three views in a group: slot i's getter name is arr.get(i), and only
     * the slot equal to target is made visible, so -1 or 0 hides all three.
     */
    private void setSign(int target,SparseArray<String> arr, ViewCacheEventType1 cacheType1){
        // 设置需要显示的
        for (int i = 1; i <= 3; i++) {
            try {
                // getDeclaredMethod finds only methods declared on the cache class itself; the
                // named no-arg getter returns that slot's view.
                java.lang.reflect.Method method = cacheType1.getClass().getDeclaredMethod(arr.get(i));
                View v = (View) method.invoke(cacheType1);
                if (target == i) {
                    v.setVisibility(View.VISIBLE);
                } else {
                    v.setVisibility(View.GONE);
                }
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e){
                e.printStackTrace();
            } catch (InvocationTargetException e){
                e.printStackTrace();
            }
        }
    }


    /**
     * Grid adapter for the image options of one type-2 event; it shows vote buttons when the user
     * has no record and vote counts with the user's pick otherwise.
     */
    class EventType2Adapter extends BaseAdapter implements View.OnClickListener{
        List<OptionItem> list;
        Context context;
        long eventId;
        MyEvents me;


        public EventType2Adapter(Context mContext,
                                 List<OptionItem> list,long eventId,MyEvents me ) {
            super();
            this.list = list;
            this.context = mContext;
            this.eventId = eventId;
            this.me = me;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions serve as ids because the options list is fixed for the life of this
            // adapter.
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {

            LayoutInflater flater = mActivity.getLayoutInflater();
            TextView vTitle;
            View support;
            TextView supportRs;
            TextView vRsPercent;

            // Only null views are inflated; recycled ones have all of their fields rebound below.
            if (view == null) {
                view = flater.inflate(R.layout.event_grid_type_item, null);
            }
            OptionItem oi = list.get(position);
            vTitle = (TextView) view.findViewById(R.id.text_name);
            vTitle.setText(oi.getTitle());

            ImageView vImg = (ImageView) view.findViewById(R.id.img);

            ImageLoader.getInstance().displayImage(oi.getImgUrl(), vImg,
                    ((EvvovoApplication)mActivity.getApplication()).optionEvent);


            supportRs = (TextView) view.findViewById(R.id.support_result);
            vRsPercent = (TextView) view.findViewById(R.id.support_result_percent);
            supportRs.setText(oi.getNum1() + "票");
            vRsPercent.setText(oi.getPercent() + "%");
            support = view.findViewById(R.id.event_support);

            // 未参与
            if(me==null){
                // The option rides on the button's tag so onClick knows which option id to send.
                support.setTag(oi);
                support.setOnClickListener(this);
                vTitle.setVisibility(View.VISIBLE);
                supportRs.setVisibility(View.GONE);
                vRsPercent.setVisibility(View.GONE);
                support.setVisibility(View.VISIBLE);

            }
            else{
                vTitle.setVisibility(View.GONE);
                supportRs.setVisibility(View.VISIBLE);
                vRsPercent.setVisibility(View.VISIBLE);

                // select_option holds the chosen option id as a string, so only the option whose
                // id matches, e.g. "57" for id 57, shows the sign.
                int i =me.getSelect_option().equals(String.valueOf(oi.getId())) ? View.VISIBLE :View.GONE;
                view.findViewById(R.id.support_sign).setVisibility(i);
                support.setVisibility(View.GONE);
            }


            return view;
        }

        @Override
        public void onClick(View view) {
            NBSEventTrace.onClickEvent(view);
            OptionItem oi ;
            switch(view.getId()){
                case R.id.event_support:

                    // Login is checked first; a logged-out user gets an analytics event and the
                    // login prompt, and no request is sent.
                    if(Utils.isLogin(PrefsUtils.getPrefs(mActivity))){
                        oi = (OptionItem)view.getTag();
                        // checkLastClick drops a repeat click within 800 ms of the last accepted
                        // one; the option id is sent as a string with 0 as the third argument.
                        if(!checkLastClick()){
                            evManager.connect(eventId, ""+oi.getId(),0,voteCallback);
                        }

                    }
                    else{
                        MobclickAgent.onEvent(context, "event_tips_to_login","参与图片投票时");
                        Utils.login(mActivity, "登录后才能参与互动哦！");
                    }

                    break;
            }

        }

    }
    /**
     * List adapter for the text options of one type-3 event, with the same open-versus-result
     * split as the grid adapter and a bar chart of the percentages.
     */
    class EventType3Adapter extends BaseAdapter implements View.OnClickListener{
        List<OptionItem> list;
        Context context;
        long eventId;
        MyEvents me;


        public EventType3Adapter(Context mContext, List<OptionItem> list,
                                 long eventId, MyEvents me) {
            super();
            this.list = list;
            this.context = mContext;
            this.eventId = eventId;
            this.me = me;
        }

        @Override
        public int getCount() {

            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public View getView(int position, View view, ViewGroup parent) {

            LayoutInflater flater = mActivity.getLayoutInflater();
            TextView vTitle;
            View support;
            TextView supportRs;
            TextView vRsPercent;
            ProgressBar vPb;

            if (view == null) {
                view = flater.inflate(R.layout.event_list_type_item, null);

            }
            OptionItem oi = list.get(position);
            vTitle = (TextView) view.findViewById(R.id.name);
            vTitle.setText(oi.getTitle());

            support = view.findViewById(R.id.event_support);
            // 未参与
            if(me==null){
                // As in the grid adapter, the tag carries the option to onClick.
                support.setTag(oi);
                support.setOnClickListener(this);
                support.setVisibility(View.VISIBLE);

            }
            // 已参与
            else{
                int i =me.getSelect_option().equals(String.valueOf(oi.getId())) ? View.VISIBLE :View.GONE;
                view.findViewById(R.id.support_sign).setVisibility(i);
                support.setVisibility(View.GONE);
                supportRs =(TextView) view.findViewById(R.id.support_result);
                vRsPercent = (TextView) view.findViewById(R.id.support_result_percent);
                supportRs.setText(oi.getNum1()+"票");
                vRsPercent.setText(oi.getPercent()+"%");
                vPb = (ProgressBar)view.findViewById(R.id.bar_chart);
                // The bar's progress is the option's percentage, the same number shown in the
                // percent text.
                vPb.setProgress(oi.getPercent());
                vPb.setVisibility(View.VISIBLE);
                view.findViewById(R.id.result_box).setVisibility(View.VISIBLE);

            }

            return view;
        }

        @Override
        public void onClick(View view) {
            NBSEventTrace.onClickEvent(view);
            OptionItem oi ;
            switch(view.getId()){
                case R.id.event_support:
                    if(Utils.isLogin(PrefsUtils.getPrefs(mActivity))){
                        oi = (OptionItem)view.getTag();
                        if(!checkLastClick()){
                            // Same request as the grid adapter, and both share the outer
                            // lastClickTime, so the 800 ms window spans both kinds of vote list.
                            evManager.connect(eventId, ""+oi.getId(),0,voteCallback);
                        }

                    }
                    else{
                        MobclickAgent.onEvent(context, "event_tips_to_login","参与文字投票时");
                        Utils.login(mActivity, "登录后才能参与互动哦！");

                    }

                    break;
            }

        }


    }
	@Override
	public int getItemViewType(int position) {
        // ListView requires view types from 0 to getViewTypeCount() - 1, so event types must fall
        // between 0 and 4 for recycling to work.
        return items.get(position).getEventType();
	}

    // 根据evenType分
	@Override
	public int getViewTypeCount() {
		// One slot per possible event type value, matching the range that getItemViewType returns.
		return 5;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public EventsModel getItem(int position) {
		return items.get(position);
	}

    /**
     * Built in the constructor and shown by notEnoughYunbi.
     */
    AlertDialog gotoYunbi;
    /**
     * Returns true, after showing the prompt and logging an analytics event, when the balance is
     * below 10; callers then return without opening the bet dialog.
     */
    private boolean notEnoughYunbi() {
          boolean notEnough = false;
          if (Constants.total_money < 10) {
            gotoYunbi.show();
            notEnough = true;
            MobclickAgent.onEvent(mActivity, "events_bet_show", "弹出云币不足");
          }
          return notEnough;
    }

    private void showBetDialog(View v,String title){
        OptionItem oi = (OptionItem)v.getTag();
        MobclickAgent.onEvent(mActivity, "events_bet_show", "弹出下注框");
        // The event is read from the button's grandparent, the row root tagged in getView, so the
        // button must sit exactly two levels below the row; the odds string is parsed to a float
        // for the dialog.
        dialog.show(StringUtils.parseFloat(oi.getOdds()),oi,(EventItem) ((View) v.getParent().getParent()).getTag(R.id.event_support),title);
    }

    //投票后的回调
    AsyncHandlerManager.Callback voteCallback = new AsyncHandlerManager.Callback() {
        @Override
        public void call() {
            // error_code defaults to 0 here, so a missing code counts as failure and no toast is
            // shown.
            final int code = JSONUtils.getInt(evManager.getResultObject(), "error_code", 0);
            if(code==1){
                Toast.makeText(mActivity, "支持成功", Toast.LENGTH_SHORT).show();
            }
            // Rebinding makes getView run again for the visible rows, re-reading each MyEvents
            // record and rebuilding the nested adapters.
            notifyDataSetChanged();
        }
    };

    //下注后的回调
    AsyncHandlerManager.Callback betCallback = new AsyncHandlerManager.Callback() {
        @Override
        public void call() {
            // Unlike the vote callback, the default here is 1, so a missing error_code is treated
            // as a successful bet.
            final int code = JSONUtils.getInt(evManager.getResultObject(), "error_code", 1);
            if (code == 1) {
                dialog.showBetAfter();
            }
            // The connecting state is reset whatever the code, so the dialog can take a new bet
            // even after a failure.
            dialog.resetConnecting();
            notifyDataSetChanged();
        }
    };

    /**
     * Returns true for a click that should be ignored; only accepted clicks move lastClickTime, so
     * the window counts from the last accepted click.
     */
    private boolean checkLastClick(){


        long time=System.currentTimeMillis();
        long deta = time - lastClickTime;
        // e.g. accepted at 1000 ms, a click at 1500 (delta 500) is dropped and one at 1900 (delta
        // 900) is accepted; with the initial value 0, or a zero or negative delta, the click is
        // accepted.
        if (0 < deta &&  deta< 800) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * Assigned in the constructor and queried in getView with each EventItem's id.
     */
    Dao<MyEvents, Long> myEventsDao;




}
