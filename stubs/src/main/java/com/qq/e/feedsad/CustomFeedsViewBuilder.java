package com.qq.e.feedsad;

import android.content.Context;
import android.view.View;

import org.json.JSONObject;

/** Stand-in for the Tencent GDT ad SDK host (classes the plug-in uses): the app's builder of its own feeds-ad views. */

public interface CustomFeedsViewBuilder {
    /** The app's own view for one ad's data. */
    View buildView(Context context, JSONObject adData);
}
