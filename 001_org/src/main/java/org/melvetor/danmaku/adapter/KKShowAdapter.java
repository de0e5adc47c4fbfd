/*
 * Shows rooms in an adapter view, each row with a thumbnail loaded by ImageLoader, a nickname and
 * an online count. Rows are recycled with a KKShowGridViewHolder kept in the view tag. The holder
 * finds each child view on first use and reuses it afterwards. The item list is held by reference,
 * so clear() empties the caller's list as well.
 */
package org.melvetor.danmaku.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.evvovo.fungolive.R;
import org.melvetor.danmaku.db.KKShowItem;
import org.melvetor.danmaku.helper.StringUtils;

public class KKShowAdapter extends BaseAdapter {
	   private Context mContext = null;  
	   private LayoutInflater mLayoutInflater = null;
	   private List<KKShowItem> mList = null;
	   public DisplayImageOptions options;
	   
	public KKShowAdapter(Context context,List<KKShowItem> list) {  
		mContext = context;
		mList = list;
		mLayoutInflater = LayoutInflater.from(mContext);
		  // Built once per adapter. One placeholder drawable covers loading, an empty URI and
		  // failure. Images are cached in memory but not on disk, and RGB_565 decoding uses two
		  // bytes per pixel.
		  options = new DisplayImageOptions.Builder()
          .showImageOnLoading(R.drawable.yuntutv_bg)  
          .showImageForEmptyUri(R.drawable.yuntutv_bg)  
          .showImageOnFail(R.drawable.yuntutv_bg)  
          .cacheInMemory(true)  
          .cacheOnDisk(false)  
          .bitmapConfig(Bitmap.Config.RGB_565)  
          .build();  
	}  
	  
	public void clear() {
		mList.clear();
		notifyDataSetChanged();
	}

	@Override  
	public int getCount() {
		return mList.size();
	}  
	  
	@Override  
	public Object getItem(int arg0) {
		// Every position returns null here and getItemId returns 0, so row data is read from mList
		// directly.
		return null;
	}  
	  
	@Override  
	public long getItemId(int arg0) {
		return 0;
	}  
	  
	@Override  
	public View getView(int position, View convertView, ViewGroup parent) {
		KKShowGridViewHolder viewCache;
		View rowView = convertView;
		
		if(rowView == null) {
			rowView = mLayoutInflater.inflate(R.layout.kkshow_item, null);
			viewCache = new KKShowGridViewHolder(rowView);
			rowView.setTag(viewCache);
		}else {
			viewCache = (KKShowGridViewHolder) rowView.getTag();
		}
        
        ImageView imageView = viewCache.getThumbnail();
	    String url;
        
        url = mList.get(position).getRoomUrl();
        // A blank room URL is replaced with the literal text "null" before it reaches the loader.
        // The options show the same placeholder whether the URI is empty or loading fails.
        if(StringUtils.isBlank(url)) {
        	url = "null";
        }
        
	    ImageLoader.getInstance().displayImage(url, imageView, options);
        
        // Concatenating with an empty string turns numbers into text, and turns a null value into
        // the text "null".
        viewCache.getNameView().setText("" + mList.get(position).getNickName());
        viewCache.getCountView().setText("" + mList.get(position).getOnLineCount());
       
		return rowView;

	}

	class KKShowGridViewHolder {  
        private View baseView;  
        private ImageView imageview_thumbnail;  
        private TextView textview_name;  
        private TextView textview_count;  
  
        public KKShowGridViewHolder(View baseView) {  
            this.baseView = baseView;  
        }  
  
        /**
         * Each getter runs findViewById once on its first call and caches the result in the
         * holder, so later binds of the same row skip the lookup.
         */
        public ImageView getThumbnail() {  
            if (imageview_thumbnail == null) {  
                imageview_thumbnail = (ImageView) baseView  
                        .findViewById(R.id.iv_icon1);  
            }  
            return imageview_thumbnail;  
        }  

        public TextView getNameView() {  
            if (textview_name == null) {  
                textview_name = (TextView) baseView  
                        .findViewById(R.id.tv_name1);  
            }  
            return textview_name;  
        }  
        
        public TextView getCountView() {  
            if (textview_count == null) {  
                textview_count = (TextView) baseView  
                        .findViewById(R.id.tv_count1);  
            }  
            return textview_count;  
        }  
  
	}
}
