/*
 * Shows one upcoming TV program, passed in through the intent's data map, and lets the user
 * reserve it or cancel the reservation. onCreate fills the texts and screenshot from the map, then
 * checks the local order table for a reservation matching trailer_id and stores its id as the
 * reserve box's tag. ReserveClickAction reads that tag: a null tag means not reserved, so a click
 * creates a local reservation, and an Integer tag means reserved, so a click cancels it. A search
 * button opens a web search for the program name in MoreActivity.
 */
package org.evvovo.v3.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.evvovo.fungolive.EvvovoApplication;
import org.evvovo.fungolive.R;
import org.json.JSONException;
import org.json.JSONObject;
import org.melvetor.danmaku.activity.MoreActivity;
import org.melvetor.danmaku.db.DBHelper;
import org.melvetor.danmaku.db.EPGItem;
import org.melvetor.danmaku.db.OrderItem;
import org.melvetor.danmaku.helper.CommonCache;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.DateUtil;
import org.melvetor.danmaku.helper.PostClientWithCookie;
import org.melvetor.danmaku.helper.PrefsUtils;
import org.melvetor.danmaku.helper.Utils;
import org.melvetor.danmaku.swipeback.app.SwipeBackActivity;

public class TodayRecActivity extends SwipeBackActivity implements View.OnClickListener {
	@InjectView(R.id.back_button)
	View vBackBtn;

	@InjectView(R.id.program_name)
	TextView tProgramName;

	@InjectView(R.id.tv_name)
	TextView tTvName;
	
	@InjectView(R.id.show_time)
	TextView tShowTime;
	
	@InjectView(R.id.appointment)
	TextView tAppointment;
	
	@InjectView(R.id.desc)
	TextView tDesc;
	
	@InjectView(R.id.pic)
	ImageView vPic;

	@InjectView(R.id.reserve_box)
	View vReserveBox;
	
	@InjectView(R.id.reservation)
	ImageView vReservation;
	
	@InjectView(R.id.baidu_search)
	View vBdSearch;
	
	@InjectView(R.id.relative_video)
	View vRelativeVideo;
	
	int tvid;
	SharedPreferences prefs ;

	List<EPGItem> itemBeans = new ArrayList<EPGItem>();
	List<EPGItem> itemBeansClone = new ArrayList<EPGItem>();
	Map<String, Object> data; 
	Date st;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature has to come before setContentView, and the custom title layout is
		// set only after the content view.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_today_recommend);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.today_rec_titlebar);
		// Must follow setContentView so that the annotated fields can be found.
		ButterKnife.inject(this);
		prefs = PrefsUtils.getPrefs(this);
		
		((ImageButton) findViewById(R.id.back_button)).setOnClickListener(this);
		
		Intent intent = getIntent();
		// Expects a serializable map in the extras. A missing tv_id, start_time or text key throws
		// here, from unboxing or from toString.
		data = (Map<String, Object>) intent.getExtras().getSerializable("data");
		tvid = (Integer) data.get("tv_id");
		tProgramName.setText(data.get("program_name").toString());
		tTvName.setText(data.get("tv_name").toString());
		// start_time is in seconds. For example, 1,700,000,000 becomes 1,700,000,000,000 ms, and
		// the product is computed as a long.
		long t = ((Integer)data.get("start_time")).longValue() * 1000L;
		st = new Date(t);
		tShowTime.setText(DateUtil.dateCnFormat.format(st) + " 即将播出");
		tAppointment.setText(data.get("appointment_nubmer").toString());
		tDesc.setText(data.get("info").toString());
		ImageLoader.getInstance().displayImage(data.get("screenshot").toString(), vPic,
				((EvvovoApplication) getApplication()).optionGridView);
		
