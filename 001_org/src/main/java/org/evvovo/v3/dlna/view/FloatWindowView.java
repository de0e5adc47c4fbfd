/*
 * Builds a fixed-size caption view for a cast session and keeps the values it was made from so the
 * caller can read them back. The caller supplies the window layout params through setParams. A tap
 * relaunches the app's launcher activity.
 */
package org.evvovo.v3.dlna.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Floating window shown while a channel is cast to the TV: it names the channel (localPath is the
 * channel tag, viewType its tv id) and a tap brings the app back to the front.
 */
public class FloatWindowView extends LinearLayout {
    /**
     * Static and rewritten by every constructor call as 120 by 48 dp in pixels, e.g. 360 by 144 at
     * density 3.0, so these hold the size of the last view built.
     */
    public static int viewWidth;
    public static int viewHeight;

    private final int viewType;
    private final String localPath;
    private WindowManager.LayoutParams params;

    public FloatWindowView(final Context context, int viewType, String localPath) {
        super(context);
        this.viewType = viewType;
        this.localPath = localPath;
        float density = context.getResources().getDisplayMetrics().density;
        viewWidth = (int) (120 * density);
        viewHeight = (int) (48 * density);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.parseColor("#CC000000"));
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        // With a null or empty localPath only the prefix is shown.
        text.setText(localPath != null && localPath.length() > 0 ? "投屏中：" + localPath : "投屏中");
        addView(text, new LayoutParams(viewWidth, viewHeight));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The launch intent is null when the package has no launcher entry. NEW_TASK lets
                // the start work from a context that is not an activity.
                Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                if (intent != null) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        });
    }

    public void setParams(WindowManager.LayoutParams params) {
        this.params = params;
    }

    public int getViewType() {
        return viewType;
    }

    public String getLocalPath() {
        return localPath;
    }
}
