/*
 * Binds rows of the fav_list_item layout from maps keyed by frameurl, tvname, tvtitle and percent.
 * Each row gets a thumbnail through ImageLoader, or a default background when the URL is blank,
 * plus two text fields and a progress bar. Unlike the favourites adapter it wires no delete
 * button. It keeps no view holder, so each bind looks up the child views again.
 */
package org.melvetor.danmaku.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;
import java.util.Map;

import org.evvovo.fungolive.EvvovoApplication;
import org.evvovo.fungolive.R;
import org.melvetor.danmaku.helper.StringUtils;
import org.melvetor.danmaku.view.ProcessView;

public class MyRWAdapter extends ArrayAdapter<Map<String, Object>>
{
	private List<Map<String, Object>> rwItems;
	private Activity mActivity;
	private boolean isInFavActivity;

	public MyRWAdapter(Activity activity, List<Map<String, Object>> list)
	{
		super(activity, 0, list);
		// The same list goes to the superclass, so both index positions identically.
		this.rwItems = list;
		this.mActivity = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View rowView = convertView;

		if (rowView == null) {
			rowView = mActivity.getLayoutInflater().inflate(
					R.layout.fav_list_item, null);
		}

		final Map<String, Object> item = (Map<String, Object>) rwItems.get(position);

		ImageView mImageView = (ImageView) rowView.findViewById(R.id.pic);
		TextView mTextViewLeft = (TextView) rowView.findViewById(R.id.tvname);
		TextView mTextViewIntent = (TextView) rowView.findViewById(R.id.title);
		ProcessView mProcessView = (ProcessView) rowView.findViewById(R.id.process);

		String imgUrl = (String) item.get("frameurl");
		if (!StringUtils.isBlank(imgUrl)) {
			ImageLoader.getInstance()
					.displayImage(
							(String) item.get("frameurl"),
							mImageView,
							((EvvovoApplication) mActivity.getApplication()).optionGridView);
		} else {
			mImageView.setBackgroundResource(R.drawable.live_default_conties);
		}

		mTextViewLeft.setText((String) item.get("tvname"));
		mTextViewIntent.setText((String) item.get("tvtitle"));

		// percent must be a non-null Integer or the unboxing throws; -1 hides the bar as
		// INVISIBLE, which leaves its space in the row.
		if (((Integer) item.get("percent")) == -1) {
			//隐藏Process
			mProcessView.setVisibility(View.INVISIBLE);
		} else {
			mProcessView.setVisibility(View.VISIBLE);
			//视频进度
			mProcessView.setProcess((Integer) item.get("percent"));
		}

		return rowView;
	}
	
	
}
