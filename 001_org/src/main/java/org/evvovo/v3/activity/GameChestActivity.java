/*
 * Shows a screen with three claimable gift chests, a navigation banner slider, a shared app list
 * and a rotating notice line. onCreate reads the claimed-chest bitmask from prefs and starts two
 * requests: one for the navigation list and one for the notice JSON. A tapped chest later starts a
 * third, the coupon request. Navigation JSON is cached in prefs and parsed off the UI thread into
 * navItems, which backs both the slider pages and the click dispatch in navItemClick by index.
 * Chest claims are kept as bits 1, 2 and 4 in the prefs int "chestState", and currentChestType
 * carries the tapped chest from postReq to the coupon reply handler.
 */
package org.evvovo.v3.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.evvovo.fungolive.EvvovoApplication;
import org.evvovo.fungolive.R;
import org.evvovo.v3.view.GameChestDialog;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.melvetor.danmaku.activity.MoreActivity;
import org.melvetor.danmaku.activity.ShakeActivity;
import org.melvetor.danmaku.activity.TodayAspectActivity;
import org.melvetor.danmaku.activity.VideoGridActivity;
import org.melvetor.danmaku.activity.WebResourceActivity;
import org.melvetor.danmaku.activity.YunbiActivity;
import org.melvetor.danmaku.adapter.AppListAdapter;
import org.melvetor.danmaku.db.NavigationItem;
import org.melvetor.danmaku.helper.AdsHelper;
import org.melvetor.danmaku.helper.CommonCache;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.JSONUtils;
import org.melvetor.danmaku.helper.ManifestMetaData;
import org.melvetor.danmaku.helper.PostClient;
import org.melvetor.danmaku.helper.PostClientWithCookie;
import org.melvetor.danmaku.helper.StringUtils;
import org.melvetor.danmaku.helper.Utils;
import org.melvetor.danmaku.player.EvvovoPlayerActivity;
import org.melvetor.danmaku.swipeback.app.SwipeBackActivity;
import org.melvetor.danmaku.view.YuntuTextSliderView;
import org.evvovo.network.host.ServiceHostManager;

/**
 * Serves as the click listener for the three chest images, as the view factory for the notice
 * TextSwitcher, and as the click listener for the slider pages.
 */
public class GameChestActivity extends SwipeBackActivity implements View.OnClickListener, ViewSwitcher.ViewFactory, BaseSliderView.OnSliderClickListener{
    @InjectView(R.id.slider)
    SliderLayout mDemoSlider;
    @InjectView(R.id.default_bg)
    ImageView defaultImageView;
    @InjectView(R.id.chest1)
    ImageView vChest1;
    @InjectView(R.id.chest2)
    ImageView vChest2;
    @InjectView(R.id.chest3)
    ImageView vChest3;
    @InjectView(R.id.chest1_text)
    TextView tChest1;
    @InjectView(R.id.chest2_text)
    TextView tChest2;
    @InjectView(R.id.chest3_text)
    TextView tChest3;
    @InjectView(R.id.applist)
    ListView appListView;

    /**
     * Filled by buildNavItems inside an AsyncTask's doInBackground and read on the UI thread;
     * slider page i maps to navItems index i.
     */
    private List<NavigationItem> navItems = new ArrayList<NavigationItem>();
    /**
     * Bit values of the three chests in the persisted chestState int. setChestState reads these
     * fields by reflection through the name "chest"+type, so chest1..chest3 must stay in step with
     * chest1State..chest3State.
     */
    private final int chest1 = 1;
    private final int chest2 = 2;
    private final int chest3 = 4;
    /**
     * Each holds either 0 (unclaimed) or its chest's bit, so their plain sum in saveChestState
     * gives the same value as a bitwise OR.
     */
    private int chest1State;
    private int chest2State;
    private int chest3State;
    /**
     * Set by postReq and read by getCouponRespHandler; it holds the chest index 1-3, not the bit
     * value, because setChestState builds field names from it.
     */
    private int currentChestType = chest1;
    private final String acceptedText="已领取";
    @InjectView(R.id.appname)
    TextView titleNameView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before setContentView, and setFeatureInt after it, or the
        // custom title layout is not applied.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_chest);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.new_titlebar);
        // Injection must come before every use of the annotated views below, starting with
        // titleNameView and the chest views touched by checkChestState.
        ButterKnife.inject(this);
        titleNameView.setText("棋牌百宝箱");
        ImageButton backButton = (ImageButton) findViewById(R.id.back_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        // Claimed chests are drawn from prefs right away; the network calls that follow return at
        // once and finish later through their handlers.
        checkChestState();
        asyncInfo();
        loadList();
        setClickListener();
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        // The dialog is only used from onClick and the coupon reply, both of which run after the
        // user taps a chest.
        dialog=new GameChestDialog(this);
        setNotice();
        MobclickAgent.onEvent(this, "game_chest");
    }

