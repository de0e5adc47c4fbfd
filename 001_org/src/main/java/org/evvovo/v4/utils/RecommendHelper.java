/*
 * Turns recommendation groups into a flat list of MultipleItem rows for a list with several item
 * types. Each non-empty group adds the group itself as a header row, then either a single row
 * holding the whole content list or one row per video with a span of 1.0 or 0.5. Group parsers
 * first run BlockHelper.blockReplce, which may shrink or clear the contents, so a blocked group
 * yields no rows at all. All methods are static and synchronized on the class, and the list
 * overload calls the per-group overload under the same lock.
 */
package org.evvovo.v4.utils;

import java.util.ArrayList;
import java.util.List;

import org.evvovo.v4.bean.AuthorInfoEntity;
import org.evvovo.v4.bean.BaseVideoInfo;
import org.evvovo.v4.bean.RecommendAuthorGroupEntity;
import org.evvovo.v4.bean.RecommendGroupEntity;
import org.evvovo.v4.emum.VideoRangeType;
import org.evvovo.v4.multi.MultipleItem;

public class RecommendHelper {

    /**
     * A null list gives an empty result. Groups are parsed one after another, and their rows are
     * joined in order.
     */
    public static synchronized List<MultipleItem> parseRecommend(List<RecommendGroupEntity> recommendGroups){

        List<MultipleItem> mItems = new ArrayList<>();

        if (null != recommendGroups) {
            for (RecommendGroupEntity group : recommendGroups) {
                mItems.addAll(parseRecommend(group));
            }
        }

        return mItems;
    }

    public static synchronized List<MultipleItem> parseRecommend(final RecommendAuthorGroupEntity group) {
        List<MultipleItem> mItems = new ArrayList<>();

        if (group != null && group.contents != null && group.contents.size() > 0) {

            // The group is added as its own header row, followed by one row of type 34 that holds
            // every author. Each author gets a back-reference to its group.
            mItems.add(group);

            for (AuthorInfoEntity entity : group.contents) {
                entity.group = group;
            }

            //video
            mItems.add(new MultipleItem<List<AuthorInfoEntity>>(group.contents) {
                @Override
                public int getItemType() {
                    return 34;
                }

                @Override
                public float getSpanSize() {
                    return 1.0f;
                }
            });
        }

        return mItems;
    }

    public static synchronized List<MultipleItem> parseHotFavorite(final RecommendGroupEntity group, boolean isHistory) {

        // This runs before the emptiness check, so a blocked group, or one with every channel
        // hidden, returns an empty list.
        BlockHelper.blockReplce(group);

        List<MultipleItem> mItems = new ArrayList<>();

        if (group != null && group.contents != null && group.contents.size() > 0) {

            mItems.add(group);

            for (BaseVideoInfo recommendVideoEntity : group.contents) {
                recommendVideoEntity.group = group;
            }

            //video
            mItems.add(new MultipleItem<List<BaseVideoInfo>>(group.contents) {
                @Override
                public int getItemType() {
                    return 35;
                }

                @Override
                public float getSpanSize() {
                    return 1.0f;
                }
            });

        }

        return mItems;
    }

    public static synchronized List<MultipleItem> parseRecommend(final RecommendGroupEntity group) {

        BlockHelper.blockReplce(group);

        List<MultipleItem> mItems = new ArrayList<>();

        if (group != null && group.contents != null && group.contents.size() > 0) {

            mItems.add(group);

            // titleGroupType 2 takes priority over displayStyle and wraps the whole group in one
            // row of type 37. The named scroll styles use types 3, 7 and 38 with the content list.
            if(group.titleGroupType == 2)
            {
                for (BaseVideoInfo recommendVideoEntity : group.contents) {
                    recommendVideoEntity.group = group;
                }


                mItems.add(new MultipleItem<RecommendGroupEntity>(group) {
                    @Override
                    public int getItemType() {
                        return 37;
                    }

                    @Override
                    public float getSpanSize() {
                        return 1.0f;
                    }
                });

            }
            else if (group.displayStyle != null && group.displayStyle.equals(VideoRangeType.RankingScroll.getType())) {

                //video
                mItems.add(new MultipleItem<List<BaseVideoInfo>>(group.contents) {
                    @Override
                    public int getItemType() {
                        return 3;
                    }

                    @Override
                    public float getSpanSize() {
                        return 1.0f;
                    }
                });


            } else if (group.displayStyle != null && group.displayStyle.equals(VideoRangeType.LineScroll.getType())) {

                //video
                mItems.add(new MultipleItem<List<BaseVideoInfo>>(group.contents) {
                    @Override
                    public int getItemType() {
                        return 7;
                    }

                    @Override
                    public float getSpanSize() {
                        return 1.0f;
                    }
                });

            } else if (group.displayStyle != null && group.displayStyle.equals(VideoRangeType.SingleDoubles.getType())) {
                //video
                mItems.add(new MultipleItem<List<BaseVideoInfo>>(group.contents) {
                    @Override
                    public int getItemType() {
                        return 38;
                    }

                    @Override
                    public float getSpanSize() {
                        return 1.0f;
                    }
                });
            } else {

                // Holds the marginPos of the previous half-width item so that half-width items
                // alternate between the left column (0) and the right column (1).
                int pos = -1;

                for (int i = 0; i < group.contents.size(); i++) {

                    BaseVideoInfo recommendVideoEntity = group.contents.get(i);

                    recommendVideoEntity.group = group;

                    float spanSize = 0.5f;

                    if (group.displayStyle == null) {
                        // With no style, an odd count makes the first item full width so the rest
                        // pair up. Example with 3 videos: item 0 gets span 1.0 and marginPos 2,
                        // item 1 gets 0.5 and 0, item 2 gets 0.5 and 1.
                        if (group.contents.size() % 2 == 1 && i == 0) {//频道直播简介设计图奇数整行显示
                            spanSize = 1.0f;
                        }
                    } else if (group.displayStyle.equals(VideoRangeType.Single.getType())) {
                        spanSize = 1.0f;
                    } else if (group.displayStyle.equals(VideoRangeType.Double.getType())) {
                        // A non-null style that matches none of the checks keeps the default span
                        // of 0.5.
                        spanSize = 0.5f;
                    }

                    final float finalSpanSize = spanSize;

                    MultipleItem multipleItem = new MultipleItem<BaseVideoInfo>(recommendVideoEntity) {
                        @Override
                        public float getSpanSize() {
                            return finalSpanSize;
                        }

                        @Override
                        public int getItemType() {
                            // Full-width items get type 2 and half-width items get type 1.
                            return getSpanSize() == 1.0f ? 2 : 1;
                        }
                    };

                    multipleItem.pos = i;

                    // margin position: 2 full row, 0 left column, 1 right column
                    if (spanSize == 1.0f) {
                        multipleItem.marginPos = 2;
                    } else {
                        // After a full-width item (2) or a right column (1), the next half-width
                        // item starts a new row on the left. Only a previous left column puts it
                        // on the right. Example with 4 half-width items: 0, 1, 0, 1.
                        if (pos == 0) {
                            multipleItem.marginPos = 1;
                        } else {
                            multipleItem.marginPos = 0;
                        }

                    }

                    pos = multipleItem.marginPos;
                    mItems.add(multipleItem);
                }
            }
        }

        return mItems;
    }
}
