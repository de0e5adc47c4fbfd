/*
 * Holds one inflated row and is stored in that row's tag. Reusing the row therefore reuses the
 * holder along with its cache of views found by id. getView fills that cache lazily, one
 * findViewById per id. setText, setImageResource and setImageByUrl fill views by id and return the
 * holder for chaining.
 */
package org.evvovo.v3.adapter.common;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/** Holder of one ListView row of a CommonAdapter: caches the row's views by id. */
public class CommonViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;
    private int position;

    private CommonViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.position = position;
        // The row is not attached here; the ListView adds it, and parent only provides the layout
        // params.
        this.convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // get casts this tag back on reuse, so nothing else may replace it.
        this.convertView.setTag(this);
    }

    /** The holder of convertView, or a new row of layoutId when there is none to reuse. */
    public static CommonViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new CommonViewHolder(context, parent, layoutId, position);
        }
        CommonViewHolder holder = (CommonViewHolder) convertView.getTag();
        // The same row is recycled for a different item, so the stored position must follow it.
        holder.position = position;
        return holder;
    }

    public View getConvertView() {
        return convertView;
    }

    public int getPosition() {
        return position;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public CommonViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public CommonViewHolder setImageResource(int viewId, int drawableId) {
        ImageView view = getView(viewId);
        view.setImageResource(drawableId);
        return this;
    }

    public CommonViewHolder setImageByUrl(int viewId, String url, DisplayImageOptions options) {
        ImageView view = getView(viewId);
        // The image is loaded in the background and set on the view later.
        ImageLoader.getInstance().displayImage(url, view, options);
        return this;
    }
}
