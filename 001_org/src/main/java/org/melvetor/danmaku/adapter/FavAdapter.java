/*
 * Fills favourite rows from maps keyed by frameurl, tvname, tvtitle and percent. Each row gets a
 * thumbnail through ImageLoader, or a default background when the URL is blank, plus two text
 * fields and a progress bar that hides at -1. When the host is a FavouriteActivity, each row also
 * gets a delete button. The button's visibility follows that activity's delete mode, and its click
 * removes the entry from the adapter's list and through the activity.
 */
package org.melvetor.danmaku.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Map;

import org.evvovo.fungolive.EvvovoApplication;
import org.evvovo.fungolive.R;
import org.melvetor.danmaku.activity.FavouriteActivity;
import org.melvetor.danmaku.helper.StringUtils;
import org.melvetor.danmaku.view.ProcessView;

public class FavAdapter extends ArrayAdapter<Map<String, Object>>
{
	private List<Map<String, Object>> favItems;
	private Activity mActivity;
	private FavouriteActivity mFavActivity;
	private boolean isInFavActivity;

	public FavAdapter(Activity activity, List<Map<String, Object>> list)
	{
		super(activity, 0, list);
		this.favItems = list;
		this.mActivity = activity;
		// Decided once here: only a FavouriteActivity host gets delete buttons wired in getView,
		// and otherwise mFavActivity stays null.
		if (this.mActivity instanceof FavouriteActivity) {
			this.isInFavActivity = true;
			this.mFavActivity = (FavouriteActivity)this.mActivity;
		} else {
			this.isInFavActivity = false;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View rowView = convertView;

		if (rowView == null) {
			rowView = mActivity.getLayoutInflater().inflate(
					R.layout.fav_list_item, null);
		}

		final Map<String, Object> item = (Map<String, Object>) favItems.get(position);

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

		// percent must be a non-null Integer; -1 hides the bar with INVISIBLE, so the row keeps
		// its layout space.
		if (((Integer) item.get("percent")) == -1) {
			//隐藏Process
			mProcessView.setVisibility(View.INVISIBLE);
		} else {
			mProcessView.setVisibility(View.VISIBLE);
			//视频进度
			mProcessView.setProcess((Integer) item.get("percent"));
		}

		if (this.isInFavActivity) {
			ImageView deleteView = (ImageView) rowView.findViewById(R.id.delete_button);
			// Visibility is set only while binding, so a change of delete mode shows once the rows
			// are rebound.
			if (mFavActivity != null && mFavActivity.isDeleteMode()) {
				deleteView.setVisibility(View.VISIBLE);
			} else {
				deleteView.setVisibility(View.GONE);
			}
			// The position is written to the tag on every bind, so a recycled button always
			// reports the row it currently shows.
			deleteView.setTag(position);
			deleteView.setOnClickListener(onDeleteClickListener);
		}

		return rowView;
	}

	private View.OnClickListener onDeleteClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			NBSEventTrace.onClickEvent(v);
			if (mFavActivity != null) {
				int position = (Integer) v.getTag();
				// The entry leaves the adapter's backing list before the activity gets the same
				// position. notifyDataSetChanged then redraws, with every later entry moved up by
				// one.
				favItems.remove(position);
				mFavActivity.deleteFavourite(position);
				notifyDataSetChanged();
				//home - 点击我 - 收藏 - 滑动收藏取消成功次数
				MobclickAgent.onEvent(mActivity, "fav_swipe_cancel");
			}
		}
	};

}
