/*
 * Turns JSON program data into three in-memory lists and builds the sections of a program screen
 * from them. jsonArrToList fills the hot list (type 1) or the recommended list (type 2), sending
 * type-2 items not dated today into per-weekday buckets. eventsArrToList fills an events list from
 * realtime data and stored-event checks. renderView then adds, in order, the hot grid, the events
 * list, the recommended grid and a weekly section to the holder's container. The adapters must be
 * created through their getters before renderView, because it notifies them directly. Weekly rows
 * carry tags that ReserveClickAction reads to reserve or cancel a program.
 */
package org.evvovo.v3.view;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.Header;
import org.evvovo.fungolive.R;
import org.evvovo.v3.model.EventRealtime;
import org.evvovo.v3.model.EventsModel;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.melvetor.danmaku.adapter.ProgramEventsListAdapter;
import org.melvetor.danmaku.adapter.ProgramGridItemAdapter;
import org.melvetor.danmaku.db.DBHelper;
import org.melvetor.danmaku.db.EventItem;
import org.melvetor.danmaku.db.MyEvents;
import org.melvetor.danmaku.db.OrderItem;
import org.melvetor.danmaku.helper.CommonCache;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.DateUtil;
import org.melvetor.danmaku.helper.JSONUtils;
import org.melvetor.danmaku.helper.PostClientWithCookie;
import org.melvetor.danmaku.helper.StringUtils;
import org.melvetor.danmaku.helper.Utils;

public class ViewMaker {
    /**
     * These three lists are only cleared and refilled in place, never reassigned. The list objects
     * handed to the adapters and returned by the getters therefore stay the ones that get
     * refilled.
     */
    private List<Map<String,Object>> gridHotList=new ArrayList<Map<String, Object>>();
    private List<Map<String,Object>> gridRecList=new ArrayList<Map<String, Object>>();
    private List<EventsModel> eventsList=new ArrayList<EventsModel>();

    /**
     * Section titles keyed by list type; buildGridView reads the entry for 1 or 2.
     */
    private static final SparseArray<String> sessionTitles=new SparseArray<String>();

    /**
     * Internal keys of each item map; the two tag maps below translate them into the JSON field
     * names of each feed.
     */
    public static final String
            TV_ID="tv_id",
    TV_NAME="tv_name",
    PROGRAM_NAME="program_name",
    START_TIME="start_time",
    END_TIME="end_time",
    PERCENT="percent",
    WATCH_COUNT="watch_count",
    SCREENSHOT="screenshot",
    TRAILER_ID="trailer_id",
    APPOINTMENT="appointment_nubmer",
    TAGS="tag",
    INFO="info";

    private BaseAdapter gridRecAdapter,gridHotAdapter,eventsListAdapter;

    /**
     * Used for type 1. It maps each internal key to the JSON field read from the item, e.g.
     * PROGRAM_NAME is read from epg_title and SCREENSHOT from frameurl.
     */
    public static Map<String,String> gridDataTagMap=new HashMap<String,String>();
    /**
     * Used for type 2 and any type other than 1. Only this map carries TRAILER_ID, APPOINTMENT,
     * TAGS and INFO, which the weekly rows and the click handler read.
     */
    public static Map<String,String> trailerDataTagMap=new HashMap<String,String>();

    static {
        sessionTitles.put(1,"热播节目");
        sessionTitles.put(2,"今日推荐");

        gridDataTagMap.put(TV_ID,TV_ID);
        gridDataTagMap.put(TV_NAME,TV_NAME);
        gridDataTagMap.put(PROGRAM_NAME,"epg_title");
        gridDataTagMap.put(PERCENT,PERCENT);
        gridDataTagMap.put(START_TIME,START_TIME);
        gridDataTagMap.put(END_TIME,END_TIME);
        gridDataTagMap.put(SCREENSHOT,"frameurl");
        gridDataTagMap.put(WATCH_COUNT,"watch_num");


        trailerDataTagMap.put(TRAILER_ID,"id");
        trailerDataTagMap.put(TV_ID,"tvId");
        trailerDataTagMap.put(TV_NAME,"tvName");
        trailerDataTagMap.put(PROGRAM_NAME,"title");
        trailerDataTagMap.put(START_TIME,"startTime");
        trailerDataTagMap.put(END_TIME,"endTime");
        trailerDataTagMap.put(SCREENSHOT,"image");
        trailerDataTagMap.put(APPOINTMENT,"appointment_nubmer");
        trailerDataTagMap.put(TAGS,"tag");
        trailerDataTagMap.put(INFO,"info");
    }

