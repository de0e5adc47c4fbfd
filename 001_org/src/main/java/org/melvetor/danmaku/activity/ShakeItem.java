/*
 * Holds one shake entry's display name, frame image URL, stream URL, web URL and type, read
 * directly by same-package code.
 */
package org.melvetor.danmaku.activity;

class ShakeItem{
	
	String  tvName;
	String  frameUrl;
	String  StreamUrl;
	String  webUrl;
	String  type;
	
	
	public ShakeItem(String PostDate,String frameUrl_, String video_stream,String webUrl_,String type) {
		
		this.tvName = PostDate;
		this.frameUrl = frameUrl_;
		this.StreamUrl = video_stream;
		this.webUrl = webUrl_;
		this.type = type;

	}
			
}
