/*
 * Handles an ad click that may open an installed app instead of downloading it. handleClick builds
 * the click URL. It then tries either an App Link page (http/https, read for al:android meta tags
 * by parseAppLink) or a raw deep link, and falls back to DeeplinkParser.handleDownload when no app
 * was launched. handleDownloadAction does one of three things: it launches an already installed
 * package, reports a download already under way, or runs the confirm dialog, the click-id request
 * and the product-info request in parallel on TaskPool.EXECUTOR and then starts the download
 * service. Network and dialog results come back through Exchangers or Futures that block the
 * calling thread, so these methods belong on a worker thread.
 */
package com.qq.e.v2.plugin.report.applink;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.View;

import com.qq.e.v2.managers.GDTADManager;
import com.qq.e.v2.managers.status.NetworkType;
import com.qq.e.v2.net.GDTADNetClient;
import com.qq.e.v2.net.GDTADNetRequest;
import com.qq.e.v2.net.GDTPlainADNetRequest;
import com.qq.e.v2.plugin.download.AdItemInfo;
import com.qq.e.v2.plugin.download.DownloadController;
import com.qq.e.v2.plugin.download.DownloadReporter;
import com.qq.e.v2.plugin.download.status.StatusCodes;
import com.qq.e.v2.plugin.mraid.AdWebView;
import com.qq.e.v2.plugin.mraid.event.AdEvent;
import com.qq.e.v2.plugin.mraid.event.AdEventType;
import com.qq.e.v2.plugin.report.ClickInfoFetcher;
import com.qq.e.v2.plugin.util.PluginHelper;
import com.qq.e.v2.util.GDTLogger;
import com.qq.e.v2.util.StringUtil;

import java.io.IOException;
import java.io.StringReader;
import java.util.concurrent.Exchanger;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Holds the fields parseAppLink reads from a page (url, package, activity); targetUrl is filled
 * only through setTargetUrl.
 */
public class AppLinkHandler {
    private String url;
    private String packageName;
    private String activityName;
    private String targetUrl;

    /**
     * Returns null when PluginHelper.canOpenDeepLink rejects the link. The check uses the raw
     * link.url, while the Intent's data URI is the macro-replaced one built from adId and clickId.
     */
    public static Intent buildAppLinkIntent(Context context, AppLinkHandler link,
            String adId, String clickId) {
        String url = PluginHelper.replaceMacros(link.url, adId, clickId);
        Intent intent = null;
        if (PluginHelper.canOpenDeepLink(context,
                link.packageName, link.activityName, link.url)) {
            intent = PluginHelper.createIntent(context,
                    link.packageName, link.activityName, Uri.parse(url));
            String targetUrl = link.targetUrl;
            // The extra "al_applink_data" carries target_url, user_agent and version at the top
            // level, and a nested "ad" bundle with adid, clickid and platform.
            Bundle data = new Bundle();
            data.putString("target_url", targetUrl);
            data.putString("user_agent", "GDT Union SDK 4.4");
            data.putString("version", "1.0");
            Bundle ads = new Bundle();
            ads.putString("adid", adId);
            ads.putString("clickid", clickId);
            ads.putString("platform", "ads.example");
            data.putBundle("ad", ads);
            intent.putExtra("al_applink_data", data);
            
        }
        return intent;
    }