    public SparseArray<List<Map<String,Object>>> getWeekList() {
        return weekList;
    }

    //周播节目列表
    SparseArray<List<Map<String,Object>>> weekList=new SparseArray<List<Map<String, Object>>>();

    /**
     * Keeps week keys in the order their first item appeared, so buildTrailer lists days in feed
     * order; a repeated day adds no second key.
     */
    Set<Integer> weekSet=new LinkedHashSet<Integer>();

    /**
     * Rebuilds one list from the feed. Every tag-map field is copied into a fresh map, with "-1"
     * passed as the default to JSONUtils. Type 1 keeps at most 6 items and other types at most 4,
     * then the result is cut to an even size. Example, type 2 with five items, three dated today
     * and two on other days: the three today items fill the grid, the other two go to weekList,
     * and since 3 is odd the grid drops to 2.
     */
    public void jsonArrToList(int type,JSONArray itemsArray){
        // A null array leaves all previous lists untouched, because the clears below are never
        // reached.
        if(itemsArray==null)
            return;
        Map<String,String> tagMap;
        List<Map<String,Object>> gridList;
        int listSize=6;
        if(type==1){
            tagMap=gridDataTagMap;
            gridList=gridHotList;
        }else{
            tagMap=trailerDataTagMap;
            gridList=gridRecList;
            listSize=4;
        }

        gridList.clear();
        // Only type 2 fills weekList, so the weekly buckets survive a type-1 refill.
        if(type==2){
            weekList.clear();
            weekSet.clear();
        }

        // Taken once, so every item is compared against the same current day.
        Date now=new Date();
        // Reset for each item, so only items that are not for today are routed into weekList.
        boolean isGrid=true;
        for(int i=0;i<itemsArray.length();i++){
            isGrid=true;
            Map<String,Object> temp=new HashMap<String, Object>();
            try {
                JSONObject obj = itemsArray.getJSONObject(i);
                // Stays 0 for items that end up in the grid; it is only read when isGrid is false.
                int week=0;
                for(Map.Entry<String,String> entry:tagMap.entrySet()){
                    temp.put(entry.getKey(),JSONUtils.getObject(obj,entry.getValue(),"-1"));
                    if(type==2&&entry.getKey().equals(START_TIME)){
                        // START_TIME holds seconds. Multiplying by 1000 gives the milliseconds
                        // Date expects, e.g. 1500000000 becomes 1500000000000.
                        Long st= StringUtils.parseLong(temp.get(START_TIME).toString())*1000L;
                        Date date=new Date(st);
                        Utils.Logging(DateUtil.dateCnFormat.format(date)+" "+DateUtil.isSameDay(now, date));
                        // Only type 2 can route an item away from the grid; type-1 items always
                        // count as today's.
                        if(!DateUtil.isSameDay(now, date)){
                            isGrid=false;
                            week=DateUtil.getWeek(date);
                        }
                    }
                }
                if(isGrid){
                    // Items past the cap are dropped, not moved to weekList.
                    if(gridList.size()<listSize)
                        gridList.add(temp);
                }else{
                    List<Map<String,Object>> list=weekList.get(week);
                    if(list==null){
                        list=new ArrayList<Map<String, Object>>();
                        weekList.put(week,list);
                    }
                    weekSet.add(week);
                    list.add(temp);
                }
            } catch (JSONException e) {
                if(Constants.Debug)
                    e.printStackTrace();
            }
        }
        // Keeps the grid at an even count, e.g. 5 hot items become 4 and 1 becomes 0.
        if(gridList.size()%2==1)
            gridList.remove(gridList.size()-1);
    }

