/*
 * Response body whose data object carries the _u and uid strings.
 */
package org.evvovo.user;

import org.evvovo.bean.BaseResponse;

public class GetSessionResponse extends BaseResponse {

    public DataBean data;

    public static class DataBean {
        public String _u;
        public String uid;
    }
}