    /**
     * 获取App Link页面内容。可能耗时较长，请在工作线程调用。
     * 
     * @param url
     * @param timeout 超时时间
     * @return
     */
    public static Pair<Integer, AppLinkHandler> fetchAppLinkPage(final String url,
            final long timeout) {
        // The caller offers null and receives the pair from the other holder of this Exchanger,
        // the PageCallback. The Integer is a status and the second value is the parsed page, or
        // null.
        final Exchanger<Pair<Integer, AppLinkHandler>> exchanger =
                new Exchanger<Pair<Integer, AppLinkHandler>>();
        GDTADNetRequest atr =
                new GDTPlainADNetRequest(
                        url,
                        GDTADNetRequest.Method.GET,
                        null,
                        new PageCallback(url, exchanger));
        // Sends the request header Prefer-Html-Meta-Tags: al, matching the al:android meta
        // properties that parseAppLink reads.
        atr.addHeader("Prefer-Html-Meta-Tags", "al");
        GDTADNetClient.getInstance().excute(atr, GDTADNetClient.Priority.High);
        Pair<Integer, AppLinkHandler> pair = null;
        // A positive timeout bounds the wait; e.g. 4000 gives up after 4 s with status -5004. Zero
        // or a negative value waits with no limit. An interrupt in either branch yields -5003 with
        // a null page.
        if (timeout > 0) {
            try {
                pair = exchanger.exchange(null, timeout, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                pair = new Pair<Integer, AppLinkHandler>(-5003, null);
            } catch (TimeoutException e) {
                pair = new Pair<Integer, AppLinkHandler>(-5004, null);
            }
        } else {
            try {
                pair = exchanger.exchange(null);
            } catch (InterruptedException e) {
                pair = new Pair<Integer, AppLinkHandler>(-5003, null);
            }
        }
        return pair;
    }

    /**
     * Waits up to 4000 ms through DeeplinkParser.fetchResponse. Returns the response's clickid,
     * which org.json's optString gives as an empty string when the key is absent, or null when no
     * JSON came back.
     */
    private static String fetchClickId(String url, DeeplinkParser.ResponseListener listener) {
        Pair<Integer, JSONObject> pair =
                DeeplinkParser.fetchResponse(url, 4000L, listener);
        JSONObject response = pair.second;
        return response != null ? response.optString("clickid") : null;
    }

    /**
     * click and fetch
     * 
     * @param adParam
     * @param clickInfo
     * @param listener
     */
    static void handleDownloadAction(View view, Context context,
            final DeeplinkParser.AdParam adParam, final DeeplinkParser.ClickInfo clickInfo,
            final DeeplinkParser.ResponseListener listener) {
        // The first value of the pair is the ad id and the second the package name. Without a
        // package name there is nothing to look up, so ErrorInfo(6) is reported and the click
        // ends.
        Pair<String, String> pair = DeeplinkParser.extractParams(adParam);
        if (pair == null || StringUtil.isEmpty(pair.second)) {
            ErrorReporter.report(new ErrorReporter.ErrorInfo(6));
            return;
        }
        String packageName = pair.second;
        DownloadController downloadController = DownloadController.getInstance();
        // The package's download status picks the path: installed (open the app), downloading
        // (toast and report 2), anything else (confirm and download).
        int status = downloadController.getStatus(context, packageName);
        if (StatusCodes.isInstalled(status)) { // already installed
            String appLinkUrl = DeeplinkParser.extractAppLinkUrl(adParam.json);
            Pair<String, String> appLinkPair = DeeplinkParser.extractParams(adParam);

            // fetch click id
            Pair<Integer, JSONObject> pair2 = DeeplinkParser.fetchResponse(
                    DeeplinkParser.buildUrl(null, adParam.json, 1, clickInfo.extra), 4000L, listener);
            // The click id is requested with action type 1 and a 4000 ms limit before any launch,
            // so it can be passed to the app. If the request fails the id stays null and launching
            // still goes ahead.
            JSONObject data = pair2 != null ? pair2.second : null;
            String clickId = data != null ? data.optString("clickid") : null;
            int launchSucc = 0;
            // A non-http App Link URL is opened as a deep link, with ErrorInfo(5) on failure. An
            // http(s) one is fetched as a page, with ErrorInfo(2) when no page is parsed and
            // ErrorInfo(3) when launchAppLink fails.
            if (!StringUtil.isEmpty(appLinkUrl)) {// launch applink
                if (!PluginHelper.isHttpUrl(appLinkUrl)) // deep link
                {

                    launchSucc =
                            PluginHelper.startInstalledApp(
                                    context,
                                    appLinkPair.second, null,
                                    appLinkUrl, appLinkPair.first,
                                    clickId) ? 1 : 0;


                    // 报错
                    if (launchSucc == 0) {
                        ErrorReporter.report(new ErrorReporter.ErrorInfo(5));
                    }
                } else // http:///https://
                {
                    Pair<Integer, AppLinkHandler> page = fetchAppLinkPage(appLinkUrl, 4000L);
                    if (page.second != null) {
                        launchSucc = launchAppLink(context, adParam,
                                page.second, clickId) ? 1 : 0;

                        // 报错
                        if (launchSucc == 0) {
                            ErrorReporter.report(new ErrorReporter.ErrorInfo(3));
                        }
                    } else {
                        // 报错
                        ErrorReporter.report(new ErrorReporter.ErrorInfo(2));
                    }
                }
            }

            // try deeplink
            if (launchSucc != 0
                    || (launchSucc =
                            PluginHelper.startInstalledApp(
                                    context,
                                    appLinkPair.second, null, null,
                                    appLinkPair.first, clickId) ? 1
                                    : 0) != 0) {
                // Reached when the App Link launch succeeded. Otherwise the condition has just
                // tried a plain launch of the package with no deep link URL, and reaching here
                // means that launch succeeded.
                if (view instanceof AdWebView)
                    ((AdWebView) view)
                            .dispatchEvent(new AdEvent(
                                    AdEventType.ADOpenOverlay,
                                    null));
                if (view instanceof AdWebView)
                    ((AdWebView) view)
                            .dispatchEvent(new AdEvent(
                                    AdEventType.ADLeftApplication,
                                    null));
            }

            // report & 返回
            new DownloadReporter(null).report(1, null);
            // Whether or not an app opened, the installed path has reported 1 and ends here
            // without downloading.
            return;
        }
        // A download already in progress is not started again; the user gets a toast and the click
        // is reported as 2.
        if (StatusCodes.isDownloading(status)) {
            DeeplinkParser.showToast(context, "正在努力下载，请耐心等待", 1);
            new DownloadReporter(null).report(2, null);
            return;
        }

        // download
        boolean alwaysConfirm = false;
        final boolean isWifi =
                GDTADManager.getInstance().getDeviceStatus()
                        .getNetworkType() == NetworkType.WIFI;

        // && binds tighter than ||, so confirmation is asked when confirmAlways is set, when
        // confirmOnWifi is set on Wi-Fi, or when confirmOnMobile is set off Wi-Fi. For example,
        // confirmOnMobile on a 4G connection asks, but the same flag on Wi-Fi does not.
        if (clickInfo.confirmAlways ||
                clickInfo.confirmOnWifi && isWifi ||
                clickInfo.confirmOnMobile && !isWifi) {
            alwaysConfirm = true;
        }

        Future<Boolean> future = null;
        int losses = 0;
        if (alwaysConfirm) {
            // The dialog, the click-id request and the product-info request are all submitted
            // before any of them is awaited, so they run at the same time. The Future.get calls
            // below then join them with no timeout.
            future =
                    TaskPool.EXECUTOR
                            .submit(new ConfirmDialogTask(view, context, status));
        }

        // fetch data
        Future<Pair<Integer, JSONObject>> store = TaskPool.EXECUTOR
                .submit(new ClickIdTask(adParam, clickInfo, listener));
        String productId = adParam.json.optString("productid");
        int productType = adParam.json.optInt("producttype");
        Future<JSONObject> fileInfo = TaskPool.EXECUTOR
                .submit(new ProductInfoTask(productId, productType));


        // losses gathers the reasons not to download as bits. For example, if the user cancels (4)
        // and product info is missing (0x10), losses = 0x14 = 20, which is reported instead of
        // downloading. An exception from the dialog future leaves 8.
        if (alwaysConfirm && future != null) {
            // 8: no answer from the dialog, 4: cancelled by the user
            losses = 8;
            try {
                losses = future.get() ? 0 : 4;
            } catch (Throwable throwable) {
            }
        }

        // Exceptions from the futures are swallowed; they only leave product or pair2 null, which
        // sets the matching loss bit below.
        JSONObject product = null;
        try {
            product = fileInfo.get();
        } catch (Throwable e) {
        }
        if (product == null)
            losses |= 0x10; // product info missing

        Pair<Integer, JSONObject> pair2 = null;
        try {
            pair2 = store.get();
        } catch (Throwable throwable) {
        }
        if (pair2 == null || pair2.second == null)
            losses |= 0x20; // click id missing


        // losses == 0 means product and pair2.second are both non-null, so the code below reads
        // them without checks.
        if (losses == 0) // download
        {
            JSONObject data = pair2.second;

            // AdItemInfo gets the package and ad id from adParam, the click id and the dstlink
            // download URL from the click response, the icon and name from the product info, and
            // also the creation time and the current network type.
            Pair<String, String> pair3 = DeeplinkParser.extractParams(adParam);
            AdItemInfo adItemInfo = new AdItemInfo();
            adItemInfo.setPackageName(pair3.second);
            adItemInfo.setAdId(pair3.first);
            JSONObject ad = adParam.json;
            String clickId = data.optString("clickid");
            adItemInfo.setProductId(ad.optString("productid"));
            adItemInfo.setClickId(clickId);
            adItemInfo.setDownloadUrl(data.optString("dstlink"));
            adItemInfo.setIconUrl(product.optString("iconurl"));
            adItemInfo.setName(product.optString("name"));
            adItemInfo.setCreateTime(System.currentTimeMillis());
            adItemInfo.setNetworkType(GDTADManager.getInstance().getDeviceStatus()
                    .getNetworkType().getConnValue());
            adItemInfo.setExtra(DeeplinkParser.extractExtra(ad));
            // When buildServiceIntent returns null, only a warning is logged and no report is
            // sent. The service is started on the application context, not on the context passed
            // in.
            Intent intent = DownloadController
                    .buildServiceIntent(context, adItemInfo);
            if (intent != null) {
                context.getApplicationContext().startService(intent);
                new DownloadReporter(null).report(0, null);
            } else {
                GDTLogger.w("Fail to build Download Intent");
            }
        } else {
            // The non-zero losses value is itself the report code; e.g. 0x20 when only the click
            // id is missing.
            new DownloadReporter(null).report(losses, null);
        }
    }

    public static boolean launchAppLink(Context context,
            DeeplinkParser.AdParam adParam, AppLinkHandler appLink, String clickId) {
        // Launching is allowed only when either package name is empty or the two match. A page
        // that names a different package from the ad's package gets false.
        Pair<String, String> pair3 = DeeplinkParser.extractParams(adParam);
        if (StringUtil.isEmpty(pair3.second) || StringUtil.isEmpty(appLink.packageName)
                || pair3.second.equals(appLink.packageName)) {
            Intent intent =
                    buildAppLinkIntent(
                            context, appLink, pair3.first, clickId);
            boolean launchSucc = false;
            // A null Intent, or any exception from startActivity such as a missing activity,
            // yields false instead of propagating.
            if (intent != null) {
                try {
                    context.startActivity(intent);
                    launchSucc = true;
                } catch (Exception ex) {
                }
            }
            return launchSucc;
        }
        return false;
    }

    /**
     * 弹出下载/安装确认框，阻塞等待用户选择
     */
    static Boolean showConfirmDialog(
            View view, Context context, int status) {
        // The dialog is built on the calling thread and shown on the main thread by DialogTask.
        // The caller then blocks in exchange until another holder of the exchanger
        // (ConfirmListener, CancelListener and DialogTask each receive it) hands over a value.
        // Called on the main thread, the wait would keep the posted DialogTask from ever running.
        final Exchanger<Boolean> exchanger = new Exchanger<Boolean>();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // A package that is already downloaded gets an install prompt. Otherwise the prompt names
        // the current network, with a general non-Wi-Fi text for any type other than Wi-Fi, 2G, 3G
        // or 4G.
        if (StatusCodes.isDownloaded(status)) {
            builder.setTitle("温馨提示").setMessage("开始安装应用?");
        } else {
            NetworkType networkType = GDTADManager
                    .getInstance().getDeviceStatus()
                    .getNetworkType();
            String message;
            if (networkType == NetworkType.WIFI) {
                message = "当前为wifi网络，开始下载应用？";
            }
            else if (networkType == NetworkType.NET_2G) {
                message = "当前为2G网络，开始下载应用？";
            }else if (networkType == NetworkType.NET_3G) {
                message = "当前为3G网络，开始下载应用？";

            } else if (networkType == NetworkType.NET_4G) {
                message = "当前为4G网络，开始下载应用？";
            } else {
                message = "当前为非wifi网络，开始下载应用？";
            }
            builder.setTitle("温馨提示").setMessage(message);
        }
        builder.setPositiveButton("确认", new ConfirmListener(exchanger));
        builder.setNegativeButton("取消", new CancelListener(exchanger));
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new DialogTask(builder, view, exchanger));
        // This side offers false and gets back the other party's value; an interrupt leaves the
        // result false.
        Boolean result = false;
        try {
            result = exchanger.exchange(false);
        } catch (InterruptedException e) {
        }
        return result;
    }

