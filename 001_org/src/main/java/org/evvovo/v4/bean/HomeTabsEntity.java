/*
 * Response listing home tabs. Each CateListBean is one tab, and its numeric id picks both its
 * label and the features shown on it. setData(int) stores the id and fills info1 and title from a
 * fixed table, and the has/is methods derive layout switches from the same id. The bean is
 * Serializable.
 */
package org.evvovo.v4.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

import org.evvovo.bean.BaseResponse;
import org.evvovo.common.core.BaseConstants;

public class HomeTabsEntity extends BaseResponse {

    public DataBean data;

    public static class DataBean {
        public int updateTime;
        public List<CateListBean> cateList;

        public static class CateListBean implements Serializable {
            /**
             * Tab ids recognised by setData and the predicates. They are not in numeric order, and
             * 8 (recommend) drives most of the feature checks.
             */
            public static final int TYPE_Focus = 7;
            public static final int TYPE_Recommend = 8;
            public static final int TYPE_YangShi = 9;
            public static final int TYPE_WeiShi = 10;
            public static final int TYPE_Conties = 14;
            public static final int TYPE_Move = 15;
            public static final int TYPE_Sport = 12;
            public static final int TYPE_Hot = 21;
            public static final int TYPE_ZiXun = 22;
            public static final int TYPE_JiaoYu = 23;
            public static final int TYPE_Diy = 25;
            public static final int TYPE_JiLu = 28;
            public static final int TYPE_SaoEr = 30;

            public String title;
            public String info1;
            public String info2;
            public String info3;
            public String info4;
            public String icon;
            public String block;
            public int index;
            public int id;
            /**
             * Kept as a string, separate from the numeric id; nothing here reads it.
             */
            public String type;

            /**
             * Maps a tab id to its label. Example: setData(12) sets info1 to "体育" and title to
             * "体育频道". An id missing from the table leaves info1 as it was, so title is rebuilt
             * from an earlier label or left alone if info1 is empty.
             */
            public void setData(int id) {
                this.id = id;
                switch (id) {
                    case TYPE_Recommend:
                        info1 = "推荐";
                        break;
                    case TYPE_Focus:
                        info1 = "关注";
                        break;
                    case TYPE_Move:
                        info1 = "影视";
                        break;
                    case TYPE_YangShi:
                        info1 = "央视";
                        break;
                    case TYPE_WeiShi:
                        info1 = "卫视";
                        break;
                    case TYPE_Conties:
                        info1 = "地方";
                        break;
                    case TYPE_Hot:
                        info1 = "热播";
                        break;
                    case TYPE_ZiXun:
                        info1 = "资讯";
                        break;
                    case TYPE_JiaoYu:
                        info1 = "教育";
                        break;
                    case TYPE_SaoEr:
                        info1 = "少儿";
                        break;
                    case TYPE_JiLu:
                        info1 = "记录";
                        break;
                    case TYPE_Sport:
                        info1 = "体育";
                        break;
                    case TYPE_Diy:
                        info1 = "自定义";
                        break;

                }
                // Without this check, an unknown id on a fresh bean would give the title "null频道".
                if (!TextUtils.isEmpty(info1))
                    title = info1 + "频道";
            }

            /**
             * Only the recommend and movie tabs, ids 8 and 15, report a banner.
             */
            public boolean hasBanner() {
                return isRecommend() || isMove();
            }

            public boolean hasLoveshow() {
                return isRecommend();
            }

            public boolean hasGridChannel() {
                // Needs both the recommend tab and the normal build flavour reported by
                // BaseConstants.FlavorsConfig.
                return isRecommend() && BaseConstants.FlavorsConfig.isNormal();
            }

            public boolean hasFloatAd() {
                // Constant false, whatever the id.
                return false;
            }

            public boolean hasBottomLoveshow() {
                return isRecommend();
            }

            /**
             * Plain flag with no link to id; it is set from outside and read through
             * isNeedShowTreasureChest.
             */
            public boolean needShowTreasureChest = false;

            public boolean hasHomeAuthorHot() {
                // True for every id except 30 and 23, including unknown ids and the default 0.
                return id != TYPE_SaoEr && id != TYPE_JiaoYu;
            }

            public boolean isRecommend() {
                return id == TYPE_Recommend;
            }

            public boolean isSport(){
                return id == TYPE_Sport;
            }

            public boolean isMove() {
                return id == TYPE_Move;
            }

            public boolean isYangShi() {
                return id == TYPE_YangShi;
            }

            public boolean isWeiShi() {
                return id == TYPE_WeiShi;
            }

            public boolean isNeedShowTreasureChest() {
                return needShowTreasureChest;
            }

            /**
             * Empty overload; calling it with a string changes nothing.
             */
            public void setData(String s) {}
        }
    }
}
