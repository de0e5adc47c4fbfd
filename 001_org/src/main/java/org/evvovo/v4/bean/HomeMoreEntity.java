/*
 * Response for a home "more" page that flattens its payload into one list of typed rows for a
 * multi-type list. getList builds the list on a call that finds it empty and data non-null. Each
 * short video or channel in contents becomes a row, the insert module goes in at its configured
 * position, and moduleInfo goes on top. Later calls return the same cached list without rebuilding
 * it.
 */
package org.evvovo.v4.bean;

import java.util.ArrayList;
import java.util.List;

import org.evvovo.bean.BaseResponse;
import org.evvovo.v4.emum.InsertModuleStyle;
import org.evvovo.v4.multi.MultipleItem;

public class HomeMoreEntity extends BaseResponse {

    /**
     * Value written into moduleInfo.convertTag when the header row is added.
     */
    public static final String BottomMoreTag = "bottomMore";

    public DataBean data;

    public static class DataBean {
        public BaseGroupEntity moduleInfo;
        public InsertModuleBean insertModule;
        public List<BaseVideoInfo> contents;

        public static class InsertModuleBean {
            public InsertModuleStyle style;
            public int insertPosition;
            public String title;
            public List<BaseVideoInfo> contents;
        }
    }

    /**
     * Cache of built rows; it is a raw list because it mixes MultipleItem rows with a
     * BaseGroupEntity header.
     */
    private List list = new ArrayList();

    @Override
    public List<?> getList() {
        try {
            // The build runs only while the list is empty, so a payload whose items are all
            // dropped is processed again on the next call.
            if (list.size() <= 0 && data != null) {
                if (data.contents != null) {
                    for (final BaseVideoInfo baseVideoInfo : data.contents) {
                        if (baseVideoInfo == null) continue;
                        // Each item gets its own new group with titleGroupType 3, even if the item
                        // is then dropped.
                        final RecommendGroupEntity group = new RecommendGroupEntity();
                        group.titleGroupType = 3;
                        baseVideoInfo.group = group;
                        // The short-video check comes first, so an item passing both checks gets
                        // type 42; an item passing neither keeps -1 and adds no row.
                        int type = -1;
                        if (baseVideoInfo.isShortVideo()) {
                            type = 42;
                        } else if (baseVideoInfo.isChannel()) {
                            type = 2;
                        }
                        if (type != -1) {
                            final int finalType = type;
                            // Anonymous row with span 1 and the type fixed from finalType.
                            MultipleItem multipleItem = new MultipleItem<BaseVideoInfo>(baseVideoInfo) {
                                float sizeF = 1f;

                                @Override
                                public float getSpanSize() {
                                    return sizeF;
                                }

                                @Override
                                public int getItemType() {
                                    return finalType;
                                }
                            };
                            list.add(multipleItem);
                        }
                    }
                    // The insert row is added only if insertModule, its style and its contents are
                    // all non-null.
                    if (data.insertModule != null && data.insertModule.style != null && data.insertModule.contents != null) {
                        final RecommendGroupEntity group = new RecommendGroupEntity();
                        group.titleGroupType = 3;
                        // Unlike the loop above, all insert items share one group. A null entry
                        // throws here, and the catch then returns the rows built so far.
                        for (BaseVideoInfo item : data.insertModule.contents) {
                            item.group = group;
                        }
                        MultipleItem multipleItem = new MultipleItem<DataBean.InsertModuleBean>(data.insertModule) {

                            @Override
                            public float getSpanSize() {
                                return 1f;
                            }

                            @Override
                            public int getItemType() {
                                // Reads the style on every call instead of capturing it, so it
                                // follows later changes to data.insertModule.
                                return HomeMoreEntity.this.data.insertModule.style.getType();
                            }
                        };
                        // The position is clamped to the current size: with 3 rows and
                        // insertPosition 5 the module goes at index 3, the end. A negative
                        // position throws and is caught.
                        list.add(Math.min(list.size(), data.insertModule.insertPosition), multipleItem);
                    }
                }

                if (data.moduleInfo != null) {
                    data.moduleInfo.convertTag = BottomMoreTag;
                    // Added last but at index 0, so the header sits above the inserted module too;
                    // with insertPosition 0 the module ends up second.
                    list.add(0, data.moduleInfo);
                }

            }
        } catch (Exception e) {
            // Any failure is printed, and the partly built list is still returned.
            e.printStackTrace();
        }

        return list;
    }
}
