/*
 * Picks the user's area in two steps, using the same activity for both lists. Opened as a province
 * list, tapping most entries starts another copy as a city list for that province index. The city
 * list returns the chosen city and the index with RESULT_OK. onActivityResult then joins province
 * and city, posts the result as the area field and closes. Two province entries skip the city step
 * and are posted as they are.
 */
package org.evvovo.v3.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.loopj.android.http.RequestParams;

import java.util.List;

import org.brisarex.main.SwipeBackActivity;
import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.fungolive.R;
import org.evvovo.v3.adapter.CommonAdapter;
import org.evvovo.v3.adapter.CommonViewHolder;
import org.evvovo.v3.model.CityFromBaiduJson;
import org.evvovo.v3.network.UpdateUserDetailsResponeHandler;
import org.melvetor.danmaku.helper.PostClientWithCookie;

public class InfoSelectActivity extends SwipeBackActivity{

	public static final String KEY_PROVICE_INDEX = "KEY_PROVICE_INDEX";
	
    @BindView(R.id.title_name)
    TextView titleNameView;

    @BindView(R.id.list)
    ListView cityListView;

	private static final String KEY_RESULT_CITY = "KEY_RESULT_CITY";
	public static final String KEY_LIST_TYPE = "KEY_LIST_TYPE";
	public static final int LIST_TYPE_PROVINCE = 0;//省
	public static final int LIST_TYPE_CITY = 1;//市
	public static final int REQ_CODE_CITY = 2;
	/**
	 * Set only for the city list, where it is sent back so the province list can look up the
	 * province name.
	 */
	private int proviceIndex;

	private Intent intentFromPreActivity;
	/**
	 * Supplies the province names and, by province index, the city names; the index passed between
	 * the two screens must refer to the same list order.
	 */
	private CityFromBaiduJson cityJson = new CityFromBaiduJson();	
	
	private List<String> listDataForListView; 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_info_select);
        new InfoSelectActivity_ViewBinding(this);

		intentFromPreActivity = getIntent();
		
		titleNameView.setText("选择地区");
		// A missing extra defaults to the province list.
		int listType = intentFromPreActivity.getIntExtra(KEY_LIST_TYPE, LIST_TYPE_PROVINCE);
		
		if (listType == LIST_TYPE_PROVINCE) {
			listDataForListView = cityJson.getProvinceList();
		}else{
			proviceIndex = intentFromPreActivity.getIntExtra(KEY_PROVICE_INDEX, 0);
			listDataForListView = cityJson.getCityList(proviceIndex);
		}
		
		cityListView.setAdapter(new CommonAdapter<String>(this, listDataForListView, R.layout.info_select_item) {
			@Override
			public void convert(CommonViewHolder holder, String data) {
				holder.setText(R.id.text, data);
			}
		});
		cityListView.setOnItemClickListener(getItemClickListener(listType));
		
        ImageButton backButton = (ImageButton)findViewById(R.id.back_button);
        backButton.setOnClickListener(view -> finish());
	}
	
	/**
	 * Returns null for any list type other than the two known ones, which leaves the list without
	 * item click handling.
	 */
	private OnItemClickListener getItemClickListener(int listType){
		if (listType == LIST_TYPE_PROVINCE) {
			return new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
					String string = listDataForListView.get(position);
					
					// These two entries are saved as the whole area without opening a city list.
					if (string.equals("海外")||string.equals("其他")) {
						saveData(string);
						finish();
					}else {
						Intent intent = new Intent();
						intent.setClass(InfoSelectActivity.this,InfoSelectActivity.class);
						intent.putExtra(KEY_LIST_TYPE, LIST_TYPE_CITY);
						// The row position is the province index; the city screen passes it to
						// getCityList and returns it unchanged.
						intent.putExtra(KEY_PROVICE_INDEX, position);
						startActivityForResult(intent, REQ_CODE_CITY);
					}
					
				}
			};
		}else if(listType == LIST_TYPE_CITY){
			return new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
					
                    Intent data = new Intent();
                    data.putExtra(KEY_RESULT_CITY, listDataForListView.get(position));
                    data.putExtra(KEY_PROVICE_INDEX, proviceIndex);
                    setResult(RESULT_OK, data);
                    finish();
				}
			};
		}
		return null;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQ_CODE_CITY && resultCode == RESULT_OK) {
			// The province name is looked up in this screen's own list by the returned index; for
			// example, the province at index 3 and city "A" are saved as that province name, a
			// space, then "A".
			int proviceIndex = data.getIntExtra(KEY_PROVICE_INDEX, 0);
			String proviceString = listDataForListView.get(proviceIndex);
			String cityString = data.getStringExtra(KEY_RESULT_CITY);
			saveData(proviceString+" "+cityString);
			finish();
		}
	}
	
	private void saveData(String str){

		// Posts str as the "area" field, and the Intent carries only the prefs key for the
		// response handler. The method also finishes the activity itself.
		RequestParams params = new RequestParams();
		params.add("value", str);
		params.add("field", "area");

		Intent i = new Intent();
		i.putExtra(InfoEditActivity.KEY_PREFS_TO_SAVE, "org.evvovo.v3.userArea");
		
		PostClientWithCookie.post("v3/account/update_detail_field", params, new UpdateUserDetailsResponeHandler(this, str, prefs, i), this);   

		// 统计地区填写
		AnalyticsCore.getInstance().onEvent(InfoSelectActivity.this, "more_info", "地区："+str);
		finish();
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

}
