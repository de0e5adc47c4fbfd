/*
 * Groups room settings with nested live-session data, an MmInfo profile block and a list of
 * SocketLidy entries, each holding an ip with policy and connet integers.
 */
package com.zaltatro.fanxing.core.modul.liveroom.entity;

import com.zaltatro.fanxing.core.protocol.ProtocolEntity;

import java.util.List;

public class LiveRoomInfo implements ProtocolEntity {

	public long userId;
	public String enter;
	public int focus;
	public int isOpenSubscribe;
	public int isCloseGiftEffect;
	public int roomId;
	public String ext;
	public int limitType;
	public int limitValue;
	public int vipLevel;
	//1:已预约
	public int isHasSubscribe;

	public LiveData liveData;

	public MmInfo mmInfo;

	/**
	 * Starts null like the other object fields here; no default list is created.
	 */
	public List<SocketLidy> socketLidy;

	/**
	 * LiveData, MmInfo and SocketLidy are inner classes, not static ones, so each instance holds a
	 * reference to an enclosing LiveRoomInfo and code outside this class must create one through
	 * an existing instance, as in room.new LiveData().
	 */
	public class LiveData implements ProtocolEntity {

		/*
		 * "status": 1,//直播状态 2：预览状态 "photoPath": "", //直播间主播背景图
		 * "liveClient": "", //rtmp直播参数 "liveClient2": "",
		 * "recordName":"",链接男女的头像, "publicMesg": "", //主播公告 "privateMesg": "",
		 * //主播私信 "publicMesgUrl": "", // 主播公告
		 * 
		 * //资源信息包 content 房间大图 直播对应的大图
		 * 
		 * "content":{ //房间内图片 "roomPicList":[{ "userLogo":"", //用户头像
		 * "roomId":0, //房间id "logo":"", //原始图片 "basePic":"", //原始图片
		 * "spproval":0, //点赞数 },...] }
		 */
		public int status;
		public String photoPath;
		public String liveClient;
		public String liveType;
		public String liveClient2;
		public String recordName;
		public String publicMesg;
		public String privateMesg;
		public String publicMesgUrl;
		public long getStarNum;//闪耀之星非直播中，本期获取闪耀星数
		public String liveName;//直播主题----演唱会，粤语
		public int userRole;
        public String imgPath;

	}

	public class MmInfo implements ProtocolEntity {

		public long userId;
		public String nickName;
		public String userLogo;
		public String photoCount;
		public int messageCount;
		public String startTime;
		public int starLevel;
		public String badgeIcon;
		public String starIcon;
		/**
		 * coinTotal is a double while curBean and upNeedBean are longs, so arithmetic mixing them
		 * is carried out in double.
		 */
		public double coinTotal;

		public long curBean;
		public long upNeedBean;
		public String companyName;
		public String liveTimes;
		public String liveTimesStart;

		public int fansCount;
	}

	public class SocketLidy implements ProtocolEntity {

		public String ip;
		public int policy;
		public int connet;
	}

}
