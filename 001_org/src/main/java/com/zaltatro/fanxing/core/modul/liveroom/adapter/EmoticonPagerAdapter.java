/*
 * Splits a list of emoticon codes into ViewPager pages, each a 7-column GridView of up to 20
 * entries followed by one delete cell. Clicks go to the AdapterListener: the last cell calls
 * onDeleteClick, and any other cell maps back to its emoticon by the page's start offset.
 * Subclasses can pass their own list of codes through the protected constructor.
 */
package com.zaltatro.fanxing.core.modul.liveroom.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.zaltatro.fanxing.core.modul.liveroom.entity.EmoticonEntity;
import com.zaltatro.fanxing.core.widget.AdapterListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the normal emoticons: 20 a page in 7 columns, the last cell of each page deletes. The
 * emoticon art is not bundled, so each cell shows its code.
 */
public class EmoticonPagerAdapter extends PagerAdapter {

	/**
	 * 20 entries plus the delete cell make 21 cells, three full rows of 7.
	 */
	static final int PER_PAGE = 20;
	static final String[] NORMAL = { "[微笑]", "[撇嘴]", "[色]", "[发呆]", "[得意]", "[流泪]", "[害羞]", "[闭嘴]",
			"[睡]", "[大哭]", "[尴尬]", "[发怒]", "[调皮]", "[呲牙]", "[惊讶]", "[难过]", "[酷]", "[冷汗]", "[抓狂]",
			"[吐]", "[偷笑]", "[可爱]", "[白眼]", "[傲慢]", "[饥饿]", "[困]", "[惊恐]", "[流汗]", "[憨笑]", "[大兵]" };

	protected final Context context;
	protected final AdapterListener listener;
	protected final List<EmoticonEntity> emoticons = new ArrayList<EmoticonEntity>();

	public EmoticonPagerAdapter(Context context, AdapterListener listener) {
		this(context, listener, NORMAL);
	}

	protected EmoticonPagerAdapter(Context context, AdapterListener listener, String[] codes) {
		this.context = context;
		this.listener = listener;
		for (int i = 0; i < codes.length; i++) {
			// Each entity takes its list index into its first argument; the fourth code, for
			// example, gets fx_emoticon_3.
			emoticons.add(new EmoticonEntity("fx_emoticon_" + i, codes[i]));
		}
	}

	@Override
	public int getCount() {
		// Ceiling division: 30 codes give (30 + 19) / 20 = 2 pages, and an empty list gives 0.
		return (emoticons.size() + PER_PAGE - 1) / PER_PAGE;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		final List<String> cells = new ArrayList<String>();
		final int from = position * PER_PAGE;
		// The last page may be shorter: with 30 codes, page 1 holds entries 20 to 29, so 10 cells
		// plus the delete cell.
		final int to = Math.min(emoticons.size(), from + PER_PAGE);
		for (int i = from; i < to; i++) {
			cells.add(emoticons.get(i).name);
		}
		cells.add("⌫");
		GridView grid = new GridView(context);
		grid.setNumColumns(7);
		grid.setGravity(Gravity.CENTER);
		grid.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, cells));
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
				if (listener == null) {
					return;
				}
				// The delete cell is always the last index whatever the page length, for example
				// index 10 on that short second page.
				if (index == cells.size() - 1) {
					listener.onDeleteClick();
				} else {
					// from + index maps a grid cell back to the list: index 3 on page 1 is entry
					// 23.
					listener.onEmoticonClick(emoticons.get(from + index));
				}
			}
		});
		container.addView(grid);
		// The grid serves as both the page view and its key object, which isViewFromObject and
		// destroyItem depend on.
		return grid;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
