/*
 * Protocol entity carrying one int notice flag, isNotice.
 */
package com.zaltatro.fanxing.core.modul.focus.entity;

import com.zaltatro.fanxing.core.protocol.ProtocolEntity;

/**
 * 提醒实体类
 */
public class NoticeEntity implements ProtocolEntity {
	public int isNotice;
}
