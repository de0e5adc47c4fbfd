/*
 * Resolves a page URL into a parse result by running JavaScript through JsLayer, sometimes after
 * loading the page in a hidden WebView to catch a request that matches a configured filter.
 * Scripts come from the extend directory as plain text, or from the parser directory (falling back
 * to bundled assets) in an encoded form that decrypt unpacks, and jsMap caches them. The root
 * script's getParser names the script and argument to use next, so every parse is two evaluations
 * chained through callbacks. init must run first: it sets both directories that loading and
 * downloads use, seeds stored MD5s, then asks the update endpoint for changed plugin files.
 */
package org.evvovo.jsparser;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.ViewGroup;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.alibaba.fastjson2.JSONReader;
import com.evgenii.jsevaluator.interfaces.JsCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;

import org.evvovo.helpers.FileUtils;
import org.evvovo.helpers.LogCache;
import org.evvovo.helpers.Logger;
import org.evvovo.helpers.StringUtils;
import org.evvovo.jslayer.JsLayer;
import org.evvovo.network.AsyncRespHandlerCallback;
import org.evvovo.network.HttpUtil;

/**
 * js 解析最外层类
 */
public class Parser {
    /**
     * Directory of downloaded encoded plugin files; it stays empty until setJsDir runs inside
     * init, and getDecryptJs, getUpdateFile and checkParser all prefix file names with it.
     */
    private static String jsDir = "";
    /**
     * Directory of plain-text scripts read by getJs; null until init calls setExtendJsDir.
     */
    private static String extendJsDir;
    /**
     * pid takes the value before the increment, so the first WebView parse has id 0 and each later
     * one the next integer.
     */
    private static int parseId = 0;// 每次webview解析自增
    /**
     * Ids of WebView parses already finished by timeout or by interception; whichever path adds
     * the id first wins, and the other path then does nothing. Entries are only ever added.
     */
    private static Set<Integer> parseIdSet = new HashSet<>();
    /**
     * Script text keyed by file name; with weak keys an entry may vanish, in which case getParseJs
     * simply loads the file again. The synchronized wrapper covers each single get or put.
     */
    private static Map<String, String> jsMap = Collections.synchronizedMap(new WeakHashMap<>());
    /**
     * Text stripped from every decoded script, and the key decrypt uses when it is given a blank
     * one.
     */
    private static final String SALT = "YOUR_SALT";

    /**
     * With no update URL, updatePlugin falls back to its built-in endpoint.
     */
    public static void init(Context context) {
        init(context, null);
    }

    public static void init(Context context, String updateUrl) {
        // Directories are set before anything else because updatePlugin's downloads write into
        // jsDir and script loading reads from both.
        setJsDir(context);
        setExtendJsDir(context);
        JsLayer.init(context);
        // Seeding runs before updatePlugin so its MD5 comparison sees the default values instead
        // of empty strings, and only files whose served MD5 differs get downloaded.
        initDefaultPrugin(context);
        updatePlugin(context, updateUrl);
    }

    public static boolean isInit() {
        // Reports only JsLayer's state, not whether the script directories were set.
        return JsLayer.isInit();
    }