    private void setClickListener(){
        vChest1.setOnClickListener(this);
        vChest2.setOnClickListener(this);
        vChest3.setOnClickListener(this);

    }

    /**
     * Example: a stored 5 gives chest1State 1, chest2State 0 and chest3State 4, so chests 1 and 3
     * get the claimed image and text. Views are only switched to claimed, never back, so a cleared
     * bit leaves the current image unchanged.
     */
    private void checkChestState(){
        int chestState=prefs.getInt("chestState",0);
        chest1State = chestState & 1;
        chest2State = chestState & 2;
        chest3State = chestState & 4;
        if(chest1State!=0){
            vChest1.setImageResource(R.drawable.chest_accepted);
            tChest1.setText(acceptedText);
        }
        if(chest2State!=0){
            vChest2.setImageResource(R.drawable.chest_accepted);
            tChest2.setText(acceptedText);
        }
        if(chest3State!=0){
            vChest3.setImageResource(R.drawable.chest_accepted_vip);
            tChest3.setText(acceptedText);
        }
    }

    /**
     * Runs after every coupon reply that parses as JSON; it writes the sum of the three states and
     * re-runs checkChestState so the views match. commit writes synchronously on the calling
     * thread.
     */
    private void saveChestState(){
        SharedPreferences.Editor edit = prefs.edit();
        int chestState = chest1State + chest2State + chest3State;
        edit.putInt("chestState",chestState);
        edit.commit();
        checkChestState();
    }

