/*
 * Parses the first_open_dialog JSON from CommonCache.serverConfig into version, area and message
 * entries. On a parse exception or a null result it returns an entity with an empty list instead.
 */
package org.evvovo.v3;

import java.util.ArrayList;
import java.util.List;

import org.evvovo.common.utils.GsonManager;
import org.melvetor.danmaku.helper.CommonCache;

public class FirstOpenEntity {

    public List<DataEntity> data;

    private FirstOpenEntity() {

    }

    public class DataEntity {
        public String version;
        public String area;
        public String message;
    }

    public static FirstOpenEntity getNewEntity(){
        FirstOpenEntity entity = null;
        try {
            entity = GsonManager.getInstance().fromJson(CommonCache.serverConfig.first_open_dialog, FirstOpenEntity.class);
        } catch (Exception e){
        }
        // Both fallbacks let callers iterate data without null checks. When the result has no
        // entries, data is an empty list.
        if(entity == null){
            entity = new FirstOpenEntity();
        }
        if(entity.data == null){
            entity.data = new ArrayList<>();
        }
        return entity;
    }
}
