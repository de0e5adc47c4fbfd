/*
 * Holds a user's rich-level progress: the current and next level thresholds with their icons, plus
 * the raw richValue. Everything sits in public fields that also have read-only getters.
 */
package com.zaltatro.fanxing.core.modul.user.entity;

import com.zaltatro.fanxing.core.protocol.ProtocolEntity;

public class RichInfo implements ProtocolEntity {
	public long richCurValue;
	public String richCurIcon;
	public long richNextValue;
	public String richNextIcon;
	public double richValue;
	
	public String getRichCurIcon() {
		return richCurIcon;
	}
	public long getRichCurValue() {
		return richCurValue;
	}
	public String getRichNextIcon() {
		return richNextIcon;
	}
	public long getRichNextValue() {
		return richNextValue;
	}
	public double getRichValue() {
		return richValue;
	}
	
	/**
	 * Prints every field in a fixed order and quotes the two icon strings, for example
	 * RichInfo{richCurValue=100, richCurIcon='a', ...}. A null icon prints as 'null'.
	 */
	@Override
    public String toString()
    {
        final StringBuilder sb = new StringBuilder( "RichInfo{" );
        sb.append( "richCurValue=" ).append( richCurValue );
        sb.append( ", richCurIcon='" ).append( richCurIcon ).append( '\'' );
        sb.append( ", richNextValue=" ).append( richNextValue );
        sb.append( ", richNextIcon='" ).append( richNextIcon ).append( '\'' );
        sb.append( ", richValue=" ).append( richValue );
        sb.append( '}' );
        return sb.toString();
    }
}