    /**
     * 转义拼入js单引号字符串的内容
     */
    private static String escapeJsString(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * Two-stage evaluation: the root script's getParser(url) returns a JSON array whose first
     * element is the script file to run and whose second is passed with the URL to getParseResult.
     * The second evaluation reports straight to parseCallback; failures in the first stage are
     * mapped to the fixed messages js error and java exception.
     */
    public static void parse(final String url, final JsCallback parseCallback) {
        try {
            String parserCall = getParseJs("yt_source_root.js");

            // The URL sits inside single quotes, so it is escaped to keep a quote or newline in it
            // from ending the literal.
            String jscall1 = "getParser('" + escapeJsString(url) + "');";

            JsLayer.evaluate(parserCall + jscall1, new JsCallback() {
                @Override
                public void onResult(String rs) {
                    try {
                        List<String> list = JSON.parseArray(rs, String.class);
                        // An empty array means no parser matches; a one-element array makes
                        // list.get(1) throw and lands in the catch as java exception.
                        if (list.size() > 0) {
                            String js = getParseJs(list.get(0));
                            // The leading semicolon separates the call from the loaded script,
                            // whatever that script ends with.
                            String call = ";getParseResult('" + escapeJsString(list.get(1)) + "','"
                                    + escapeJsString(url) + "');";
                            //执行需解析的js脚本
                            JsLayer.evaluate(js + call, parseCallback);
                        } else {
                            parseCallback.onError("no js parser");
                        }
                    } catch (Exception e) {
                        Logger.e(e);
                        parseCallback.onError("java exception");
                    }
                }

                @Override
                public void onError(String s) {
                    parseCallback.onError("js error");
                }
            });
        } catch (Exception e) {
            // Catches exceptions raised while the root script is loaded or the evaluation is
            // started.
            parseCallback.onError("java exception");
        }
    }

    /**
     * 最外层封装，自动判断走webview 还是js解析
     */
    public static void parse(ViewGroup viewGroup, String url, JsCallback parseCallback) {

        // The WebView path is taken only when some filter entry's key occurs in the URL; otherwise
        // the URL goes straight to the two-stage JS parse.
        WebParseConf webParseConf = getWebParseConf(url);

        if (webParseConf != null) {
            webviewParse(viewGroup, url, webParseConf, parseCallback);
        } else {
            parse(url, parseCallback);
        }
    }

    /**
     * Reads web_parse_filter.json through the same cache as scripts and returns the first entry
     * whose key is a substring of url, so entry order decides ties. Any exception is logged and
     * treated as no match.
     */
    private static WebParseConf getWebParseConf(String url) {
        String data = getParseJs("web_parse_filter.json");
        try {

            List<WebParseConf> list = JSON.parseArray(data, WebParseConf.class);

            for (WebParseConf conf : list) {

                if (url.contains(conf.getKey())) {
                    return conf;
                }
            }
        } catch (Exception e) {
            Logger.e(e);
        }

        return null;
    }

    /**
     * Loads the rewritten URL in a 1x1 WebView inside viewGroup and waits for the first request
     * whose URL contains the filter; that request URL, not the page URL, becomes the input to the
     * JS parse. A 15-second timer reports a timeout instead, and parseIdSet lets only one of the
     * two outcomes fire.
     */
    private static void webviewParse(ViewGroup viewGroup, String url, WebParseConf webParseConf,
                                     JsCallback parseCallback) {

        // pid is fixed per call so the timer and the client of this WebView check their own entry
        // in parseIdSet.
        final int pid = parseId++;

        WebView webview = new WebView(viewGroup.getContext());
        // The 1x1 size keeps the page out of sight while it stays attached to the view hierarchy.
        webview.setLayoutParams(new ViewGroup.LayoutParams(1, 1));

        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setDatabaseEnabled(true);
        webview.getSettings().setAppCacheEnabled(true);
        String appCachePath = viewGroup.getContext().getFilesDir().getAbsolutePath() + "/jsparsercache";
        webview.getSettings().setAppCachePath(appCachePath);

        // 0 is WebSettings.MIXED_CONTENT_ALWAYS_ALLOW, letting an https page load http
        // sub-resources, whose URLs can then reach the filter check.
        webview.getSettings().setMixedContentMode(0);

        if (!StringUtils.isBlank(webParseConf.getUa())) { //自定义UA
            webview.getSettings().setUserAgentString(webParseConf.getUa());
        }

        // Fires once after 15 seconds on the main thread, where the WebView is destroyed; if
        // interception already marked pid it does nothing.
        Disposable parseTimeoutTimer = Observable.timer(15, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {

                        if (!parseIdSet.contains(pid)) {
                            Logger.e("parse timeout");
                            parseIdSet.add(pid);
                            parseCallback.onError("webview 解析 timeout");
                            webview.destroy();
                        }
                    }
                });

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String urlStr) {

                // shouldInterceptRequest runs off the main thread, so pid is marked here at once
                // to stop later matching requests, and the rest is posted to the main looper.
                if (!parseIdSet.contains(pid) && urlStr.contains(webParseConf.getFilter())) {
                    Logger.e(" Intercept: " + urlStr);
                    LogCache.addAndroidLog("拦截到url：" + urlStr);

                    parseIdSet.add(pid);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // Disposing drops the pending tick; the timer's own parseIdSet check
                            // would skip it anyway.
                            parseTimeoutTimer.dispose();
                            // Calls the URL-only overload, so the intercepted URL goes straight to
                            // JS parsing and never opens another WebView.
                            parse(urlStr, parseCallback);
                            webview.destroy();
                        }
                    });
                }
                // The request itself is not blocked; it continues as the WebView would load it
                // normally.
                return super.shouldInterceptRequest(view, urlStr);

            }

        });

        // Every child of viewGroup is removed first, including a WebView from an earlier parse, so
        // only the newest parsing WebView stays in it.
        viewGroup.removeAllViews();
        viewGroup.addView(webview);
        // The oldstr/newstr rewrite applies only to the loaded page URL; the filter is matched
        // against the requests the page then makes.
        webview.loadUrl(webParseConf.replaceUrl(url));
    }

    /**
     * Lookup order is cache, then the plain file in the extend directory, then the decoded file
     * from jsDir or the bundled asset, so a plain script overrides the encoded one of the same
     * name. An empty cached value counts as a miss and is reloaded on every call.
     */
    private static String getParseJs(String fileName) {
        String js = jsMap.get(fileName);

        if (TextUtils.isEmpty(js)) {
            js = getJs(fileName);
            jsMap.put(fileName, js);
        }

        if (StringUtils.isBlank(js)) {
            js = getDecryptJs(fileName);
            jsMap.put(fileName, js);

            LogCache.addAndroidLog("获取线上JS：" + fileName);
        } else {
            LogCache.addAndroidLog("获取手机本地JS：" + fileName);
        }

        return js;
    }

    /**
     * Reads js/test_<fileName> through JsLayer.assetFileToString, with no decoding and no caching.
     */
    private static String getLocalTestJs(String fileName) {
        String fName = "test_" + fileName;
        String js = JsLayer.assetFileToString("js/" + fName);
        return js;
    }

    private static String getJs(String fileName) {
        // Used as-is; getParseJs treats a blank result as absent and moves on to the encoded copy.
        String js = FileUtils.readFileToString(getExtendJsDir() + fileName);

        Logger.i(fileName + " getJs rs: " + js);
        return js;
    }

    /**
     * A downloaded copy in jsDir takes precedence over the bundled asset js/<fileName>, and either
     * goes through decrypt with SALT. getUpdateFile saves encrypt_yt_source_root.js as
     * yt_source_root.js, the name parse asks for.
     */
    private static String getDecryptJs(String fileName) {
        String js1 = FileUtils.readFileToString(jsDir + fileName);
        String js;
        if (StringUtils.isBlank(js1)) {
            Logger.e("getDecryptJs blank:" + fileName);

            js1 = JsLayer.assetFileToString("js/" + fileName);
        }
        js = decrypt(js1, SALT);

        Logger.i(fileName + " getDecryptJs rs: " + js);
        return js;
    }

    /**
     * Two Base64 layers: the first decode gives bytes, each is lowered by one and appended as a
     * char, that text is Base64-decoded again, and every occurrence of key is deleted. A blank
     * code yields an empty script rather than null.
     */
    public static String decrypt(String code, String key) {

        if (StringUtils.isBlank(code)) return "";
        if (StringUtils.isBlank(key)) key = SALT;

        byte[] data1 = Base64.decode(code, Base64.DEFAULT);

        StringBuilder sb = new StringBuilder();

        for (byte aData1 : data1) {
            // Bytes 0x01 to 0x7F map to chars 0x00 to 0x7E, e.g. 0x42 B becomes 0x41 A; since the
            // result is decoded as Base64 again, only ASCII input is meaningful here.
            sb.append((char) ((aData1 - 1) % 256));
        }

        String data2 = sb.toString();

        byte[] res = Base64.decode(data2, Base64.DEFAULT);
        // new String uses the platform default charset, UTF-8 on Android.
        return new String(res).replace(key, "");
    }

    // region 插件更新

    private static void updatePlugin(final Context context, String updateUrl) {

        // Fetches plugin metadata, stops on a nonzero error_code or a version not above the stored
        // one, then downloads each entry whose MD5 differs from the stored one. The per-file MD5s
        // saved by getUpdateFile keep unchanged files from downloading again.
        String url;
        if (TextUtils.isEmpty(updateUrl)) {
            url = "http://api.example/list_android_js_meta_v2.php?version=4.1.6";
        } else {
            url = updateUrl;
        }

        new HttpUtil.Builder(url)
                .successCallback(new AsyncRespHandlerCallback<String>() {
                    @Override
                    public void call(String response) {

                        try {
                            JSONObject object = JSON.parseObject(response);
                            if (object.getIntValue("error_code") != 0) {
                                return;
                            }

                            int version = object.getIntValue("version");
                            // Example: stored 49 and served 49 does nothing; served 50 checks
                            // every entry.
                            if (version
                                    <= PrefsForParser.getLocalPluginVersion(context)) {
                                return;
                            }

                            JSONArray list = object.getJSONArray("data");

                            for (int i = 0; i < list.size(); i++) {

                                PluginData pluginData =
                                        list.getObject(i, PluginData.class, new JSONReader.Feature[0]);

                                // Unknown indexes read back as an empty string, so a new index
                                // differs from any nonempty served MD5 and is downloaded.
                                String localMd5 =
                                        PrefsForParser.getMd5FromIndex(context, pluginData.getIndex());

                                if (!localMd5.equals(pluginData.getMd5())) {
                                    // MD5不一样更新文件
                                    getUpdateFile(context, pluginData);
                                }
                            }
                        } catch (Exception e) {
                            Logger.e(e);
                        }
                    }
                }).build().get();
    }

    /**
     * Stores an MD5 for each built-in plugin and sets the stored version to 49, so bundled assets
     * count as current and updatePlugin only fetches files whose served MD5 differs. A stored
     * version of 0 to 13 triggers seeding; the 49 written here stops it on later runs.
     */
    private static void initDefaultPrugin(final Context context) {

        int defIndex = 13;

        if (PrefsForParser.getLocalPluginVersion(context) > defIndex) {
            return;
        }

        // Same shape as the update response; only index and md5 are read here, the URLs are not
        // fetched.
        String response =
                "{\"app\":\"demo\",\"error_code\":0,\"version\":49,\"data\":["
                        + "{\"index\":\"8\",\"url\":\"http:\\/\\/cdn.example\\/ios_js_new\\/encrypt_weibo_vod.js\",\"md5\":\"228528ec8378238468442e4a9916ff7c\"},"
                        + "{\"index\":\"9\",\"url\":\"http:\\/\\/cdn.example\\/ios_js_new\\/encrypt_yk_parse.js\",\"md5\":\"ec8c9d4080981e25789cb29920e8227e\"},"
                        + "{\"index\":\"2\",\"url\":\"http:\\/\\/cdn.example\\/ios_js_new\\/encrypt_iqiyi_vod.js\",\"md5\":\"d5f633e64a8f948c087c4c25b38dcd9a\"},"
                        + "{\"index\":\"7\",\"url\":\"http:\\/\\/cdn.example\\/ios_js_new\\/encrypt_sohu_vod.js\",\"md5\":\"f40c84f3175c2f8a1fbb80f726513a65\"},"
                        + "{\"index\":\"4\",\"url\":\"http:\\/\\/cdn.example\\/ios_js_new\\/encrypt_mgtv_vod.js\",\"md5\":\"3920be9cbf02f0653942a39a810b1cbb\"},"
                        + "{\"index\":\"5\",\"url\":\"http:\\/\\/cdn.example\\/ios_js_new\\/encrypt_other_live.js\",\"md5\":\"23e6b73da6cef67e3d141b3aca7fb565\"},"
                        + "{\"index\":\"1\",\"url\":\"http:\\/\\/cdn.example\\/ios_js_new\\/encrypt_bili_vod.js\",\"md5\":\"beffb793ab78347a15363e8e36992355\"},"
                        + "{\"index\":\"3\",\"url\":\"http:\\/\\/cdn.example\\/ios_js_new\\/encrypt_letv_vod.js\",\"md5\":\"cfce0bd3d7a002dc049af7a38e36ed25\"},"
                        + "{\"index\":\"6\",\"url\":\"http:\\/\\/cdn.example\\/ios_js_new\\/encrypt_pptv_vod.js\",\"md5\":\"18412264fb89e199eef8ee850c9abbe3\"},"
                        + "{\"index\":\"20\",\"url\":\"http:\\/\\/cdn.example\\/ios_js_new\\/encrypt_yt_source_root.js\",\"md5\":\"81af81b47702257c4cf2edd84d883f77\"}"
                        + "]}";

        JSONObject object = JSON.parseObject(response);

        JSONArray list = object.getJSONArray("data");

        for (int i = 0; i < list.size(); i++) {

            PluginData pluginData =
                    list.getObject(i, PluginData.class, new JSONReader.Feature[0]);

            String localMd5 =
                    PrefsForParser.getMd5FromIndex(context, pluginData.getIndex());

            // Keys are per index, so entries are independent and list order does not matter.
            if (!localMd5.equals(pluginData.getMd5())) {
                // MD5不一样写入默认MD5
                PrefsForParser.saveJsMd5(context, pluginData.getIndex(),
                        pluginData.getMd5());
            }
        }

        // 写入插件版本号
        PrefsForParser.saveLocalPluginVersion(context, 49);
    }

    /**
     * Downloads one plugin, checks the MD5 of the body, writes it into jsDir, and only then stores
     * the MD5, so a failed check or write leaves the old MD5 and the file is tried again on the
     * next update. The copy cached in jsMap is left as is; the new file is read when that name
     * next misses the cache.
     */
    private static void getUpdateFile(final Context context, final PluginData data) {
        new HttpUtil.Builder(data.getUrl())
                .successCallback(new AsyncRespHandlerCallback<Response>() {
                    @Override
                    public void call(Response response) {

                        String fileName = data.getUrl().substring(
                                data.getUrl().lastIndexOf("encrypt_") + "encrypt_".length());

                        String fullPath = jsDir + fileName;
                        try {
                            byte[] bytes = response.body().bytes();
                            // On mismatch nothing is written, so any existing file stays in place.
                            if (!md5Matches(bytes, data.getMd5())) {
                                Logger.e("md5 mismatch: " + fullPath);
                                return;
                            }
                            if (FileUtils.writeFile(bytes, fullPath)) {
                                Logger.i("save md5: " + fullPath);
                                PrefsForParser.saveJsMd5(context, data.getIndex(), data.getMd5());
                            }
                        } catch (Exception e) {
                            Logger.e(e);
                        }
                    }
                })
                .build().asyncGetResp();
    }

    /**
     * Builds two lowercase hex digits per byte and compares case-insensitively after trimming
     * expected. b & 0xff turns byte -1 into 255, printed as ff. Null content or a blank expected
     * value gives false, so an entry without an MD5 is never written.
     */
    private static boolean md5Matches(byte[] content, String expected) {
        if (content == null || StringUtils.isBlank(expected)) {
            return false;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(content);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString().equalsIgnoreCase(expected.trim());
        } catch (Exception e) {
            Logger.e(e);
            return false;
        }
    }

    /**
     * Reads the whole body into memory before writing; any exception, a null body included, yields
     * false.
     */
    public static boolean writeFile(Response response, String fullPath) {

        try {
            return FileUtils.writeFile(response.body().bytes(), fullPath);
        } catch (Exception e) {
            Logger.e(e);
        }
        return false;
    }

    // endregion

    /**
     * 设置js目录
     *
     * @param context 上下文
     */
    private static void setJsDir(Context context) {
        // Builds <filesDir>/js/parser/ with a trailing separator so callers can append file names
        // directly.
        StringBuilder builder = new StringBuilder(context.getFilesDir().getAbsolutePath());
        builder.append(File.separator)
                .append("js")
                .append(File.separator)
                .append("parser")
                .append(File.separator);

        jsDir = builder.toString();

        File file = new File(jsDir);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * 设置扩展js目录
     */
    private static void setExtendJsDir(Context context) {
        // Builds <filesDir>/js/de_parser/, the directory whose plain scripts override the encoded
        // ones.
        StringBuilder builder = new StringBuilder(context.getFilesDir().getAbsolutePath());
        builder.append(File.separator)
                .append("js")
                .append(File.separator)
                .append("de_parser")
                .append(File.separator);

        extendJsDir = builder.toString();

        File file = new File(extendJsDir);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    private static String getExtendJsDir() {
        return extendJsDir;
    }

    /**
     * Runs only the root getParser stage and reports 1 when it names any script, even a
     * one-element array that parse would reject. It loads the root script through getDecryptJs, so
     * neither the cache nor a plain override in the extend directory is used.
     */
    public static void checkParser(final String url, final JsCallback parseCallback) {

        try {
            String parserCall = getDecryptJs("yt_source_root.js");
            String jscall1 = "getParser('" + escapeJsString(url) + "');";

            JsLayer.evaluate(parserCall + jscall1, new JsCallback() {
                @Override
                public void onResult(String rs) {
                    try {
                        List<String> list = JSON.parseArray(rs, String.class);
                        if (list.size() > 0) {
                            parseCallback.onResult("1");
                        } else {
                            parseCallback.onError("no js parser");
                        }
                    } catch (Exception e) {
                        Logger.e(e);
                        parseCallback.onError("java exception");
                    }
                }

                @Override
                public void onError(String s) {
                    parseCallback.onError("js error");
                }
            });
        } catch (Exception e) {
            parseCallback.onError("java exception");
        }
    }
}
