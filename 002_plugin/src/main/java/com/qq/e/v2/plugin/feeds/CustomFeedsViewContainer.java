/*
 * Hosts a native feeds ad view and decides when its exposure is reported. Each layout pass or
 * refreshExposure call posts three ExposureChecker runs to the main thread, 500, 1000 and 1500 ms
 * later, while the bound ad is not yet marked exposed. A run reports only if the same placement is
 * still bound and the container is attached, focused, visible and wholly inside the screen. A
 * click records its time with AntiSpamHelper, URL-encodes its anti-spam string and opens the ad
 * through DeeplinkParser in the inner browser. bindAd must run before any layout or click, since
 * both read the bound data.
 */
package com.qq.e.v2.plugin.feeds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.v2.plugin.trace.TraceReporter;
import com.qq.e.v2.plugin.report.ReportManager;
import com.qq.e.v2.plugin.report.applink.DeeplinkParser;
import com.qq.e.v2.plugin.util.AntiSpamHelper;
import com.qq.e.v2.plugin.util.AdType;
import com.qq.e.v2.util.GDTLogger;
import com.qq.e.v2.util.StringUtil;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public final class CustomFeedsViewContainer extends FrameLayout {

    // Reports the exposure once the container is fully visible on screen
    class ExposureChecker implements Runnable {
        /**
         * Placement captured when the check was posted; it is compared with the bound ad's
         * getAdRef at run time.
         */
        private final String posId;
        private final String reportUrl;

        public ExposureChecker(String posId, String traceUrl) {
            this.posId = posId;
            this.reportUrl = traceUrl;
        }

        @Override
        public void run() {

            // The placement of the ad bound at post time is captured here; if an ad of another
            // placement has been bound since then, this stale check does nothing.
            if (posId == null || adView == null
                    || !posId.equals(adView.getAdRef())) {
                logDebug("ADRef has been changed");
                return;
            }
            // A container detached from any parent is not counted as seen.
            if (getParent() == null) {
                logDebug("ParentIsNULL,giveUP");
                return;
            }
            // An earlier checker from the same batch may already have reported, so later ones stop
            // here and exposure is reported once per bound data.
            if (adView.isExposured()) {
                logDebug("fail at exposured(" + adView.getDisplayName() + ")");
                return;
            }
            if (!hasWindowFocus()
                    || getVisibility() != View.VISIBLE
                    || getWindowVisibility() != View.VISIBLE) {
                logDebug("fail at Invisible(" + adView.getDisplayName() + ")");
                return;
            }

            int[] webviewLocation = new int[2];
            getLocationOnScreen(webviewLocation);
            logDebug("Location ON Screen:" + Arrays.toString(webviewLocation));

            int left = webviewLocation[0];
            int top = webviewLocation[1];
            // If the display metrics cannot be read, both sizes stay 0, so any view with a size
            // fails the bounds test below and nothing is reported.
            int screenWidth = 0, screenHeight = 0;
            try {
                screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
                screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;
            } catch (Throwable e) {
                // do-nothing;
            }
            // The whole view must fit on screen: at top 1800 with height 300 on a 2000-pixel-high
            // screen, 2100 > 2000, so the check fails.
            if (left < 0 || top < 0 || left + getWidth() > screenWidth
                    || top + getHeight() > screenHeight) {
                logDebug("fail at Outof view Rect(" + adView.getDisplayName() + ")");
                return;
            }
            logDebug("exposuring(" + adView.getDisplayName() + ")");

            // Reports under the captured placement, then records the exposure time for anti-spam
            // data and sets the flag that stops later checks.
            ReportManager.Event event = new ReportManager.Event(adView.getAdId(), AdType.FEEDS,
                    adView.getTraceId());
            ReportManager.getInstance().report(posId, event, null);

            antiSpamHelper.setLastExposureTime(System.currentTimeMillis());
            adView.setExposured(true);

            // The extra trace URL is optional; a null or empty one is skipped.
            if (!StringUtil.isEmpty(reportUrl)) {
                TraceReporter.report(reportUrl);
            }
        }

    }

    private FeedsAdData adView;
    private Handler handler;

    private int instanceId;

    /**
     * Shared by all containers so that each instance gets a distinct id for its log lines.
     */
    private static AtomicInteger instanceCounter = new AtomicInteger();

    private final AntiSpamHelper antiSpamHelper;

    public CustomFeedsViewContainer(Context context) {
        super(context);
        // Checks are posted to the main looper, so they run on the UI thread where view state is
        // read.
        handler = new Handler(Looper.getMainLooper());
        instanceId = instanceCounter.incrementAndGet();
        final CustomFeedsViewContainer container = this;
        this.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Uses the optional "data" object of the bound ad JSON. If getting or encoding the
                // anti-spam string throws, the failure is logged and the click goes on with the
                // value obtained so far, null or unencoded.
                JSONObject data = adView.getData().optJSONObject("data");
                DeeplinkParser.Request request = new DeeplinkParser.Request(data, null);
                String encryptData = null;
                try {
                    antiSpamHelper.setLastClickTime(System.currentTimeMillis());
                    encryptData = antiSpamHelper.getAntiSpamStr();
                    encryptData = URLEncoder.encode(encryptData, "UTF8");
                } catch (Throwable e) {
                    GDTLogger.w("Exception while get AntiSpamStr", e);
                }
                DeeplinkParser.Options options = new DeeplinkParser.Options(1,
                        DeeplinkParser.Target.InnerBrowser, encryptData, true, true, true);

                DeeplinkParser.Session session = new DeeplinkParser.Session(adView.getAdId(),
                        AdType.FEEDS, adView.getTraceId());
                DeeplinkParser.open(container, request, session, options);
            }
        });
        // Set after the click listener is created; this is fine because the listener reads the
        // field only when a click happens.
        this.antiSpamHelper = new AntiSpamHelper();
        antiSpamHelper.bindView(this);
    }

    private void logDebug(String log) {
        GDTLogger.d("CustomFeedsViewContainerLOG[" + instanceId + "]" + "\t"
                + log);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        GDTLogger.i("onLayout");
        // Every layout pass queues a fresh batch; once the ad is marked exposed, later checks
        // return without reporting.
        scheduleExposureChecks();
    }

    private void scheduleExposureChecks() {
        if (!adView.isExposured()) {
            logDebug("PostExposuring for " + adView.getDisplayName());
            // Three spaced attempts give the view time to settle on screen; the first one passing
            // all checks reports.
            handler.postDelayed(new ExposureChecker(adView.getAdRef(),
                    adView.getReportUrl()), 500);
            handler.postDelayed(new ExposureChecker(adView.getAdRef(),
                    adView.getReportUrl()), 1000);
            handler.postDelayed(new ExposureChecker(adView.getAdRef(),
                    adView.getReportUrl()), 1500);
        }
    }

    /**
     * Schedules the same batch of checks as a layout pass, without needing a layout.
     */
    protected void refreshExposure() {
        scheduleExposureChecks();
    }

    public void bindAd(View view, FeedsAdData data) {
        this.adView = data;
        // Rebinding the same child view only swaps the data; a different view replaces all current
        // children.
        if (getChildCount() > 0 && view == getChildAt(0)) {
            return;
        } else if (getChildCount() > 0 && view != getChildAt(0)) {
            this.removeAllViews();
        }
        super.addView(view);
    }
}
