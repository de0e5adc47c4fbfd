package org.evvovo.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

public class BaseResponseTest {

    @Test
    public void successAndCodeFollowTheTwoCodeStyles() {
        Gson gson = new Gson();
        // error_code wins over code, and succeeds on 1
        BaseResponse r = gson.fromJson("{\"error_code\":1,\"code\":5,\"msg\":\"ok\"}", BaseResponse.class);
        assertTrue(r.isSuccess());
        // getCode reports error_code's 1, not code's 5.
        assertEquals(1, r.getCode());
        // code (or its alternate "errno") succeeds on 0
        assertTrue(gson.fromJson("{\"errno\":0}", BaseResponse.class).isSuccess());
        // A non-zero code fails, and desc supplies getMessage.
        BaseResponse failed = gson.fromJson("{\"code\":-120,\"desc\":\"login first\"}", BaseResponse.class);
        assertFalse(failed.isSuccess());
        assertEquals(-120, failed.getCode());
        assertEquals("login first", failed.getMessage());
        // no flag and no code: a failure with code -1
        BaseResponse empty = gson.fromJson("{}", BaseResponse.class);
        assertFalse(empty.isSuccess());
        assertEquals(-1, empty.getCode());
    }
}
