/*
 * Holds the child views of an inflated item layout: onFinishInflate looks each one up by id once,
 * and the getters hand them to callers that fill in the image, icon and texts.
 */
package com.zaltatro.fanxing.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltatro.fanxing.R;

public class CategorySubView extends RelativeLayout {
    
    private ImageView userImage;
    
	private ImageView livingIcon;
	
	private TextView songNameText;
	
	private TextView audiencesText;
	
	private TextView cityNameText;
	
	private TextView userNameText;
	
	private TextView offlineTimeText;

	public CategorySubView(Context context) {
		this(context, null);
	}
	
	public CategorySubView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public final ImageView getUserImage() {
	    return this.userImage;
	}
	
	public final ImageView getLivingIcon() {
		return livingIcon;
	}
	
	public final TextView getSongNameText() {
		return songNameText;
	}
	
	public final TextView getUserNameText() {
		return userNameText;
	}
	
	public final TextView getAudiencesText() {
		return audiencesText;
	}
	
	public final TextView getCityNameText() {
		return cityNameText;
	}
	
	public final TextView getOfflineTimeText() {
		return offlineTimeText;
	}

	/**
	 * Every getter returns null until this has run, and a lookup also gives null when the inflated
	 * layout lacks that id, so the view must come from a layout holding these ids before the
	 * getters are used.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		this.userImage = (ImageView)findViewById(R.id.live_user_image);
		this.livingIcon = (ImageView) findViewById(R.id.living_icon);
		this.songNameText = (TextView) findViewById(R.id.living_song_name_text);
		this.audiencesText = (TextView) findViewById(R.id.living_audiences_text);
		this.userNameText = (TextView) findViewById(R.id.live_user_name_text);
		this.cityNameText = (TextView) findViewById(R.id.living_city_name_text);
		this.offlineTimeText = (TextView) findViewById(R.id.living_offline_time_text);
	}

}
