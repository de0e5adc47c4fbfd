/*
 * Lists a program's events. Each row shows the event icon, the title with a bracketed prefix when
 * the event model is 2, the reformatted start and end times, and the participant count. Rows are
 * recycled without a holder, so child views are looked up on every bind. The bound EventsModel is
 * left in the row's tag.
 */
package org.melvetor.danmaku.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.evvovo.fungolive.EvvovoApplication;
import org.evvovo.fungolive.R;
import org.evvovo.v3.model.EventsModel;
import org.melvetor.danmaku.helper.DateUtil;

public class ProgramEventsListAdapter extends BaseAdapter{
	   private LayoutInflater mLayoutInflater = null;
	   private List<EventsModel> mList = null;
	   private Activity context;
	   
	public ProgramEventsListAdapter(Context context,List<EventsModel> list) {  
		// The context must be an Activity: it is cast here and later used to reach the
		// application's image options.
		this.context = (Activity) context;
		mList = list;
		mLayoutInflater = LayoutInflater.from(context);
	}  
	  
	@Override  
	public int getCount() {
		return mList.size();
	}  
	  
	@Override  
	public Object getItem(int arg0) {
		return null;
	}  
	  
	@Override  
	public long getItemId(int arg0) {
		return 0;
	}  
	  
	@Override  
	public View getView(int position, View convertView, ViewGroup parent) {

		View rowView = convertView;
		
		if(rowView == null) {
			rowView = mLayoutInflater.inflate(R.layout.program_events_list_item, null);
		}

        EventsModel em = mList.get(position);
        TextView vTitle = (TextView) rowView.findViewById(R.id.event_title);
        TextView vTime = (TextView) rowView.findViewById(R.id.event_time);
        TextView vPeople = (TextView) rowView.findViewById(R.id.event_people);
        ImageView vIcon = (ImageView) rowView.findViewById(R.id.event_icon);
        
        vTitle.setText(em.getEventsModel()==2? "【实时竞猜】"+em.getTitle():em.getTitle());
        // Both times go through the same parse-then-format pair, so start and end share one
        // display format.
        String st = DateUtil.dateCnFormat.format(DateUtil.getDateFromFormat(DateUtil.dateTimeFormat, em.getStartTime()));
		String et = DateUtil.dateCnFormat.format(DateUtil.getDateFromFormat(DateUtil.dateTimeFormat, em.getEndTime()));
		vTime.setText(st + " ~ " + et);
		vPeople.setText("参与"+em.getNum1()+"人");
		
		// The row's tag holds its EventsModel, so code holding only the view can read the model
		// back.
		rowView.setTag(em);
        
		ImageLoader.getInstance().displayImage(em.getPic1(), vIcon, ((EvvovoApplication)context.getApplication()).optionEvent);
		
		return rowView;

	}
}
