/*
 * Holds a creator's video list and wraps it for a multi-type list view. getList turns each short
 * video into an item of type 42 and each live channel into an item of type 2, each one column
 * wide, and drops any other content. If nothing could be wrapped, it returns the raw data list
 * instead.
 */
package org.evvovo.v4.bean;

import java.util.ArrayList;
import java.util.List;

import org.evvovo.bean.BaseResponse;
import org.evvovo.v4.multi.MultipleItem;

/**
 * 网红视频列表 (网红详情)
 */
public class AuthorVideoListEntity extends BaseResponse {
    public List<BaseVideoInfo> data;

    @Override
    public List<?> getList() {
        List<MultipleItem> list = new ArrayList<>();
        // 包装成Multiple
        if (data != null) {
            for (final BaseVideoInfo item : data) {
                if (item == null) continue;
                // -1 marks an item that has no view type here. Such items are left out of the
                // wrapped list.
                int type = -1;
                if (item.isShortVideo()) {
                    type = 42;
                } else if (item.isChannel()) {
                    type = 2;
                }

                if (type != -1) {
                    final int finalType = type;
                    // Each item gets an anonymous wrapper, because its type is known only at run
                    // time. finalType is copied into a final local so the inner class can capture
                    // it.
                    list.add(new MultipleItem<BaseVideoInfo>(item) {
                        @Override
                        public int getItemType() {
                            return finalType;
                        }

                        @Override
                        public float getSpanSize() {
                            return 1;
                        }
                    });
                }
            }
        }

        // For example, [short, small, live] gives two wrapped items of types 42 and 2. [small]
        // wraps nothing, so the original list with its one small video comes back. A null data
        // gives back null.
        return list.size() > 0 ? list : data;
    }
}