    /**
     * 获取点击id
     * 
     * @param url
     * @param timeout
     * @return
     */
    private static JSONObject fetchDownloadInfo(String url, int type,
            long timeout) {
        // Uses the same handoff as fetchAppLinkPage: ClickInfoFetcher runs the request with a
        // DownloadInfoCallback that holds the exchanger, and this thread waits for the JSON.
        final Exchanger<JSONObject> exchanger = new Exchanger<JSONObject>();
        ClickInfoFetcher infoFetcher =
                ClickInfoFetcher.getInstance();
        infoFetcher.fetchClickInfo(url, type,
                new DownloadInfoCallback(exchanger));

        JSONObject json = null;
        // A timeout returns null at once without a report. An interrupt or a null JSON falls
        // through and reports ErrorInfo(7). A timeout of zero or less waits with no limit.
        if (timeout > 0) {
            try {
                json = exchanger.exchange(null, timeout, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
            } catch (TimeoutException e) {
                return json;
            }
        } else {
            try {
                json = exchanger.exchange(null);
            } catch (InterruptedException e) {
            }
        }
        if (json == null) {
            // 报错
            ErrorReporter.report(new ErrorReporter.ErrorInfo(7));
        }
        return json;
    }

    /**
     * 点击且获取数据
     * 
     * @param adParam
     * @param clickInfo
     */
    static void handleClick(View view, Context context,
            DeeplinkParser.AdParam adParam, DeeplinkParser.ClickInfo clickInfo,
            DeeplinkParser.ResponseListener listener) {
        // click url
        String url =
                DeeplinkParser.buildUrl(adParam.url, adParam.json, clickInfo.actionType, clickInfo.extra);
        // The click URL is built from adParam.url, the ad JSON, the action type and the extra. If
        // none results, ErrorInfo(1) is sent and neither an app nor a download is tried.
        if (StringUtil.isEmpty(url)) {
            GDTLogger.e(String.format("NoClickURL_adParam:[%s]", adParam.toString()));
            ErrorReporter.report(new ErrorReporter.ErrorInfo(1));
            return;
        }

        // isApplinkRet becomes true only when an app is actually launched; any false result falls
        // through to DeeplinkParser.handleDownload below.
        String appLinkUrl = DeeplinkParser.extractAppLinkUrl(adParam.json);
        boolean isApplinkRet = false;
        if (!StringUtil.isEmpty(appLinkUrl)) {

            if (PluginHelper.isHttpUrl(appLinkUrl)) // http:///https://
            {
                Pair<Integer, AppLinkHandler> page = fetchAppLinkPage(appLinkUrl, 4000L);
                if (page.second != null) {
                    // The page's package and activity are checked before a click id is requested,
                    // so no click id is fetched for an app that cannot be opened. The id comes
                    // from the click URL with acttype given the value 1 through
                    // replaceOrAppendQuery.
                    if (PluginHelper.canOpenDeepLink(
                            context,
                            page.second.packageName, page.second.activityName,
                            page.second.url)) {
                        String clickId = fetchClickId(
                                PluginHelper.replaceOrAppendQuery(url, "acttype", "1"), listener);
                        // An empty or missing click id skips the launch and reports ErrorInfo(4);
                        // isApplinkRet stays false and the download path runs.
                        if (!StringUtil.isEmpty(clickId)) {
                            isApplinkRet = launchAppLink(context, adParam, page.second, clickId);
                            if (!isApplinkRet) { // 报错
                                ErrorReporter.report(new ErrorReporter.ErrorInfo(3));

                            }
                        } else {// 报错
                            ErrorReporter.report(new ErrorReporter.ErrorInfo(4));
                        }
                    }
                } else {// 报错
                    ErrorReporter.report(new ErrorReporter.ErrorInfo(2));
                }

            } else {
                // canOpenDeepLink on the URL alone, with no package or activity, decides both the
                // click-id request and the launch. When it is false nothing is reported here and
                // the download path runs.
                isApplinkRet =
                        PluginHelper.canOpenDeepLink(
                                context,
                                null, null, appLinkUrl);
                if (isApplinkRet) {
                    String clickId = fetchClickId(
                            PluginHelper.replaceOrAppendQuery(url, "acttype", "1"), listener);
                    Pair<String, String> pair3 = DeeplinkParser.extractParams(adParam);
                    // The launch uses the package and ad id from adParam when they can be
                    // extracted, and null for each one otherwise.
                    isApplinkRet = PluginHelper.startInstalledApp(
                                            context,
                                            pair3 != null ? pair3.second : null, null,
                                            appLinkUrl, pair3 != null ? pair3.first : null,
                                            clickId);
                    if (!isApplinkRet) {
                        ErrorReporter.report(new ErrorReporter.ErrorInfo(5));
                    }
                }
            }
        }
        // After a download fallback only ADOpenOverlay is sent; after a launch, ADLeftApplication
        // is sent first and then ADOpenOverlay.
        if (!isApplinkRet) {
            DeeplinkParser.handleDownload(view, context, adParam, clickInfo, listener);
        } else {
            if (view instanceof AdWebView)
                ((AdWebView) view).dispatchEvent(new AdEvent(
                        AdEventType.ADLeftApplication, null));
        }
        if (view instanceof AdWebView)
            ((AdWebView) view).dispatchEvent(new AdEvent(
                    AdEventType.ADOpenOverlay, null));
    }

    /**
     * 分析App Link页面，获取Meta信息
     * 
     * @param content
     * @return
     * @throws XmlPullParserException
     */
    static AppLinkHandler parseAppLink(final String content) throws XmlPullParserException {
        // Reads the page with a pull parser that is not namespace-aware. Malformed markup throws
        // XmlPullParserException to the caller, while an IOException only ends the loop.
        XmlPullParserFactory xpFactory = XmlPullParserFactory.newInstance();
        xpFactory.setNamespaceAware(false);
        XmlPullParser xpp = xpFactory.newPullParser();
        xpp.setInput(new StringReader(content));
        int eventType = xpp.getEventType();
        // Meta tags count only after a head start tag has been seen, so any meta before head is
        // ignored.
        boolean startReading = false;
        AppLinkHandler ret = new AppLinkHandler();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            // getName is read for every event but used only for start and end tags, where it gives
            // the tag name.
            String name = xpp.getName();
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    break;

                case XmlPullParser.START_TAG:
                    if (name.equals("head")) {
                        startReading = true;
                    }
                    if (startReading && name.equals("meta")) {
                        String property = xpp.getAttributeValue(null, "property");
                        String value = xpp.getAttributeValue(null, "content");
                        // Only the al:android url, package and activity properties are kept. A
                        // repeated property overwrites the earlier value, so the last one wins.
                        if ("al:android:url".equals(property)) {
                            ret.url = value;
                        } else if ("al:android:package".equals(property)) {
                            ret.packageName = value;
                        } else if ("al:android:activity".equals(property)) {
                            ret.activityName = value;
                        }
                    }
                    break;
                case XmlPullParser.END_TAG:
                    // Parsing stops at the end of head, so meta tags after it are never read. The
                    // result is returned only if it has a url, so a package and activity alone
                    // give null.
                    if ("head".equals(name)) {
                        if (StringUtil.isEmpty(ret.url)) {
                            ret = null;
                        }
                        return ret;
                    }
                    break;
            }
            try {
                eventType = xpp.next();
            } catch (IOException e) {
                break;
            }
        }
        // Reached when the document ends without a closing head tag or an IOException breaks the
        // loop; the same url rule applies to whatever was collected.
        return StringUtil.isEmpty(ret.url) ? null : ret;
    }

    public final String getPackageName() {
        return packageName;
    }

    /**
     * buildAppLinkIntent sends this value as target_url; it stays null if this setter is never
     * called.
     */
    public final void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

}
