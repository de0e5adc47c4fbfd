/*
 * Adapts a list of BoxItem entries to an AdapterView, inflating a fresh cell for every call to
 * getView. Each cell's label is looked up by the item id in the boxitem_shortname string array,
 * and its image is found through the drawable name "box_" plus the item's image key. Two flags
 * blank cells while keeping their space. isVisible set false hides the last cell, and
 * remove_position hides one chosen cell. Deleting a cell takes two calls: setRemove marks the
 * position, then remove deletes that entry from the list and clears the mark.
 */
package org.melvetor.danmaku.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.evvovo.fungolive.R;
import org.melvetor.danmaku.db.BoxItem;
import org.melvetor.danmaku.helper.SystemUtility;

public class OtherAdapter extends BaseAdapter {

	private Context context;
	private TextView item_text;
	/**
	 * Holds the very list given to the constructor or setListDate, so addItem and remove change
	 * the caller's list too.
	 */
	public List<BoxItem> boxList;
	private String[] boxShortNames;
	private ImageView item_img ;

	boolean isVisible = true;

	/**
	 * -1 matches no position, so no cell is hidden until setRemove is called.
	 */
	public int remove_position = -1; // 删除的item的position

	public OtherAdapter(Context context, List<BoxItem> otherChannel) {

		this.context = context;
		this.boxList = otherChannel;
		boxShortNames = context.getResources().getStringArray(R.array.boxitem_shortname);
	}

	@Override
	public int getCount() {

		// A null list shows as empty, so no cells are requested.
		return boxList == null? 0 : boxList.size();
	}

	@Override
	public BoxItem getItem(int position) {
		if (boxList != null && boxList.size() != 0) {
			return boxList.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		convertView = LayoutInflater.from(context).inflate(R.layout.channel_custom_item_other, null);
		item_text = (TextView) convertView.findViewById(R.id.text_item);
		item_img = (ImageView) convertView.findViewById(R.id.img_item);
		BoxItem channel = getItem(position);
		// Only ids from 0 to length-1 index the array; with 5 short names, id 7 or id -1 gets
		// empty text.
		if(channel.getId()>=0){
			if (channel.getId()<boxShortNames.length) {
				item_text.setText(boxShortNames[channel.getId()]);
			} else {
				item_text.setText("");
			}
		}else{
			item_text.setText("");
		}
		// An image key of "3" looks up the drawable named "box_3".
		int imageID = SystemUtility.getDrawableId(String.format("box_%s", channel.getBoxImage()));
		item_img.setImageResource(imageID);
		item_img.setVisibility(View.VISIBLE);
		// 最后一个item,隐藏
		if (!isVisible && (position == (boxList.size() - 1))) {
			item_text.setText("");
			// INVISIBLE rather than GONE keeps the cell's space, so the cells after it do not
			// move.
			item_img.setVisibility(View.INVISIBLE);
		}
		if (remove_position == position) {
			item_text.setText("");
			item_img.setVisibility(View.INVISIBLE);
		}

		return convertView;
	}

	/** get频道列表 */
	public List<BoxItem> getChannnelLst() {
		return boxList;
	}

	/** 添加频道列表 */
	public void addItem(BoxItem channel) {
		boxList.add(channel);
		notifyDataSetChanged();
	}

	/** 设置删除的position */
	public void setRemove(int position) {
		remove_position = position;
		notifyDataSetChanged();
	}

	/** 删除频道列表 */
	public void remove() {
		// Needs a prior setRemove with a position inside the list, since the stored index is
		// removed directly.
		boxList.remove(remove_position);
		remove_position = -1;
		notifyDataSetChanged();
	}

	/** 设置频道列表 */
	public void setListDate(List<BoxItem> list) {
		// Does not call notifyDataSetChanged, so the caller must refresh the view after swapping
		// the list.
		boxList = list;
	}

	/** 获取是否可见 */
	public boolean isVisible() {
		return isVisible;
	}

	/** 设置是否可见 */
	public void setVisible(boolean visible) {
		isVisible = visible;
	}
}