    //直播列表提取数据
    public static void eventsArrToList(List<EventsModel> eventsList,JSONArray itemsArray,JSONArray realtimeArray,Dao<MyEvents, Long> myEventsDao){
        // Only itemsArray is checked. A null here returns before the list is cleared, so the
        // previous events stay.
        if(itemsArray==null)
            return;
        eventsList.clear();

        for(int i=0;i<realtimeArray.length();i++){
            // Three realtime entries end the method without reading itemsArray at all.
            if(eventsList.size()>=3)
                return;
            try {
                JSONObject obj = realtimeArray.getJSONObject(i);
                EventRealtime er=new EventRealtime(obj);
                eventsList.add(er);
            } catch (JSONException e) {
                if(Constants.Debug)
                    e.printStackTrace();
            }
        }

        for(int i=0;i<itemsArray.length()&&eventsList.size()<3;i++){
            try {
                JSONObject obj = itemsArray.getJSONObject(i);
                EventItem ei=new EventItem(obj);
                // An existing MyEvents row for this id keeps the item out. A SQLException or
                // JSONException skips only that item.
                MyEvents me=myEventsDao.queryForId(ei.getId());
                if(me==null){

                    eventsList.add(ei);
                }
            } catch (JSONException e) {
                if(Constants.Debug)
                    e.printStackTrace();
            } catch (SQLException e) {
                if(Constants.Debug)
                    e.printStackTrace();
            }
        }

    }

    /**
     * One shared params object serves every session title. Its margins are in pixels: 15 left, 10
     * top, 0 right, 20 bottom.
     */
    public static LinearLayout.LayoutParams lp;
    static{
        lp=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(15,10,0,20);
    }
    //周播视图(需要添加章节标题)
    public View buildTrailer(LinearLayout view,Context context,LayoutInflater inflate){
        if(weekSet.size()>0){
            // One listener instance is shared by all rows; it tells the rows apart by their tags.
            ReserveClickAction listener=new ReserveClickAction(context);
            LinearLayout bgView=(LinearLayout)inflate.inflate(R.layout.background_white_layout,null);

            bgView.addView(getSessionTitle(context,"每周节目",context.getResources().getColor(R.color.orange)));
            try {
                Dao<OrderItem, Integer> reserveDao=((DBHelper)OpenHelperManager.getHelper(context, DBHelper.class)).getOrderItemDao();
                for(Integer key:weekSet){
                    // The week key is also used as an index into DateUtil.weekFormat1 for the day
                    // label, so it must lie within that array's range.
                    RelativeLayout sessionTitleView=(RelativeLayout)inflate.inflate(R.layout.view_daily_session_title,null);
                    ((TextView)sessionTitleView.findViewById(R.id.daily_session_title)).setText(DateUtil.weekFormat1[key]);
                    bgView.addView(sessionTitleView);

                    List<Map<String,Object>> programs=weekList.get(key);
                    for(int i=0;i<programs.size();i++){
                        RelativeLayout programView=(RelativeLayout)inflate.inflate(R.layout.view_daily_program,null);
                        ((TextView)programView.findViewById(R.id.program_name)).setText(programs.get(i).get(PROGRAM_NAME).toString());
                        ((TextView)programView.findViewById(R.id.tv_name)).setText(programs.get(i).get(TV_NAME).toString());
                        TextView appointmentView=((TextView)programView.findViewById(R.id.appointment));
                        appointmentView.setText(programs.get(i).get(APPOINTMENT).toString());

                        ((TextView)programView.findViewById(R.id.show_time)).setText(DateUtil.simpleTime.format((Integer)programs.get(i).get(START_TIME)*1000L));
                        // These two tags locate the row's map later: the day key and the index
                        // within weekList.get(key). ReserveClickAction reads weekList through them
                        // when the row is clicked.
                        programView.setTag(R.id.daily_session_title,key);
                        programView.setTag(R.id.appointment,i);

                        // A stored OrderItem whose data1 column equals this program's TRAILER_ID
                        // marks the row as reserved. That item's data1 then becomes the row's
                        // reservation tag.
                        List<OrderItem> orders=reserveDao.queryForEq("data1",programs.get(i).get(TRAILER_ID));
                        if(orders!=null&&orders.size()>0){
                            setReserveOn(programView,appointmentView,context,orders.get(0).getData1());
                        }
                        programView.setOnClickListener(listener);
                        bgView.addView(programView);
                    }

                    RelativeLayout spaceView=(RelativeLayout)inflate.inflate(R.layout.view_daily_session_space,null);
                    bgView.addView(spaceView);
                }
                view.addView(bgView);
            } catch (SQLException e) {
                if(Constants.Debug)
                    e.printStackTrace();
            }
        }
        return view;
    }

