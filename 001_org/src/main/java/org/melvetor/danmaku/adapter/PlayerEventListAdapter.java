/*
 * Renders the quiz panel in one of four modes chosen by type: answer options, a waiting countdown,
 * the finished result, or an empty notice. type, selected_id and result are set from outside and
 * take effect only when rows are next bound. Each mode inflates its own layout and checks the
 * recycled view's tag class before reuse, so switching modes never binds data into another mode's
 * layout.
 */
package org.melvetor.danmaku.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import org.evvovo.fungolive.R;
import org.melvetor.danmaku.helper.Constants;

/**
 * 竞猜列表选项
 *
 */
public class PlayerEventListAdapter extends ArrayAdapter<Map<String, Object>>{
	private List<Map<String,Object>> items;
	private Activity mActivity;
	/**类型 1.竞猜题 2等待开始 3结束 4无竞猜*/
	int type;
	
	/**正确答案*/
	public int result = -1;
	
	/**答案*/
	int selected_id = -1;
	public PlayerEventListAdapter(Activity activity,List<Map<String,Object>> items, int type) {
		super(activity, 0, items);
		this.items = items;
		this.mActivity = activity;
		this.type = type;
		
	}
	
	@SuppressLint("ResourceAsColor") 
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		if(type == 1){
			QuestionHolder holder = null;
			// A recycled view is reused only if its tag is a QuestionHolder; a view left from
			// another mode is dropped and a question row is inflated.
			if(convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof QuestionHolder)){
				holder = new QuestionHolder();
				convertView = mActivity.getLayoutInflater().inflate(R.layout.player_list_item_event_question, null) ;
				holder.checkedTextView = (CheckedTextView) convertView.findViewById(R.id.item);
				holder.resultTag = convertView.findViewById(R.id.result_tag);
				convertView.setTag(holder);
			}else{
				holder = (QuestionHolder)convertView.getTag();
			}
				Map<String,Object> m = items.get(position);
				int id = (Integer)m.get("id");
				if(selected_id==id){
					holder.checkedTextView.setChecked(true);
					holder.checkedTextView.setCheckMarkDrawable(R.drawable.event_select_list_item);
				}else{
					holder.checkedTextView.setChecked(false);
				}
				// Option ids are 1-based: id 1 takes answerIndexArr[0] as its label prefix, so an
				// id of 0, or one above the array length, throws.
				final String s = Constants.answerIndexArr[id-1]+". "+(String)m.get("title");
				holder.checkedTextView.setText(s);

				// Once a result is known only the right option is made visible; other rows hide
				// the marker.
				if(result != -1){
					if(id == result){
						holder.resultTag.setVisibility(View.VISIBLE);
					}else{
						holder.resultTag.setVisibility(View.GONE);
					}
				}else{
					holder.resultTag.setVisibility(View.GONE);
				}
		}else if(type == 2){
			IdleHolder idleHolder = null;
			if(convertView == null || ( convertView.getTag() == null) ||  !(convertView.getTag() instanceof IdleHolder) ){
				idleHolder = new IdleHolder();
				convertView = mActivity.getLayoutInflater().inflate(R.layout.player_idle_event, null) ;
				idleHolder.textView  = (TextView) convertView.findViewById(R.id.num );
				convertView.setTag(idleHolder);
			}else{
				idleHolder = (IdleHolder) convertView.getTag();
			}
			// The waiting and finished modes read only the first map, whatever the position, so
			// one row of data is expected.
			idleHolder.textView.setText(items.get(0).get("num").toString());
		}else if(type == 3){
			FinishHolder finishHolder = null;
			if(convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof FinishHolder)){
				finishHolder = new FinishHolder();
				convertView = mActivity.getLayoutInflater().inflate(R.layout.player_finish_event, null) ;
				finishHolder.gain = (TextView) convertView.findViewById(R.id.gain);
				finishHolder.gainCount = (TextView) convertView.findViewById(R.id.gainCount);
				convertView.setTag(finishHolder);
			}else{
				finishHolder = (FinishHolder) convertView.getTag(); 
			}
			finishHolder.gain.setText(items.get(0).get("gain").toString());
			finishHolder.gainCount.setText(items.get(0).get("gainCount").toString());
		}else if(type ==4 ){
			// The empty notice is inflated anew on every call, with no holder and no reuse.
			convertView = mActivity.getLayoutInflater().inflate(R.layout.player_none_event, null) ;
		}
		
		// For a type outside 1 to 4, the convertView passed in is returned unchanged.
		return convertView;
	}
	
	public int getSelected_id() {
		return selected_id;
	}

	/**
	 * Changing the chosen option does not redraw anything by itself; the check mark moves at the
	 * next bind.
	 */
	public void setSelected_id(int selected_id) {
		this.selected_id = selected_id;
	}

	public void setType(int type) {
		this.type = type;
	}

	
}
