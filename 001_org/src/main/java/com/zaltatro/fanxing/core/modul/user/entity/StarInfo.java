/*
 * The star-level counterpart of RichInfo, with current and next thresholds, their icons and the
 * raw value, all as public fields without getters.
 */
package com.zaltatro.fanxing.core.modul.user.entity;

import com.zaltatro.fanxing.core.protocol.ProtocolEntity;

public class StarInfo implements ProtocolEntity {
	public double starValue;
	public long starCurValue;
	public String starCurIcon;
	public long starNextValue;
	public String starNextIcon;
	/**
	 * Uses the same format as RichInfo.toString and lists starValue last, even though it is
	 * declared first.
	 */
	@Override
    public String toString()
    {
        final StringBuilder sb = new StringBuilder( "StarInfo{" );
        sb.append( "starCurValue=" ).append( starCurValue );
        sb.append( ", starCurIcon='" ).append( starCurIcon ).append( '\'' );
        sb.append( ", starNextValue=" ).append( starNextValue );
        sb.append( ", starNextIcon='" ).append( starNextIcon ).append( '\'' );
        sb.append( ", starValue=" ).append( starValue );
        sb.append( '}' );
        return sb.toString();
    }
}