		// Replaces the activity's own listener that was set on the same back button just above, so
		// a back press finishes the activity.
		vBackBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TodayRecActivity.this.finish();
			}
		});
		
		try {
			Dao<OrderItem,Integer> reserveDao = OpenHelperManager.getHelper(this,DBHelper.class).getOrderItemDao();
			// Compares the data1 column with trailer_id. The data1 of the first match becomes the
			// tag, which marks the program as already reserved.
			List<OrderItem> ol = reserveDao.queryForEq("data1", data.get("trailer_id"));
			if(ol != null && ol.size() > 0){
				vReservation.setBackgroundResource(R.drawable.clock_today_rec_on);
				vReserveBox.setTag(ol.get(0).getData1());
			}
		} catch (SQLException e) {
			if(Constants.Debug)
				e.printStackTrace();
		} 
		vReserveBox.setOnClickListener(new ReserveClickAction(this));
		
		vBdSearch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The program name is appended as it is and passed to MoreActivity as the prefix
				// extra.
				String url_str = "http://www.baidu.com/s?word=" + tProgramName.getText().toString();
				Intent intent = new Intent(TodayRecActivity.this,MoreActivity.class);
				intent.putExtra("prefix", url_str);
				startActivity(intent);
			}
		});
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View view) {
		view.getId();
	}
	
	/**
	 * 预约操作处理
	 *
	 */
	class ReserveClickAction implements View.OnClickListener{
		Context context ;
		public ReserveClickAction(Context context){
			this.context = context;
		}

		@Override
		public void onClick(View v) {
			// The tag is either null or an Integer reservation id, set by onCreate or by an
			// earlier click.
			Integer reserveId = (Integer) v.getTag();
			if (reserveId == null) {

				// Builds the local order from the tv id, the start time formatted to the minute,
				// and the channel and program names, then saves it through Utils.
				OrderItem obj = new OrderItem(tvid,
						DateUtil.dateTimeMinuteFormat.format(st),
						tTvName.getText().toString(),
						tProgramName.getText().toString(), 1);
				obj.setData1((Integer) data.get("trailer_id"));
				Utils.reserveProgram(context, obj);

								
				// The server is called only for ids not yet in CommonCache.reserveSet. The id is
				// added right after, so reserving the same id again while it is in that set stays
				// local.
				if(!CommonCache.reserveSet.contains(obj.getData1())){
					RequestParams params = new RequestParams("programId",obj.getData1());
					// If userserialid is missing, the literal string "null" is sent.
					String uid = prefs.getString("userserialid", "null");
					params.put("uid", uid);
					PostClientWithCookie.probeGet("add_program_appointment", params,new TextHttpResponseHandler() {
						@Override
						public void onSuccess(int statusCode, Header[] headers,
								String responseString) {
							try {
								JSONObject jo = new JSONObject(responseString);
								// Only error_code 1 updates the shown count from
								// appointmentNumber. Other codes, parse errors and request
								// failures leave the count unchanged.
								if(jo.getInt("error_code") == 1){
									tAppointment.setText("" + jo.getInt("appointmentNumber"));
								}
								
							} catch (JSONException e) {
								if(Constants.Debug)
									e.printStackTrace();
							}
						}
						
						@Override
						public void onFailure(int statusCode, Header[] headers,
								String responseString, Throwable throwable) {
						}
					},context.getApplicationContext());
				}
				CommonCache.reserveSet.add(obj.getData1());
				// The icon and toast update at once, without waiting for the server reply.
				vReservation.setBackgroundResource(R.drawable.clock_today_rec_on);
				Toast.makeText(context, "预约成功", Toast.LENGTH_SHORT).show();
				// Storing the id makes the next click a cancel.
				v.setTag(obj.getData1());
			} else {//取消预约
				// Cancels using the id in the tag, then clears the tag so the next click reserves
				// again.
				Utils.reserveCancel(context, reserveId);
				vReservation.setBackgroundResource(R.drawable.clock_today_rec);
				Toast.makeText(context, "已取消预约", Toast.LENGTH_SHORT).show();
				v.setTag(null);
			}
			
		}
	}
	
	@Override
	protected void onResume(){
		// The analytics session is opened here and closed in onPause, so the two calls stay
		// paired.
		MobclickAgent.onResume(this);
		super.onResume();
	}
	
	@Override
	protected void onPause(){
		MobclickAgent.onPause(this);
		super.onPause();
	}

}
