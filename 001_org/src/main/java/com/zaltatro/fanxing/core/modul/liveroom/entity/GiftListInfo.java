/*
 * Models a gift catalogue of category entries and gift entries, whose Gson @SerializedName keys
 * match the field names. GiftList gives most fields a -1 or empty-string default, so a field never
 * assigned reads -1 or an empty string rather than 0 or null. Its equals takes identity from id,
 * and also from itemId for store-house gifts.
 */
package com.zaltatro.fanxing.core.modul.liveroom.entity;

import com.google.gson.annotations.SerializedName;
import com.zaltatro.fanxing.core.protocol.ProtocolEntity;

import java.util.List;

public class GiftListInfo implements ProtocolEntity {

	@SerializedName("categoryList")
	public List<CategoryList> categoryList;

	@SerializedName("giftList")
	public List<GiftList> giftList;

	public static class CategoryList implements ProtocolEntity {
		public int classId;
		public String className;
		public int sortIndex;
	}

	public static class GiftList implements ProtocolEntity {
		
		public int source;
		//未选中时的数量，当vipLimit为1时有值
		public int num;
		//限制类型1vip，2富豪等级 guardLevelLimit：守护等级限制
		public int vipLimit;

		public int id = -1;
		//礼物名称
		public String name = "";
		//静态图片地址，静态礼物依然显示此图片，无礼物效果
		public String pic = "";
		//礼物单价，币值
		public int price = 0;
		//礼物分类id，10普通、20特殊、30坐骑、40神秘72节、50骑士、60贵族65周星
		public int category = -1;
		//是否组合礼物，0-不是、1-是，1时客户端使用image
		public int mix = -1;
		//组合礼物使用该图片，否则取pic
		public int fly = -1;
		//组合礼物图片地址
		public String image = "";
		//第三方组合礼物图片
		public String imageTrans = "";
		//有效期，单位分钟，为0代表永久
		public int expire = -1;
		//富豪等级限制，当vipLimit为2且数值大于己身时，礼物显示为灰色
		public int richLevelLimit = -1;
		//守护等级限制
		public int guardLevelLimit = -1;
		//特殊礼物类型11-烟花
		public int specialType = -1;
		//大礼物动图地址，当image或fly不为空，则无礼物效果
		public String giftUrl = "";
		//7:吃鸡
		public int extraType;
		//促销条url链接，当有值时点击跳转
		public String url = "";
		//人民币兑换比例，点击该礼物时显示无币用户应付人民币数量
		public double exchange = 0.0D;
		
		//卡包自动栏使用礼物ID
		public int tplId;
		//卡包使用公共ID
		public int itemId;
		//卡包坐骑使用用户ID
		public int userId;
		//排序值，用于同等条件下排序显示
		public int sortIndex = -1;
		//是否上下架，-1:没有，0:不可用，1:可用（上架礼物），可用的同时filename和directory必须有值
		public int status = -1;
		//是否新礼物，0，不是，1是
		public int isNew = -1;
		//礼物等级
		public String imageGrade = "";
		//礼物领取类型点击效果 11平台酬谢礼物 12活动中奖礼物 13过期卡包礼物 14用户赠送
		public int type = -1;
		//动图点击效果
		public String adtEffect = "";
		//再连续赠送总数
		public int topCount = -1;
		
		
		/** week = 1 周星形象坐骑 
		   	week = 2 周星专属礼物(自动栏)
		   	week = 3 周星专属礼物(旅行袋)
		   	week = 4 其他都是普通礼物,按原来的逻辑
		 */
		public int week = 0;
		
		/**
		 * 1:超级星 0：普通赠送
		 */
		public int supe = 0;
		
		public GiftList(){}
		
		/**
		 * Null or a different runtime class is never equal, and the same reference always is. When
		 * both sides have isFromStoreHouse set, id and itemId must both match; when neither does,
		 * id alone decides; a mixed pair is never equal. For example, two store-house gifts with
		 * id 5 and itemIds 1 and 2 differ, while the same pair without the flag compares equal.
		 */
		@Override
		public boolean equals(Object o) {
			boolean result = false;
			if (o == null) {
				return result;
			}
			if (o == this) {
				return true;
			}
			if (o.getClass() != this.getClass()) {
				return result;
			}
			GiftList list = (GiftList) o;
			if (list.isFromStoreHouse && this.isFromStoreHouse) {
				result = list.id == this.id && list.itemId == this.itemId;
			} else if (!list.isFromStoreHouse && !this.isFromStoreHouse) {
				result = list.id == this.id;
			}
			return result;
		}
		/**
		 * Declared after equals but read by it; it defaults to false, so gifts never flagged take
		 * the id-only comparison.
		 */
		public boolean isFromStoreHouse = false;
	}
}
