/*
 * Feeds a RecyclerView a single list that mixes EPGItem channel rows with NativeAds ad rows.
 * getItemViewType picks the binding by the class of each entry, while both kinds share one layout
 * and ItemViewHolder. frushData replaces the data, and addAdToPosition then slots ads in between
 * the rows, recording each index in a set that getADSet exposes. Neither method notifies the
 * RecyclerView, so the caller must trigger the refresh. Channel row clicks go to an
 * OnItemClickListener, and ad clicks and exposures go to the ad object itself.
 */
package org.melvetor.danmaku.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.evvovo.fungolive.R;
import org.evvovo.v3.ads.NativeAds;
import org.evvovo.v3.ads.impl.BdAdItem;
import org.evvovo.v3.ads.impl.Gdt20AdItem;
import org.evvovo.v3.ads.impl.TTAdNewItem;
import org.evvovo.v3.ads.impl.ZTAdItem;
import org.evvovo.v3.thirdParty.ImageLoaderOptions;
import org.evvovo.v3.view.LabelImageView;
import org.melvetor.danmaku.db.EPGItem;
import org.melvetor.danmaku.helper.ImageLoader;
import org.melvetor.danmaku.view.ProcessView;

public class SpecialChannelListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private static final int TYPE_DATA = 0;   // 正常item
	private static final int TYPE_AD = 1;    // ad 类型item
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Stays null until frushData runs, and holds EPGItem and NativeAds entries in display order.
	 */
	private List<Object> dataBeanList;
	
	private OnItemClickListener onItemClickListener;
	/**
	 * Raw set of the Integer list indices at which ads were inserted, cleared on each frushData.
	 */
	private TreeSet mADSet = new TreeSet();


	public SpecialChannelListAdapter(Context context){
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Both view types use this one layout, and initItemAd hides the parts meant only for
		// channels.
		View view = inflater.inflate(R.layout.special_channel_list_item, parent,false);
		return new ItemViewHolder(view);
	}
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		int itemViewType = getItemViewType(position);
		switch (itemViewType){
			case TYPE_DATA:
				initItemView(holder,position);
				break;
			case TYPE_AD :
				initItemAd(holder,position);
				break;
		}
	}

	@Override
	public int getItemViewType(int position) {
		if(dataBeanList == null){
			return TYPE_DATA;
		}
		if (dataBeanList.get(position) instanceof NativeAds) {
			return TYPE_AD;
		}
		return TYPE_DATA;
	}

	/**
	 * Copies the given elements into the adapter's own list and forgets earlier ad positions.
	 */
	public void frushData(List d){
		if(dataBeanList == null){
			dataBeanList = new ArrayList<>();
		}
		dataBeanList.clear();
		mADSet.clear();
		dataBeanList.addAll(d);
	}

	/**
	 * A null ad or a negative position is ignored. With 5 items and position 2, the ad goes in at
	 * index 2 and the former items 2 to 4 move to 3 to 5.
	 */
	public synchronized void addAdToPosition(NativeAds ad, int position) {

		if (ad == null) {
			return;
		}

		if (position < 0) {
			return;
		}

		if (position < dataBeanList.size()) {
			dataBeanList.add(position, ad);
			mADSet.add(position);
		} else {
			// Past the end, the ad is appended after the last item: with 5 items it lands at
			// index 5. dataBeanList must also be set by frushData first.
			int lastPosition = dataBeanList.size();
			dataBeanList.add(lastPosition, ad);
			mADSet.add(lastPosition);
		} 
	}



	@Override
	public int getItemCount() {
		return dataBeanList==null ? 0 :dataBeanList.size();
	}


	/**
	 * 初始化广告栏目
	 */
	private void initItemAd(RecyclerView.ViewHolder holder, int position) {
		ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

		// Any exception while binding is printed, and the row stays as far as binding got.
		try {
			final NativeAds nativeAD = (NativeAds) dataBeanList.get(position);

			itemViewHolder.tvName.setText(nativeAD.getTitle());
			itemViewHolder.eventName.setText(nativeAD.getDesc());

			itemViewHolder.programChGridTag.setVisibility(View.GONE);
			itemViewHolder.categoryPlayicon.setVisibility(View.GONE);
			itemViewHolder.playTimes.setVisibility(View.GONE);
			itemViewHolder.process.setVisibility(View.GONE);

			// 图片处理
			String adimg = nativeAD.getImg();
			LabelImageView img = itemViewHolder.programScreenshot;
			ImageLoader.getInstance().loadImage(context, adimg, img, ImageLoaderOptions.getOptionsChannel());

			// Baidu and ZT ads get a corner label on the image, while TTAdNewItem and Gdt20AdItem
			// show layoutAd and hide the image.
			if (nativeAD instanceof BdAdItem) {
				img.setLabelSrc(R.drawable.icon_ads_baidu);
				img.setShowLabel(true);
			} else if (nativeAD instanceof TTAdNewItem) {
				itemViewHolder.layoutAd.setVisibility(View.VISIBLE);
				img.setVisibility(View.GONE);  // gone 广告
			} else if (nativeAD instanceof ZTAdItem) {
				img.setLabelSrc(R.drawable.icon_ads_zt);
				img.setShowLabel(true);
			} else if ((nativeAD instanceof Gdt20AdItem)) {
				itemViewHolder.layoutAd.setVisibility(View.VISIBLE);
				img.setVisibility(View.GONE);  // gone 广告
			}
			// Exposure is reported each time the row is bound, passing layoutAd as the ad's
			// container.
			nativeAD.onExposured(itemViewHolder.layoutAd, "双排列表");
			// 点击事件
			itemViewHolder.layout_item.setOnClickListener(v -> {
				if(nativeAD!=null){
					nativeAD.onClick(itemViewHolder.layout_item, "经典");
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	public void initItemView(RecyclerView.ViewHolder holder, int position) {
		EPGItem channelEPGItem = null;
		
		try {
			// An entry that is not an EPGItem fails the cast, leaves the value null and skips
			// binding.
			channelEPGItem = (EPGItem) dataBeanList.get(position);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		if(channelEPGItem == null)
			return;

		ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
		itemViewHolder.tvName.setText(channelEPGItem.getTvName());
		// 图片处理
		String img = channelEPGItem.getFrameurl();
		ImageLoader.getInstance().loadImage(context, img, itemViewHolder.programScreenshot, ImageLoaderOptions.getOptionsChannel());
		itemViewHolder.eventName.setText(channelEPGItem.getTitle());

		//初始化进度
		itemViewHolder.process.setVisibility(View.VISIBLE);
		itemViewHolder.process.setProcess(channelEPGItem.getPercent());

		// Each bind sets the label, tag and progress visibility itself rather than relying on the
		// layout.
		itemViewHolder.programScreenshot.setShowLabel(false);
		itemViewHolder.programChGridTag.setVisibility(View.VISIBLE);

		// The play icon and count are hidden whatever value getData1 returns.
		int playCount = channelEPGItem.getData1() ;
		if(playCount > 0){
			itemViewHolder.categoryPlayicon.setVisibility(View.GONE);
			itemViewHolder.playTimes.setVisibility(View.GONE);
		}else{
			itemViewHolder.categoryPlayicon.setVisibility(View.GONE);
			itemViewHolder.playTimes.setVisibility(View.GONE);
		}
		// getData2 picks the tag: 0 hot, 1 recommend, 2 new, and any other value a transparent
		// image.
		switch (channelEPGItem.getData2()) {
			case 0:
				itemViewHolder.programChGridTag.setImageResource(R.drawable.top_channel_hot);
				break;
			case 1:
				itemViewHolder.programChGridTag.setImageResource(R.drawable.top_channel_recommend);
				break;
			case 2:
				itemViewHolder.programChGridTag.setImageResource(R.drawable.top_channel_new);
				break;
			default:
				itemViewHolder.programChGridTag.setImageResource(R.drawable.transparent);
		}

		// 点击事件
		if (onItemClickListener != null) {
			final EPGItem clickedItem = channelEPGItem;
			// The position is captured at bind time and counts ad rows, so it indexes the mixed
			// list.
			itemViewHolder.layout_item.setOnClickListener(v -> onItemClickListener.onViewClick(position, clickedItem));
		}
	}
	
	
	/**
	 * 格式化播放次数
	 */
	public String getPlayTimeString(int count){
		String result = "";
		DecimalFormat df = new DecimalFormat("####.#");
		
		// The thresholds are strict. 123456 becomes "12.3万", 250000000 becomes "2.5亿", and 10000
		// stays "10000".
		if (count > 100000000){
			result = df.format(count/(double)100000000) + "亿";
		} else if (count > (10000)){
			result = df.format(count/10000d) + "万";
		} else  {
			result = ""+count;
		} 
		
		return result;
	}

	/**
	 * Used for both view types. The constructor caps the channel name at 20 ems.
	 */
	public static class ItemViewHolder extends RecyclerView.ViewHolder{
		View topLine;
		LabelImageView programScreenshot;
		ImageView programChGridTag;
		ProcessView process;
		RelativeLayout picview;
		TextView tvName;
		TextView eventName;
		ImageView categoryPlayicon;
		TextView playTimes;
		RelativeLayout tvnamearea;
		ImageView rankFlag;
		RelativeLayout layout_item;
		FrameLayout layoutAd;
		public ItemViewHolder(View itemView) {
			super(itemView);
			topLine = itemView.findViewById(R.id.top_line);
			programScreenshot = itemView.findViewById(R.id.program_screenshot);
			programChGridTag = itemView.findViewById(R.id.program_ch_grid_tag);
			process = itemView.findViewById(R.id.process);
			picview = itemView.findViewById(R.id.picview);
			tvName = itemView.findViewById(R.id.tv_name);
			tvName.setMaxEms(20);
			eventName = itemView.findViewById(R.id.event_name);
			categoryPlayicon = itemView.findViewById(R.id.category_playicon);
			playTimes = itemView.findViewById(R.id.play_times);
			tvnamearea = itemView.findViewById(R.id.tvnamearea);
			rankFlag = itemView.findViewById(R.id.rank_flag);
			layout_item = itemView.findViewById(R.id.layout_item);
			layoutAd = itemView.findViewById(R.id.layout_ad);
		}
	}

	public interface OnItemClickListener {
		public void onViewClick(int position, EPGItem epgItem);
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener1) {
		this.onItemClickListener = onItemClickListener1;
	}

	/**
	 * Returns the live set, so the caller sees later inserts and clears.
	 */
	public TreeSet getADSet() {
		return mADSet;
	}

}
