/*
 * Binds a list of ShakeItem entries to grid cells. Each cell shows the item's name and type text,
 * and loads its frame image through the shared ImageLoader with the application's optionsFalse
 * display options. A cell is inflated from shake_item only when no recycled view is passed in.
 */
package org.melvetor.danmaku.activity;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.evvovo.fungolive.EvvovoApplication;
import org.evvovo.fungolive.R;
import org.melvetor.danmaku.helper.StringUtils;

class ShakeAdapter extends ArrayAdapter<ShakeItem> {
	private List<ShakeItem> items;
	private Activity mActivity;
	private GridView listView;
	

	public ShakeAdapter(Activity activity, List<ShakeItem> items,GridView listView) {
		super(activity, 0, items);
		this.listView = listView;
		this.items = items;
		this.mActivity = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
		// A recycled convertView is reused as is, so inflation happens only for new cells and
		// every field is re-bound on each call.
		if (rowView == null) {
			LayoutInflater inflater = mActivity.getLayoutInflater();
			rowView = inflater.inflate(R.layout.shake_item, null);
		}

		// Reads from the list given to the constructor, which is the same list handed to
		// ArrayAdapter, so position indexes both alike.
		ShakeItem item = items.get(position);
		
		TextView tvName = (TextView) rowView.findViewById(R.id.tvname);
		tvName.setText(item.tvName);
		
		TextView typeName = (TextView) rowView.findViewById(R.id.tvtype);
		typeName.setText(item.type);

		ImageView img = (ImageView) rowView.findViewById(R.id.pic);
		
		// A null or blank frameUrl is overwritten on the item itself with the literal text null,
		// so later bindings of that item see the same value.
		if(item.frameUrl == null || StringUtils.isBlank(item.frameUrl)){
			item.frameUrl = "null";
		}

		ImageLoader.getInstance().displayImage(
				item.frameUrl, img,((EvvovoApplication) mActivity.getApplication()).optionsFalse);

		return rowView;
	}
}
