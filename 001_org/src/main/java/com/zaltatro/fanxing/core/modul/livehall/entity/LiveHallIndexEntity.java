/*
 * Holds the live-hall home data as seven separate CategoryAnchorInfo lists, one per section such
 * as recommended, popular or newest. Each section has a plain getter and setter.
 */
package com.zaltatro.fanxing.core.modul.livehall.entity;

import com.zaltatro.fanxing.core.modul.category.entity.CategoryAnchorInfo;
import com.zaltatro.fanxing.core.protocol.ProtocolEntity;

import java.util.List;

public class LiveHallIndexEntity implements ProtocolEntity {
    
    private List<CategoryAnchorInfo> recommendList;	//推荐
    /**
     * The only list without a section label; it has the same getter and setter pattern as the
     * others.
     */
    private List<CategoryAnchorInfo> girlAndBoyList;
    private List<CategoryAnchorInfo> popList;		//流行
    private List<CategoryAnchorInfo> goodVoiceList;	//好声音
    private List<CategoryAnchorInfo> artShowList;	//才艺秀
    private List<CategoryAnchorInfo> heartSingList;	//真情演绎
    private List<CategoryAnchorInfo> newVoiceList;	//最新
    
    

    /**
     * Returns the stored list reference itself, or null if it has never been set.
     */
    public List<CategoryAnchorInfo> getArtShowList() {
		return artShowList;
	}



	public List<CategoryAnchorInfo> getGirlAndBoyList() {
		return girlAndBoyList;
	}



	public List<CategoryAnchorInfo> getGoodVoiceList() {
		return goodVoiceList;
	}



	public List<CategoryAnchorInfo> getHeartSingList() {
		return heartSingList;
	}



	public List<CategoryAnchorInfo> getNewVoiceList() {
		return newVoiceList;
	}



	public List<CategoryAnchorInfo> getPopList() {
		return popList;
	}



	public List<CategoryAnchorInfo> getRecommendList() {
		return recommendList;
	}


	/**
	 * Stores the caller's list reference as given, so later changes made through that reference
	 * show up through the getter.
	 */
	public void setArtShowList(List<CategoryAnchorInfo> artShowList) {
		this.artShowList = artShowList;
	}



	public void setGirlAndBoyList(List<CategoryAnchorInfo> girlAndBoyList) {
		this.girlAndBoyList = girlAndBoyList;
	}



	public void setGoodVoiceList(List<CategoryAnchorInfo> goodVoiceList) {
		this.goodVoiceList = goodVoiceList;
	}


	public void setHeartSingList(List<CategoryAnchorInfo> heartSingList) {
		this.heartSingList = heartSingList;
	}


	public void setNewVoiceList(List<CategoryAnchorInfo> newVoiceList) {
		this.newVoiceList = newVoiceList;
	}


	public void setPopList(List<CategoryAnchorInfo> popList) {
		this.popList = popList;
	}


	/**
	 * Null is accepted and replaces any earlier list.
	 */
	public void setRecommendList(List<CategoryAnchorInfo> recommendList) {
		this.recommendList = recommendList;
	}
}
