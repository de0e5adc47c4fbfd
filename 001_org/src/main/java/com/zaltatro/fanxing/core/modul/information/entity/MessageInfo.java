/*
 * Plain protocol entity for one profile message. GuestInformationActivity lists these and puts a
 * newly sent one at the top of its adapter.
 */
package com.zaltatro.fanxing.core.modul.information.entity;

import com.zaltatro.fanxing.core.protocol.ProtocolEntity;

public class MessageInfo implements ProtocolEntity {

	/** 用户的酷狗ID */
	public long kugouId;
	/** 消息内容 */
	public String content;
	/** 消息发布时间 */
	public long addTime;
	/** 留言者的酷狗ID */
	public long fromKugouId;
	/** 用户的ID */
	public long userId;
	/** 留言者的用户ID */
	public long fromUserId;
	/** 昵称 */
	public String nickName;
	/** 用户头像地址 */
	public String userLogo;

	/** 消息ID */
	public long messageId;
}
