/*
 * Builds the set of common fields sent with network requests and can turn them, plus extra
 * arguments, into a JSON request body. Fixed app and device values are filled in once by init.
 * Fields tied to the current user and a time-based signature are rewritten on every call to
 * getTokenHashMap. The single shared instance holds one map, and each caller receives a copy of
 * it.
 */
package org.brisarex.network.interceptor;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.evvovo.common.utils.AppUtils;
import org.evvovo.common.utils.Base64;
import org.evvovo.common.utils.DeviceUtils;
import org.evvovo.common.utils.MMKVUtils;
import org.evvovo.common.utils.PrefsUtils;
import org.evvovo.common.utils.SignUtils;
import org.evvovo.user.UserSp;
import org.json.JSONObject;

import timber.log.Timber;

public class TokenHelper {
    /**
     * Shared map that keeps the fixed fields across calls and has the per-call fields overwritten
     * on each call.
     */
    private HashMap<String, Object> hashMap = new HashMap<>();
    private static final TokenHelper ourInstance = new TokenHelper();
    /**
     * Remembers the source given to init so that a lazy init from getTokenHashMap can reuse it.
     */
    private static String app_Mark;

    private TokenHelper() {

    }

    public static TokenHelper getInstance() {
        return ourInstance;
    }

    /**
     * The common fields go in first and args are added over them, so an argument with the same
     * key, for example "channel", replaces the common value in the JSON body.
     */
    public RequestBody createRequestBody(HashMap<String, ?> args) {
        HashMap<String, Object> tokenMap = getTokenHashMap();
        HashMap<String, Object> newHashMap = new HashMap<>(tokenMap);

        if (args != null) {
            newHashMap.putAll(args);
        }
        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        String jsonStr = new JSONObject(newHashMap).toString();
        return RequestBody.create(MEDIA_TYPE_JSON, jsonStr);
    }

    public HashMap<String, Object> getTokenHashMap() {
        // init puts "source" last, so it runs here only until it has finished once; a null source
        // still counts, because the key is put with a null value.
        if (!hashMap.containsKey("source")) {
            init(app_Mark);
        }

        hashMap.put("isVip", UserSp.getInstance().getEntity().isVip() ? "Y" : "N");
        // 上传给服务器的uid,是个long变量
        long uid = UserSp.getInstance().getEntity().getXiaoaiInfo().uid ;
        // A long converted to text always has at least one digit, so liveUid is put on every call.
        String uidStr = uid + "";
        if (!TextUtils.isEmpty(uidStr)) {
            hashMap.put("liveUid", uidStr);
        }
        hashMap.put("uid", UserSp.getInstance().getEntity().serial_id);
        String userSessionId = UserSp.getInstance().getEntity()._u;
        // When the user entity has no session id, the value stored in preferences is used, or "-1"
        // when none is stored.
        if (TextUtils.isEmpty(userSessionId)) {
            userSessionId = PrefsUtils.getPrefs(Utils.getApp()).getString("usersessionid", "-1");
        }

        hashMap.put("_u", userSessionId);

        String miitiId = "";
        try {
            miitiId = URLEncoder.encode(Base64.encode(MMKVUtils.getInstance().getString("SP_MiitId", "").getBytes()), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        hashMap.put("bb_od", miitiId);

        // The same time value is used for the signature and for nwtime, so both must come from
        // this one reading.
        int currentTime = SignUtils.getCurrentTime();
        String sign = SignUtils.getTimeSign("YOUR_SIGN_KEY", currentTime);
        hashMap.put("nwtime", String.valueOf(currentTime));
        hashMap.put("sign", sign);
        hashMap.put("_exp", String.valueOf(UserSp.getInstance().getEntity().exp));
        // A copy is returned so callers can remove or add keys without changing the shared map.
        return new HashMap<>(hashMap);
    }

    /**
     * Fills the fixed fields: app version and identity, channel and market code, OS and device
     * data, the encoded device id and device info, source, version code and screen size.
     */
    public void init(String source) {
        app_Mark = source;

        String versionName = AppUtils.getVersionName();
        try {
            versionName = versionName.substring(0, 5);
        } catch (Exception e) {
        }

        String packageName = Utils.getApp().getPackageName();
        String channel = AppUtils.getChannel();
        Timber.tag("channel: ").e(channel);
        hashMap.put("version", versionName);
        hashMap.put("platform", "android");
        hashMap.put("appx", AppUtils.getAppx());
        hashMap.put("apppn", packageName);
        hashMap.put("enterprise", "0");
        hashMap.put("channel", channel);

        hashMap.put("market", String.valueOf(getMarketCode(channel)));

        hashMap.put("os_version", android.os.Build.VERSION.RELEASE);
        hashMap.put("device_model", android.os.Build.MODEL);

        // 上传给服务器的设备ID
        String debicdid = "";
        try {
            debicdid = URLEncoder.encode(Base64.encode(DeviceUtils.getDeviceId().getBytes()), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        hashMap.put("bb_dc", debicdid);

        String deviceInfo = "";
        try {
            // 上传给服务器的设备信息
            deviceInfo = URLEncoder.encode(Base64.encode(DeviceUtils.getDeviceInfoWithoutMD5().getBytes()), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        hashMap.put("bb_ud", deviceInfo);

        hashMap.put("source", source);

        hashMap.put("versionCode", AppUtils.getVersionCode());

        int width = ScreenUtils.getScreenWidth();
        int height = ScreenUtils.getScreenHeight();
        // Height comes first, for example 2340 high and 1080 wide gives "2340*1080".
        hashMap.put("resolution", height + "*" + width);
    }

    /**
     * Maps a channel name to a market code. Every listed channel gets its own power of two, for
     * example "xiaomi" gives 16.
     */
    public static int getMarketCode(String channel) {
        if (TextUtils.isEmpty(channel)) {
            return 1;
        }

        // A null, empty or unlisted channel gives 1.
        int code = 1;
        switch (channel) {
            //百度
            case "baidu":
                code = 4;
                break;
            //360
            case "360":
                code = 2;
                break;
            //小米
            case "xiaomi":
                code = 16;
                break;
            //应用宝
            case "tencent":
                code = 32;
                break;
            //谷歌
            case "googleplay":
                code = 128;
                break;
            //安卓
            case "anzhuo":
                code = 64;
                break;
            //安智
            case "anzhi":
                code = 256;
                break;
            //联想
            case "lenovo":
                code = 512;
                break;
            //应用汇
            case "yingyonghui":
                code = 1024;
                break;
            //友盟
            case "youmengupdate":
                code = 2048;
                break;
            //测试
            case "test":
                code = 4096;
                break;
            //华为
            case "huawei":
                code = 65536;
                break;
            //Oppo
            case "oppo":
                code = 131072;
                break;
            //Vivo
            case "vivo":
                code = 262144;
                break;
            //豌豆荚
            case "wandoujia":
                code = 8;
                break;
            default:
                break;
        }

        return code;

    }
}
