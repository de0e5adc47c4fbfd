/*
 * A photo record with public fields, where discussCount stays -1 until a real count is assigned.
 */
package com.zaltatro.fanxing.core.modul.user.entity;

import com.zaltatro.fanxing.core.protocol.ProtocolEntity;

public class PhotoInfo implements ProtocolEntity {
	
	public String url; 
	public String urlThumb;
	public int photoId;
	public int discussCount=-1;
	public String photoName;
}
