/*
 * Represents an advertisement entry that can be used wherever a ModeItem is expected. Through the
 * interface only the title comes back, via getTvName; the second title, url and icon name stay in
 * public fields. The indexed constructor fills all four fields from a fixed preset table.
 */
package org.melvetor.danmaku.db;

public class ADItem implements ModeItem {
	public String title;
	public String title2;
	public String url;
	public String icon_url;
	public ADItem(String title) {
		this.title=title;
	}
	
	/**
	 * Stores all four values as given, without checks; the one-argument constructor leaves title2,
	 * url and icon_url null.
	 */
	public ADItem(String titlea,String title2a,String urla,String icon_urla) {
		this.title=titlea;
		this.title2=title2a;
		this.url=urla;
		this.icon_url=icon_urla;
	}

	/**
	 * Indexes 0 to 7 each select a preset; any other index, including a negative one, gets the
	 * same values as index 4.
	 */
	public ADItem(int i){
		switch (i) {
		case 0:
			title="美女の直播";
			title2="主播一";
			url="http://d.guomob.com/1585/00771.apk";
			icon_url="ad_3";
			break;
		case 1:
			title="美女の直播";
			title2="主播二";
			url="http://d.guomob.com/1142/12.apk";
			icon_url="ad_1";
			break;
		case 2:
			title="美女の直播";
			title2="主播三";
			url="http://d.guomob.com/1565/80019.apk";
			icon_url="ad_2";
			break;
		case 3:
			title="美女の直播";
			title2="主播四";
			url="http://d.guomob.com/1613/1368.apk";
			icon_url="ad_4";
			break;
		case 4:
			title="美女の直播";
			title2="主播五";
			url="http://d.guomob.com/1613/1368.apk";
			icon_url="ad_5";
			break;
		case 5:
			title="美女の直播";
			title2="主播六";
			url="http://d.guomob.com/1613/1368.apk";
			icon_url="ad_6";
			break;
		case 6:
			title="美女の直播";
			title2="主播七";
			url="http://d.guomob.com/1613/1368.apk";
			icon_url="ad_7";
			break;
		case 7:
			title="美女の直播";
			title2="主播八";
			url="http://d.guomob.com/1613/1368.apk";
			icon_url="ad_8";
			break;
		default:
			title="美女の直播";
			title2="主播五";
			url="http://d.guomob.com/1613/1368.apk";
			icon_url="ad_5";
			break;
		}
	}
	
	@Override
	public int getTv_id() {
		return 0;
	}

	@Override
	public String getTvName() {
		return this.title;
	}

	@Override
	public String getOnline_url() {
		return null;
	}

	@Override
	public String getProvinceName() {
		return null;
	}

	@Override
	public String getSecond_url() {
		return null;
	}

	@Override
	public String getStream_url() {
		return null;
	}

	@Override
	public int getType() {
		return 0;
	}
	
	@Override
	public int getChannelType() {
		return 4;
	}

	@Override
	public String getEpg_title() {
		return "";
	}

	@Override
	public long getStart_time() {
		return 0;
	}

	@Override
	public long getEnd_time() {
		return 0;
	}
	
	@Override
	public void setType(int type) {
	}

	@Override
	public String getPath() {
		return null;
	}

	@Override
	public String getTitle() {
		// Returns null even though the title field is set; the title is exposed only through
		// getTvName.
		return null;
	}

}
