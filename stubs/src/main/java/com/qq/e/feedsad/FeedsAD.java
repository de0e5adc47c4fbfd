package com.qq.e.feedsad;

import java.util.Collection;

/** Stand-in for the Tencent GDT ad SDK host (classes the plug-in uses): feeds ads of the v2 API (listener). */

public class FeedsAD {
    public interface FeedsADListener {
        /** The loaded ads, as views ready to be placed in the app's list. */
        void onFeedsADLoaded(Collection ads);

        void onFeedsADFail(int errorCode);
    }
}
