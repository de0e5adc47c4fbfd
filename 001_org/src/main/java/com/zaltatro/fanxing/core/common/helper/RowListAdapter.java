/*
 * Keeps its own list of items: setData replaces it, addData and addItem extend it, and every
 * change is followed by notifyDataSetChanged. getView builds rows in code and recycles them
 * through the Row holder stored as the row's tag. Subclasses supply the title and subtitle, and
 * may add a picture URL, a placeholder and extra binding.
 */
package com.zaltatro.fanxing.core.common.helper;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltatro.fanxing.core.common.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter of the module's simple rows: a picture, a title and a line below it. Subclasses say
 * what each item shows; the list itself is set, extended or cleared here.
 */
public abstract class RowListAdapter<T> extends BaseAdapter {

	protected final Context context;
	protected final ImageLoader imageLoader;
	/**
	 * setData copies the elements into this list, so later changes to the passed list do not show.
	 * getData hands out this live list, and changes made through it need notifyDataSetChanged.
	 */
	protected final List<T> items = new ArrayList<T>();

	protected RowListAdapter(Context context, ImageLoader imageLoader) {
		this.context = context;
		this.imageLoader = imageLoader;
	}

	protected abstract String getTitle(T item);

	protected abstract String getSubtitle(T item);

	/** Picture URL of the row; null shows no picture. */
	protected String getImageUrl(T item) {
		return null;
	}

	protected int getPlaceholderRes() {
		return 0;
	}

	public void setData(List<T> data) {
		items.clear();
		if (data != null) {
			items.addAll(data);
		}
		notifyDataSetChanged();
	}

	public void addData(List<T> data) {
		if (data != null) {
			items.addAll(data);
		}
		notifyDataSetChanged();
	}

	public void addItem(T item) {
		items.add(item);
		notifyDataSetChanged();
	}

	public void removeItem(T item) {
		// Removes the first item equal to the argument; if there is none, the list stays as it
		// was.
		items.remove(item);
		notifyDataSetChanged();
	}

	public void clear() {
		items.clear();
		notifyDataSetChanged();
	}

	public List<T> getData() {
		return items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public T getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift whenever items are added or removed before
		// a row.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Row row;
		// A recycled view is reused only when its tag is a Row, which the Row constructor sets;
		// any other view gets a freshly built row.
		if (convertView != null && convertView.getTag() instanceof Row) {
			row = (Row) convertView.getTag();
		} else {
			row = new Row(context);
		}
		T item = getItem(position);
		row.title.setText(getTitle(item));
		String sub = getSubtitle(item);
		// A null subtitle hides the line, while an empty string keeps the line visible but blank.
		row.subtitle.setText(sub == null ? "" : sub);
		row.subtitle.setVisibility(sub == null ? View.GONE : View.VISIBLE);
		String url = getImageUrl(item);
		// Without a loader or a URL the picture is hidden, leaving the text column the rest of the
		// row.
		if (url != null && imageLoader != null) {
			row.image.setVisibility(View.VISIBLE);
			imageLoader.displayImage(url, row.image, getPlaceholderRes());
		} else {
			row.image.setVisibility(View.GONE);
		}
		// Runs after the standard binding, so a subclass can override any text or visibility set
		// above.
		bindExtra(row.root, item, position);
		return row.root;
	}

	/** Hook for rows that need more than the standard views. */
	protected void bindExtra(View rowView, T item, int position) {
	}

	private static final class Row {
		final LinearLayout root;
		final ImageView image;
		final TextView title;
		final TextView subtitle;

		Row(Context context) {
			// Sizes are dp values multiplied by the density and truncated; at density 1.5 the 44
			// dp picture becomes 66 px and the 12 dp side padding becomes 18 px.
			float d = context.getResources().getDisplayMetrics().density;
			root = new LinearLayout(context);
			root.setOrientation(LinearLayout.HORIZONTAL);
			root.setGravity(Gravity.CENTER_VERTICAL);
			root.setPadding((int) (12 * d), (int) (8 * d), (int) (12 * d), (int) (8 * d));
			image = new ImageView(context);
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			LinearLayout.LayoutParams ip = new LinearLayout.LayoutParams((int) (44 * d), (int) (44 * d));
			ip.rightMargin = (int) (10 * d);
			root.addView(image, ip);
			LinearLayout texts = new LinearLayout(context);
			texts.setOrientation(LinearLayout.VERTICAL);
			title = new TextView(context);
			title.setTextColor(Color.rgb(0x33, 0x33, 0x33));
			title.setTextSize(15);
			subtitle = new TextView(context);
			subtitle.setTextColor(Color.GRAY);
			subtitle.setTextSize(12);
			texts.addView(title);
			texts.addView(subtitle);
			// A width of 0 with weight 1 lets the text column fill whatever the picture and its
			// margin leave.
			root.addView(texts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
			// getView reads this tag back to recognise and recycle the row.
			root.setTag(this);
		}
	}
}
