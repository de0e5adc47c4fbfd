/*
 * Response for the sport tab: titled recommend sections plus one channel module of guide entries.
 */
package org.evvovo.v4.bean;

import java.util.List;

import org.evvovo.bean.BaseResponse;
import org.evvovo.v4.multi.entity.TitlebarMultiEntity;

public class SportListInfoEntity extends BaseResponse {
    public DataBean data;

    public static class DataBean {
        public List<RecommendTitleEntity> recommend;
        public RecommendModuleBean channelModule;

        public static class RecommendModuleBean extends TitlebarMultiEntity {
            public List<EpgEntity> contents;
            /**
             * A plain int; nothing here limits contents by it.
             */
            public int firstShowNum;
        }
    }
}