    // type 为宝箱序号 1-3，把对应 chestN 的位值写入 chestNState
    private void setChestState(int type){
        // Example: type 3 reads field chest3 (value 4) and writes it into chest3State. A type with
        // no matching field, such as 4, raises NoSuchFieldException, which is only printed,
        // leaving all states unchanged.
        try {
            Field field1 = getClass().getDeclaredField("chest"+type+"State");
            field1.setAccessible(true);
            Field field2 = getClass().getDeclaredField("chest"+type);
            field2.setAccessible(true);
            field1.setInt(this,field2.getInt(this));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the shared CommonCache.appList; when it is empty, initAppList runs first, and the
     * adapter is built on that same list in both branches.
     */
    private void loadList(){
        if(CommonCache.appList.size()>0) {
            AppListAdapter adapter = new AppListAdapter(this, CommonCache.appList);
            appListView.setAdapter(adapter);
        }
        else{
            CommonCache.initAppList();
            appListView.setAdapter(new AppListAdapter(this, CommonCache.appList));
        }
        appListView.setFocusable(false);
    }

    /**
     * Requests the navigation list with market info plus type 2; the reply goes to
     * asyncNavigationResponseHandler. Meanwhile, if both the first picture URL and title from an
     * earlier successful load are cached, that picture is shown in the placeholder image until the
     * slider replaces it.
     */
    private void asyncInfo() {
        RequestParams params = new RequestParams();
        params = Utils.addMarketInfo(params,this);
        params.add("type", "2");
        PostClient.get(Constants.URL_NAVIGATION_GAME, params, asyncNavigationResponseHandler);
        String url_str=prefs.getString("navfirstpicurl","");
        String title_str=prefs.getString("navfirsttitle","");
        if (!StringUtils.isBlank(url_str) && !StringUtils.isBlank(title_str)) {
            ImageLoader.getInstance().displayImage(url_str, defaultImageView, ((EvvovoApplication)getApplication()).optionsHome);
        }
    }

    /**
     * Fallback used when the request fails, returns null content, or yields no items: it re-parses
     * the cached navigation JSON on a background task. With nothing cached it does nothing, and
     * the placeholder stays.
     */
    private void resolveNavInfoLocal() {
        String navContent = prefs.getString("navcontent", "");
        if (!StringUtils.isBlank(navContent)) {
            new resoliveNavigationAspectLocal().execute(navContent);
        }
    }

    /**
     * Invalid JSON returns without touching navItems, and an empty array also keeps the previous
     * items. Otherwise the list is cleared and each element is wrapped in a NavigationItem;
     * elements that are not JSON objects fail the cast and are skipped.
     */
    private void buildNavItems(String content) {
        JSONArray arrays = null;
        try {
            arrays = new JSONArray(content);
        } catch (Exception e) {
            if (Constants.Debug) {
                e.printStackTrace();
            }
            return;
        }
        if (arrays.length() != 0) {
            navItems.clear();
            for (int i = 0; i < arrays.length(); i++) {
                try {
                    JSONObject obj = (JSONObject) arrays.get(i);
                    if (obj != null) {
                        navItems.add(new NavigationItem(obj));
                    }
                } catch (Exception e) {
                    if (Constants.Debug) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Caps the slider at five pages. Each page's bundle carries its index as "number", which
     * onSliderClick uses to pick the NavigationItem. Example: with 8 items, pages 0-4 are built
     * and items 5-7 never appear in the slider.
     */
    private void addToSlider(int count) {
        if (count > 5)
            count = 5;
        for (int i = 0; i < count; i++) {
            String name = navItems.get(i).getInfo2();
            String imgUrl = navItems.get(i).getPic_url();
            YuntuTextSliderView textSliderView = new YuntuTextSliderView(this, name);
            // A blank URL is swapped for a non-blank string so the slider still gets an image to
            // load; banner_default is set as both the empty and the error drawable.
            if (StringUtils.isBlank(imgUrl)) {
                imgUrl = "none";
            }
            textSliderView
                    .description(name)
                    .image(imgUrl)
                    .setScaleType(BaseSliderView.ScaleType.Fit)
                    .setOnSliderClickListener(this)
                    .empty(R.drawable.banner_default)
                    .error(R.drawable.banner_default);
            textSliderView.getBundle()
                    .putString("extra", name);
            textSliderView.getBundle().putInt("number", i);
            mDemoSlider.addSlider(textSliderView);
        }
        // Once pages exist, the slider is shown and the static placeholder image is hidden.
        mDemoSlider.setVisibility(View.VISIBLE);
        mDemoSlider.setPresetTransformer(SliderLayout.Transformer.Default);
        mDemoSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        mDemoSlider.setCustomAnimation(new DescriptionAnimation());
        mDemoSlider.startAutoCycle(5000, 8000, true);
        defaultImageView.setVisibility(View.GONE);
    }

    /**
     * Chest 1 always sends a request. Chest 2 requires a specific game package to be installed.
     * Chest 3 requires VIP first and then the same package. postReq gets the index 1, 2 or 3: the
     * chest1 and chest2 constants equal their indices, while chest 3 passes the literal 3 rather
     * than its bit value 4.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.chest1:
                postReq(chest1);
                MobclickAgent.onEvent(this, "game_chest_click", "点击礼包1");
                break;
            case R.id.chest2:
                if(CommonCache.checkIsInstall("com.qufan.texas_yuntu")){
                    postReq(chest2);
                    MobclickAgent.onEvent(this, "game_chest_click", "点击礼包2-获得");
                }else{
                    dialog.show("安装云图德州才能获得豪华大礼包一份和1000云币哦~~",2);
                    MobclickAgent.onEvent(this, "game_chest_click", "点击礼包2-提示安装");
                }
                break;
            case R.id.chest3:
                if(!AdsHelper.isVIP()){
                    dialog.show("开通VIP会员并试玩云图德州，即可领取豪华礼包！",3);
                    MobclickAgent.onEvent(this, "game_chest_click", "点击礼包3-提示开通vip");
                }else{
                    if(!CommonCache.checkIsInstall("com.qufan.texas_yuntu")){
                        dialog.show("安装云图德州才能获得尊享大礼包一份和2000云币哦~~",2);
                        MobclickAgent.onEvent(this, "game_chest_click", "点击礼包3-提示安装");
                    }else{
                        postReq(3);
                        MobclickAgent.onEvent(this, "game_chest_click", "点击礼包3-获得");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Online parse task. Parsing runs in doInBackground and the slider is built in onPostExecute
     * on the UI thread. When items exist, the first item's picture URL and title are cached for
     * the placeholder that asyncInfo shows on the next start. When there are none, it falls back
     * to the cached JSON.
     */
    private class resoliveNavigationAspect extends
            AsyncTask<String, Void, String[]> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String[] doInBackground(String... params) {
            buildNavItems(params[0]);
            return null;
        }

        @Override
        protected void onPostExecute(String[] result) {
            super.onPostExecute(result);
            int count = navItems.size();
            if (count > 0) {
                addToSlider(count);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("navfirstpicurl", navItems.get(0).getPic_url());
                editor.putString("navfirsttitle", navItems.get(0).getInfo2());
                editor.commit();
            } else {
                resolveNavInfoLocal();
            }
        }
    }

    /**
     * Null content falls back to the cache. Otherwise the reply is stored whenever it differs from
     * the cached copy, before parsing. So if this content yields no items, the local fallback
     * re-reads this same content.
     */
    private AsyncHttpResponseHandler asyncNavigationResponseHandler = new TextHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] headers, String content) {
            if (content == null) {
                resolveNavInfoLocal();
            } else {

                String nav_content_local = prefs.getString("navcontent", "");
                if (StringUtils.isBlank(nav_content_local) || !content.equals(nav_content_local)) {
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("navcontent", content);
                    editor.commit();
                }
                new resoliveNavigationAspect().execute(content);
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
            resolveNavInfoLocal();
        }
    };

    /**
     * Cache-only variant: same parsing, but it neither updates the cached first picture nor falls
     * back further, so an empty result leaves the placeholder in view.
     */
    private class resoliveNavigationAspectLocal extends
            AsyncTask<String, Void, String[]> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String[] doInBackground(String... params) {
            buildNavItems(params[0]);
            return null;
        }

        @Override
        protected void onPostExecute(String[] result) {
            super.onPostExecute(result);
            int count = navItems.size();
            if (count > 0) {
                addToSlider(count);
            }
        }
    }

    /**
     * Relative path that postReq posts to, with a single "type" parameter.
     */
    private final String COUPON_URL = "v3/coupon/get_coupon";

    /**
     * A missing error_code reads as 0, which marks nothing. A code of 1 means granted: points and
     * code are read from "data" and shown, and the chest is marked. A code of -106 is handled as
     * already claimed and marks the chest as well. Any other code still reaches saveChestState,
     * which only rewrites the current states.
     */
    private TextHttpResponseHandler getCouponRespHandler = new TextHttpResponseHandler() {

        @Override
        public void onSuccess(int status, Header[] headers, String content) {
            try {
                JSONObject obj = new JSONObject(content);
                int rs = JSONUtils.getInt(obj, "error_code", 0);
                if (rs==1) {
                    JSONObject data = obj.getJSONObject("data");
                    int yunbi=data.getInt("points");
                    String code=data.getString("code");
                    dialog.show(yunbi,code);
                    setChestState(currentChestType);
                }else if(rs==-106){
                    dialog.showAccepted();
                    setChestState(currentChestType);
                }
                saveChestState();
            } catch (Exception e) {
                if (Constants.Debug) {
                    e.printStackTrace();
                }
            }

        }

        @Override
        public void onFailure(int status, Header[] headers, String respString, Throwable throwable) {
        }
    };

    /**
     * currentChestType is overwritten on each tap, so if two requests overlap, both replies mark
     * whichever chest was tapped last.
     */
    private void postReq(int type){
        currentChestType = type;
        RequestParams params = new RequestParams();
        params.add("type",""+type);
        PostClientWithCookie.post(COUPON_URL, params, getCouponRespHandler,this );
    }

    @InjectView(R.id.notice)
    TextSwitcher notice;
    /**
     * Index of the next notice to show; the rotation runnable wraps it by the list size on each
     * tick.
     */
    int noticeIndex=0;
    private List<String> noticeList = new ArrayList<String>();

    /**
     * setFactory must be called before the switcher gets any text; makeView supplies its plain
     * TextView children. The notice JSON comes from the CDN host given by ServiceHostManager and
     * is handled by eventResponseHandler.
     */
    private void setNotice(){
        notice.setFactory(this);
        Animation in = AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom);
        Animation out = AnimationUtils.loadAnimation(this, R.anim.slide_out_top);
        notice.setInAnimation(in);
        notice.setOutAnimation(out);
        PostClient.get(ServiceHostManager.getInstall().getCdn_service() + "/json/public_notice_yuntu_game.json",eventResponseHandler);
    }

    private void navItemClick(NavigationItem item) {
        MobclickAgent.onEvent(this, "main_click_nav", item.getInfo2());
        if (item.getType() == 1) {
            Intent intent = new Intent(this, TodayAspectActivity.class);
            int pos = StringUtils.parseInt(item.getInfo1());
            intent.putExtra("positon", pos);
            startActivity(intent);
        } else if (item.getType() == 2) {
            if (item.getInfo1().startsWith("http://")) {
                Uri uri = Uri.parse(item.getInfo1());
                Intent intentBroswer = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intentBroswer);
            }
        } else if (item.getType() == 6) {
            Intent beautyIntent = new Intent(this, BeautiesActivity.class);
            startActivity(beautyIntent);
        } else if (item.getType() == 7) {
            Intent shakeIntent = new Intent(this, ShakeActivity.class);
            startActivity(shakeIntent);
        } else if (item.getType() == 9) {
            // Used as the id when info1 does not parse as an integer.
            int tvid = 43;
            try {
                tvid = Integer.valueOf(item.getInfo1());
            } catch (Exception ignore) {
            }
            Utils.gotoPlayer(this, tvid, 1, "", "");
        } else if (item.getType() == 10) {
            Intent intent = new Intent(this, EvvovoPlayerActivity.class);
            ArrayList<String> list = new ArrayList<String>();
            list.add(item.getInfo1());
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("playlist", list);
            bundle.putString("name", item.getInfo3());
            bundle.putBoolean("portrait_able", false);
            intent.putExtra("player_bundle", bundle);
            intent.putExtra("player_type", 2);
            startActivity(intent);
        } else if (item.getType() == 12) {
            Intent yunbiIntent = new Intent(this, YunbiActivity.class);
            startActivity(yunbiIntent);
        } else if (item.getType() == 13) {
            Intent webIntent = new Intent(this, MoreActivity.class);
            webIntent.putExtra("prefix", item.getInfo1());
            webIntent.putExtra("titlename", item.getInfo3());
            webIntent.putExtra("share", item.getInfo4());
            startActivity(webIntent);
        } else if (item.getType() == 15) {
            Intent browserIntent = new Intent(this, WebResourceActivity.class);
            browserIntent.putExtra("prefix", item.getInfo1());
            browserIntent.putExtra("titlename", item.getInfo3());
            startActivity(browserIntent);
        } else if (item.getType() == 16) {

        } else if (item.getType() == 17) {
            //专辑播放
            try {
                // Starts the topic grid first and then the player over it, both with
                // FLAG_ACTIVITY_NEW_TASK. A non-numeric info1 throws before anything starts; a
                // non-numeric info3 or info4 throws after the grid has started but before the
                // player does.
                Intent intent = new Intent();
                intent.putExtra("mipushmode", true);
                intent.setClass(this, VideoGridActivity.class);
                intent.putExtra("topicId", Integer.parseInt(item.getInfo1()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

                Intent player_intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt("play_mode", 6);
                bundle.putInt("topicId", Integer.parseInt(item.getInfo1()));
                bundle.putInt("albumId", Integer.parseInt(item.getInfo3()));
                bundle.putInt("albumIndex", Integer.parseInt(item.getInfo4()));
                bundle.putString("bannerUrl", item.getInfo5());
                bundle.putString("albumTitle", item.getInfo6());
                player_intent.putExtra("player_bundle", bundle);
                player_intent.putExtra("player_type", 2);
                player_intent.setClass(this, EvvovoPlayerActivity.class);
                player_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(player_intent);
            } catch (Exception e) {
                if (Constants.Debug) {
                    e.printStackTrace();
                }
            }
        } else if (item.getType() == 18) {
            // Tries to open the app through the explicit package and class in info6 and info7.
            // Only when no such activity exists does it fetch the APK from info1, saving it under
            // the name in info5.
            final String url = item.getInfo1();
            final String name = item.getInfo5();
            String packagename = item.getInfo6();
            String classname = item.getInfo7();
            Intent myIntent = new Intent(Intent.ACTION_VIEW, null);
            myIntent.setClassName(packagename, classname);
            try {
                startActivity(myIntent);
            } catch (ActivityNotFoundException e) {
                // When the server's ad_click_dialog value is blank or does not contain this
                // build's channel meta-data value, the download starts at once. Otherwise a
                // confirm dialog asks first, and its negative button just dismisses.
                String market = ManifestMetaData.getString(GameChestActivity.this, "UMENG_CHANNEL");
                if (StringUtils.isBlank(CommonCache.serverConfig.ad_click_dialog) ||
                        !CommonCache.serverConfig.ad_click_dialog.contains(market)) {
                    downAPK(url, name);
                    Toast.makeText(this, "正在下载...", Toast.LENGTH_SHORT).show();
                } else
                    new AlertDialog.Builder(GameChestActivity.this).setTitle("确认下载")
                            .setMessage("是否马上下载该应用？")
                            .setPositiveButton("马上下载", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialogInterface,
                                                    int which) {
                                    downAPK(url, name);
                                    Toast.makeText(GameChestActivity.this, "正在下载...", Toast.LENGTH_SHORT).show();
                                }
                            })
                            .setNegativeButton("暂时不用", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialogInterface,
                                                    int which) {
                                }
                            })
                            .show();
            }
        } else if (item.getType() == 19) {
            //剧集
            try {
                // A non-numeric value in info1, info3 or info4 throws before the player starts, so
                // nothing opens.
                Intent player_intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt("play_mode", 6);
                bundle.putInt("topicId", Integer.parseInt(item.getInfo1()));
                bundle.putInt("albumId", Integer.parseInt(item.getInfo3()));
                bundle.putInt("videoId", Integer.parseInt(item.getInfo4()));
                bundle.putInt("player_type", 2);
                player_intent.putExtra("player_bundle", bundle);
                player_intent.putExtra("player_type", 2);
                player_intent.setClass(this, EvvovoPlayerActivity.class);
                player_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                startActivity(player_intent);
            } catch (Exception e) {
                if (Constants.Debug) {
                    e.printStackTrace();
                }
            }
        } else if (item.getType() == 20) {
            Intent i = new Intent(this, EventListActivity.class);
            i.putExtra("stat", "点击首页导航进入");
            i.putExtra("eventid", item.getInfo1());
            startActivity(i);
        } else if (item.getType() == 21) {
            //云币商城
            Intent intentMarket = new Intent(this, MoreActivity.class);
            intentMarket.putExtra("prefix", "yunbimarket");
            intentMarket.putExtra("titlename", "云币商城");
            startActivity(intentMarket);
        } else if (item.getType() == 22) {
            // 打开我的兴趣圈
            final Intent intent = new Intent(this, CircleActivity.class);
            intent.putExtra("KEY_INTENT_STAT", "通过导航进入");
            startActivity(intent);
        } else if (item.getType() == 23) {
            // Launches any activity by the class name in info1; an unknown name is only printed.
            String clsName = item.getInfo1();
            try {
                Intent intent = new Intent(this, Class.forName(clsName));
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does nothing below API 9, while a download is flagged as running, or when there is no
     * DownloadManager. The file name becomes "recommend" when blank or when it already contains
     * ".apk". The download is limited to Wi-Fi and written to the app's external Downloads folder.
     */
    @SuppressLint("NewApi")
    private void downAPK(String url, String name) {
        if (StringUtils.isBlank(name) || name.contains(".apk"))
            name = "recommend";
        java.lang.String s=url.trim();
        if (Build.VERSION.SDK_INT < 9 || isDownding || downloadManager == null) {
        } else {
            // The flag is set before enqueueing and cleared only on the two storage-error paths,
            // so once a download is enqueued, later calls from this activity instance do nothing.
            isDownding = true;
            DownloadManager.Request request =
                    new DownloadManager.Request(Uri.parse(s));
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
            boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
            if (sdCardExist) {
                File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                if (dir != null) {
                    File file = new File(dir, name + ".apk");
                    request.setDestinationUri(Uri.fromFile(file));
                    downloadManager.enqueue(request);
                } else {
                    Toast.makeText(this, "检测不到SD卡存在，请确认", Toast.LENGTH_LONG).show();
                    isDownding = false;
                }
            } else {
                Toast.makeText(this, "检测不到SD卡存在，请确认", Toast.LENGTH_LONG).show();
                isDownding = false;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the call in onPause so the analytics agent records this screen's visible
        // time.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Each element's "content" string is appended, and elements lacking it are skipped; a null or
     * empty array returns with no rotation. With at least one notice, a runnable on a new Handler
     * shows one notice every 2 seconds and reposts itself. Example with 3 notices: indexes 0, 1,
     * 2, then 3 % 3 = 0 and the cycle starts again.
     */
    private TextHttpResponseHandler eventResponseHandler = new TextHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, String content) {
            JSONArray arr = JSONUtils.getJSONArray(content);
            if (arr == null || arr.length() == 0)
                return;
            for (int i = 0; i < arr.length(); i++) {
                try {
                    JSONObject obj = arr.getJSONObject(i);
                    String s = obj.getString("content");
                    noticeList.add(s);
                } catch (JSONException e) {
                    if (Constants.Debug)
                        e.printStackTrace();
                }
            }
            if (noticeList.size() > 0) {
                handler = new Handler();
                runnable = new Runnable() {
                    public void run() {
                        noticeIndex = noticeIndex % noticeList.size();
                        notice.setText(noticeList.get(noticeIndex));
                        noticeIndex++;
                        handler.postDelayed(this, 2000);
                    }
                };
                handler.postDelayed(runnable, 2000);
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

        }
    };

    @Override
    public void onSliderClick(BaseSliderView slider) {
        // "number" is the page index stored by addToSlider; the size check skips a page whose item
        // no longer exists after navItems was rebuilt with fewer entries.
        int number = slider.getBundle().getInt("number");
        if (number < navItems.size()) {
            navItemClick(navItems.get(number));
        }
    }

    @Override
    public View makeView() {
        TextView t = new TextView(this);
        return t;
    }
    private Handler handler;
    private Runnable runnable;

    @Override
    public void onDestroy() {
        // Removes the pending rotation so the runnable stops reposting once the activity is gone;
        // handler is still null here if no notices were loaded.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        handler = null;
        super.onDestroy();
    }

    /**
     * Guards downAPK against starting a second download.
     */
    private boolean isDownding = false;
    private DownloadManager downloadManager = null;
    GameChestDialog dialog;
}