    /**
     * Every title shares lp, so all titles get the same margins. setTextAppearance runs after
     * setTextColor, so a text color defined in the session_title style would replace the color
     * passed in.
     */
    public static View getSessionTitle(Context context,String text,int color){
        TextView title=new TextView(context);
        title.setText(text);
        title.setTextColor(color);
        title.setTextAppearance(context, R.style.session_title);
        title.setLayoutParams(lp);
        return title;
    }

    //热播和今日推荐视图
    private void buildGridView(Context context,int type,LayoutInflater inflate,ProgramFrViewHolder holder,BaseAdapter bAdapter){
        if(getListFromType(type).size()>0){
            LinearLayout bgView=(LinearLayout)inflate.inflate(R.layout.background_white_layout,null);
            bgView.addView(getSessionTitle(context,sessionTitles.get(type),context.getResources().getColor(R.color.orange)));
            bgView.addView(holder.getGridViewFromType(type));
            holder.getLview().addView(bgView);
            bAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Unlike the grids, the events list is added even when eventsList is empty. eventsListAdapter
     * must already exist through getEventsListAdapter.
     */
    private void buildEventsView(Context context,LayoutInflater inflate,ProgramFrViewHolder holder){
        holder.getLview().addView(holder.getEventsListView());
        eventsListAdapter.notifyDataSetChanged();
    }

    /**
     * The call order fixes the vertical order inside the holder's container: hot grid, events
     * list, recommended grid, weekly section.
     */
    public void renderView(Context context,ProgramFrViewHolder holder,LayoutInflater inflate){
        buildGridView(context,1,inflate,holder,gridHotAdapter);
        buildEventsView(context,inflate,holder);
        buildGridView(context, 2, inflate, holder, gridRecAdapter);
        buildTrailer(holder.getLview(),context,inflate);
    }

    /**
     * Type 1 picks the hot list and any other value picks the recommended list, matching
     * ProgramFrViewHolder.getGridViewFromType.
     */
    public List<Map<String,Object>> getListFromType(int type){
        return type==1?gridHotList:gridRecList;
    }

    //预约的监听器
    class ReserveClickAction implements View.OnClickListener{

        Context context;

        public ReserveClickAction(Context context) {
            this.context = context;
        }

        @Override
        public void onClick(final View v) {
            Integer key=(Integer)v.getTag(R.id.daily_session_title);
            Integer location=(Integer)v.getTag(R.id.appointment);
            // setReserveOn sets the reservation tag and setReserveOff clears it, so null means the
            // row is currently shown as not reserved.
            Integer reserveId=(Integer)v.getTag(R.id.reservation);
            final TextView tv=(TextView) v.findViewById(R.id.appointment);
            if(reserveId==null){
                Map<String,Object> weekItem=weekList.get(key).get(location);
                // Converts seconds to milliseconds, then formats the time to the minute for the
                // OrderItem.
                Long st=((Integer)weekItem.get(START_TIME)).longValue()*1000L;
                OrderItem orderItem= new OrderItem((Integer)weekItem.get(TV_ID),DateUtil.dateTimeMinuteFormat.format(new Date(st)),weekItem.get(TV_NAME).toString(),weekItem.get(PROGRAM_NAME).toString(), 1);
                orderItem.setData1((Integer)weekItem.get(TRAILER_ID));
                Utils.reserveProgram(context, orderItem);

                // The server request is made only for ids not yet in CommonCache.reserveSet;
                // setReserveOn below adds the id.
                if(!CommonCache.reserveSet.contains(orderItem.getData1())){
                    RequestParams params = new RequestParams("programId", Integer.valueOf(orderItem.getData1()));
                    // With no stored user serial id, the literal string "null" is sent as uid.
                    String uid = context.getSharedPreferences(Constants.SHAREPREFERENCE_NAME,
                            0).getString("userserialid", "null");
                    params.put("uid", uid);
                    PostClientWithCookie.probeGet("add_program_appointment", params, new TextHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String content) {
                            try {
                                JSONObject obj = new JSONObject(content);
                                // The count is shown only when error_code is 1. Other codes, parse
                                // errors and onFailure all leave the text as it was.
                                if (obj.getInt("error_code") == 1) {
                                    tv.setText(""+obj.getInt("appointmentNumber"));
                                }
                            } catch (JSONException e) {
                                if (Constants.Debug)
                                    e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                        }
                    }, context.getApplicationContext());
                }
                // The row switches to reserved and the toast appears right away, without waiting
                // for the server reply.
                setReserveOn(v,tv,context,orderItem.getData1());
                Toast.makeText(context, "预约成功", Toast.LENGTH_SHORT).show();
            }else{
                // reserveId here is the trailer id that setReserveOn stored as the tag.
                Utils.reserveCancel(context,reserveId);
                setReserveOff(v,tv,context);
                Toast.makeText(context,"已取消预约",Toast.LENGTH_SHORT).show();
            }
        }
    }



    /**
     * Stores reserveId as the row's reservation tag, which the next click passes to
     * Utils.reserveCancel, and records it in the shared reserveSet.
     */
    private void setReserveOn(View v,TextView tv,Context context,Integer reserveId){
        ((ImageView) v.findViewById(R.id.reservation)).setImageResource(R.drawable.v3_trailer_on);
        tv.setTextColor(context.getResources().getColor(R.color.tab_main_text_2));
        v.setTag(R.id.reservation,reserveId);
        CommonCache.reserveSet.add(reserveId);
    }

    /**
     * Clearing the tag makes the next click reserve again; reserveSet is left as it is.
     */
    private void setReserveOff(View v,TextView tv,Context context){
        ((ImageView) v.findViewById(R.id.reservation)).setImageResource(R.drawable.v3_trailer_off);
        tv.setTextColor(context.getResources().getColor(R.color.tab_main_text_1));
        v.setTag(R.id.reservation,null);
    }

    /**
     * Created once and bound to gridHotList. The context from the first call is kept and later
     * contexts are ignored, as in the two getters below.
     */
    public BaseAdapter getGridHotAdapter(Context context){
        if(gridHotAdapter==null){
            gridHotAdapter=new ProgramGridItemAdapter(context,gridHotList);
        }
        return gridHotAdapter;
    }

    public BaseAdapter getGridRecAdapter(Context context){
        if(gridRecAdapter==null){
            gridRecAdapter =new ProgramGridItemAdapter(context,gridRecList);
        }
        return gridRecAdapter;
    }

    public BaseAdapter getEventsListAdapter(Context context){
        if(eventsListAdapter==null){
            eventsListAdapter=new ProgramEventsListAdapter(context,eventsList);
        }
        return eventsListAdapter;
    }

    public List<Map<String,Object>> getGridHotList() {
        return gridHotList;
    }

    public List<Map<String,Object>> getGridRecList() {
        return gridRecList;
    }

    public List<EventsModel> getEventsList() {
        return eventsList;
    }
}
