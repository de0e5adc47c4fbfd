/*
 * Adds a generic data payload to BaseResponse. getList returns that payload only when it is itself
 * a List.
 */
package org.evvovo.bean;

import java.util.List;

/**
 某些API服务的response返回数据结构
 {
     "errno": 0,
     "data": {
         "activities|hotwords|list": []
     },
     "msg": "success"

 }
 * */
public class MuiltBaseResponse<T> extends BaseResponse {
    public T data;

    @Override
    public List<?> getList() {
        if (data instanceof List) {
            return (List) data;
        }
        return null;
    }
}
