/*
 * Fills a caller-supplied ad panel from an AdData record and handles the panel's close and click
 * buttons. Callers first call createView with the root ViewGroup, because the id-based setters
 * look views up inside that root and do nothing without it. productInfoModel clears the old
 * content and loads the ad's local data file through VideoInfoModel. If that load succeeds,
 * showInfo decodes the icon and main image from their file paths, sets the texts, routes both
 * buttons to this listener and makes the root visible. dismiss reverses this and recycles the
 * bitmaps that showInfo decoded.
 */
package net.lorravik.tools.video.controls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import net.lorravik.tools.adcore.base.TrackConstants;
import net.lorravik.tools.base.common.util.StringUtils;
import net.lorravik.tools.st.StatsHelper;
import net.lorravik.tools.video.VideoAdManager;
import net.lorravik.tools.video.model.AdData;
import net.lorravik.tools.video.model.VideoInfoModel;

public class InfoViewBuilder implements View.OnClickListener {
	
	/**
	 * When true, dismiss and recycleBitmaps leave the main image and its bitmap in place.
	 * recycMainImage does not check this flag.
	 */
	private boolean useMainImage = false;
	Context context;
	private ImageView iconImageView;
	private ImageView mainImageView;
	private TextView titleView;
	private TextView adTextView;
	private ImageButton closeButton;
	private ImageButton clickButton;
	private ViewGroup rootView;
	/**
	 * Decoded by showInfo and kept here so they can be recycled after their views are cleared.
	 */
	private Bitmap mainBitmap;
	private Bitmap iconBitmap; 
	private VideoInfoModel infoModel;
	private AdData adInfo;

	public InfoViewBuilder(Context context) {
		super();
		this.context = context;
		infoModel = new VideoInfoModel();
	}
	
	/**
	 * A view is filled only if it was set and its model field is non-empty, so a missing view or
	 * field leaves that view's old content. If a file cannot be decoded, the bitmap is null and
	 * the view stays as it was. The display event is reported only when a root view exists. Any
	 * exception is printed and swallowed, which can leave the panel partly filled.
	 */
	private void showInfo() {
		try {
			if (mainImageView != null && !StringUtils.isEmpty(infoModel.image)) {
				mainBitmap = BitmapFactory.decodeFile(infoModel.image);
				if (mainBitmap != null) {
					mainImageView.setImageBitmap(mainBitmap);
				}
			}
			
			if (iconImageView != null && !StringUtils.isEmpty(infoModel.icon)) {
				iconBitmap = BitmapFactory.decodeFile(infoModel.icon);
				if (iconBitmap != null) {
					iconImageView.setImageBitmap(iconBitmap);
				}
			}
			
			if (titleView != null && !StringUtils.isEmpty(infoModel.name)) {
				titleView.setText(infoModel.name);
			}
			
			if (adTextView != null && !StringUtils.isEmpty(infoModel.adText)) {
				adTextView.setText(infoModel.adText);
			}
			
			if (clickButton != null) {
				clickButton.setOnClickListener(this);
			}
			
			if (closeButton != null) {
				closeButton.setOnClickListener(this);
			}
			
			if (rootView != null) {
				rootView.bringToFront();
				rootView.setVisibility(View.VISIBLE);
				StatsHelper.reportEvent(context, adInfo, 8);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Runs from dismiss after the image views were set to null, so no view still draws a recycled
	 * bitmap.
	 */
	private void recycleBitmaps() {
		try {
			if (!useMainImage && mainBitmap != null) {
				mainBitmap.recycle();
				mainBitmap = null;
			}
			
			if (!useMainImage && mainBitmap != null) {
				mainBitmap.recycle();
				mainBitmap = null;
			}
			
			if (iconBitmap != null) {
				iconBitmap.recycle();
				iconBitmap = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Must be called before the id-based setters, because they search inside this root.
	 */
	public InfoViewBuilder createView(ViewGroup rootView) {
		this.rootView = rootView;
		return this;
	}
	
	/**
	 * The views are cleared before the bitmaps are recycled, and the root is hidden last.
	 */
	public void dismiss() {
		try {
			if (!useMainImage && mainImageView != null) {
				mainImageView.setImageBitmap(null);
				mainImageView.setVisibility(View.GONE);
			}
			
			if (iconImageView != null) {
				iconImageView.setImageBitmap(null);
			}
			
			if (titleView != null) {
				titleView.setText(null);
			}
			
			if (adTextView != null) {
				adTextView.setText(null);
			}
			
			recycleBitmaps();
			
			if (rootView != null) {
				rootView.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * After the click is reported, a link that contains ".apk" anywhere goes to the APK download
	 * path, and any other link is opened with the ad's package name. The click is then tracked
	 * through the app-wide video ad manager. adInfo is set by productInfoModel, and any exception
	 * here is printed, so nothing is tracked.
	 */
	public void handlerClick() {
		try {
			StatsHelper.reportEvent(context, adInfo, 1);
			if (adInfo.link.contains(".apk")) {
				StatsHelper.downloadApk(context, adInfo, adInfo.link, 24, null);
			} else {
				StatsHelper.openLink(context, adInfo.packageName, adInfo.link);
			}
			
			VideoAdManager.getInstance(context.getApplicationContext()).trackSave(TrackConstants.ACTION_CLICK, TrackConstants.SOURCE_INFO_VIEW);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public boolean isUseMainImage() {
		return useMainImage;
	}

	/**
	 * Matches the view by identity against the stored buttons. The null checks stop a null view
	 * from matching a button that was never set.
	 */
	@Override
	public void onClick(View v) {
		if (closeButton != null && v == closeButton) {
			dismiss();
		}
		if (clickButton != null && v == clickButton) {
			handlerClick();
		}
	}

	/**
	 * The old panel and main image are always cleared first, and adInfo is replaced before
	 * loading. A failed load therefore leaves the panel hidden, while later clicks still use the
	 * new data.
	 */
	public void productInfoModel(AdData data) {
		try {
			dismiss();
			recycMainImage();
			this.adInfo = data;
			if (infoModel.productInfoModel(data)) {
				showInfo();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Unlike dismiss, this hides the main image and releases its bitmap whatever useMainImage
	 * says.
	 */
	public void recycMainImage() {
		if (mainImageView != null) {
			mainImageView.setImageBitmap(null);
			mainImageView.setVisibility(View.GONE);
		}
		
		if (mainBitmap != null) {
			mainBitmap.recycle();
			mainBitmap = null;
		}
	}
	
	/**
	 * The found view is cast to ImageButton. An id that is not found leaves the field null.
	 */
	public InfoViewBuilder setClickBtn(int res) {
		if (rootView != null) {
			clickButton = (ImageButton) rootView.findViewById(res);
		}
		return this;
	}
	
	public InfoViewBuilder setClickBtn(ImageButton clickButton) {
		this.clickButton = clickButton;
		return this;
	}
	
	public InfoViewBuilder setCloseBtn(int res) {
		if (rootView != null) {
			closeButton = (ImageButton) rootView.findViewById(res);
		}
		return this;
	}
	
	public InfoViewBuilder setIconImage(int res) {
		if (rootView != null) {
			iconImageView = (ImageView) rootView.findViewById(res);
		}
		return this;
	}
	
	public InfoViewBuilder setIconImage(ImageView view) {
		iconImageView = view;
		return this;
	}
	
	public InfoViewBuilder setMainImageView(int res) {
		if (rootView != null) {
			mainImageView = (ImageView) rootView.findViewById(res);
			if (mainImageView == null) {
			}
		}
		return this;
	}
	
	public InfoViewBuilder setMainImageView(ImageView view) {
		mainImageView = view;
		return this;
	}
	
	public InfoViewBuilder setTextView(int res) {
		if (rootView != null) {
			adTextView = (TextView) rootView.findViewById(res);
		}
		return this;
	}
	
	public InfoViewBuilder setTextView(TextView view) {
		adTextView = view;
		return this;
	}
	
	public InfoViewBuilder setTitleView(int res) {
		if (rootView != null) {
			titleView = (TextView) rootView.findViewById(res);
		}
		return this;
	}
	
	public InfoViewBuilder setTitleView(TextView view) {
		titleView = view;
		return this;
	}
	
	public void setUseMainImage(boolean useMainImage) {
		this.useMainImage = useMainImage;
	}
}
