/*
 * Shows the user's "my" tab: a profile header that changes with login state, counts of recent
 * watches, orders and favourites, a coin balance, and entry points that open other screens, most
 * through startActivityForResult. onActivityCreated sets things up in order: the preference
 * listener, the ORMLite DAOs, the click listeners and the image options, then loadLoginState, the
 * animations and the sign-in dot. loadLoginState runs again when the tab becomes visible and when
 * most launched screens return. Changing the avatar is a chain through onActivityResult: pick from
 * the album or camera, crop while an upload token is fetched, upload the cropped bitmap to Qiniu,
 * then save the new URL and report it to the server. avatarTime is appended to avatar URLs so that
 * a changed value forces a fresh load rather than a cached image.
 */
package org.evvovo.v3.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.orgfungof.DevInit;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.comm.core.impl.CommunityFactory;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.PortraitUploadResponse;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.evvovo.fungolive.R;
import org.evvovo.v3.activity.EventListActivity;
import org.evvovo.v3.activity.MoreInfoActivity;
import org.evvovo.v3.activity.MyEventsActivity;
import org.evvovo.v3.activity.RecentWatchActivity;
import org.evvovo.v3.activity.SignInWallActivity;
import org.evvovo.v3.activity.TabMainActivity;
import org.evvovo.v3.activity.TyrantActivity;
import org.evvovo.v3.activity.YunbiShopActivity;
import org.evvovo.v3.network.UpdateUserDetailsResponeHandler;
import org.json.JSONObject;
import org.melvetor.danmaku.activity.CustomListActivity;
import org.melvetor.danmaku.activity.FavouriteActivity;
import org.melvetor.danmaku.activity.LocalPlayerFolderActivity;
import org.melvetor.danmaku.activity.LoginActivity;
import org.melvetor.danmaku.activity.MessageActivity;
import org.melvetor.danmaku.activity.NewSettingsActivity;
import org.melvetor.danmaku.activity.OrderActivity;
import com.zaltatro.fanxing.core.modul.recharge.ui.RechargeActivity;
import org.melvetor.danmaku.activity.VIPActivity;
import org.melvetor.danmaku.db.ContiesItem;
import org.melvetor.danmaku.db.DBHelper;
import org.melvetor.danmaku.db.EPGItem;
import org.melvetor.danmaku.db.ModeItem;
import org.melvetor.danmaku.db.OrderItem;
import org.melvetor.danmaku.db.RecentWatch;
import org.melvetor.danmaku.db.SourceItem;
import org.melvetor.danmaku.helper.AdsHelper;
import org.melvetor.danmaku.helper.AsyncHandlerManager;
import org.melvetor.danmaku.helper.CommonCache;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.DateUtil;
import org.melvetor.danmaku.helper.JSONUtils;
import org.melvetor.danmaku.helper.ManifestMetaData;
import org.melvetor.danmaku.helper.PostClientWithCookie;
import org.melvetor.danmaku.helper.StringUtils;
import org.melvetor.danmaku.helper.Utils;
import org.evvovo.v3.view.CircleImageView;

/**
 * Serves as the click listener for every view it wires, including the buttons of the avatar
 * dialog, and as a preference listener that is registered in onActivityCreated and removed in
 * onDestroy.
 */
public class MyFragmentNew extends Fragment implements SharedPreferences.OnSharedPreferenceChangeListener, View.OnClickListener {
    /**
     * ButterKnife fills these views in onCreateView, so they are null before the view is created.
     */
    @InjectView(R.id.show_on_logout) View vLogout;
    @InjectView(R.id.show_on_login) View vLogin;
    @InjectView(R.id.msg_box_red_point) View vRedPoint;
    @InjectView(R.id.text_nick) TextView screenNameView;
    @InjectView(R.id.vip_flag) ImageView vipFlagView;
    @InjectView(R.id.recent_watch_count) TextView recentWatchCount;
    @InjectView(R.id.my_order_count) TextView myOrderCount;
    @InjectView(R.id.my_favor_count) TextView myFavorCount;
    @InjectView(R.id.my_yunbi_now) TextView myYunbiNow;
    @InjectView(R.id.iv_top_head) CircleImageView avataView;
    @InjectView(R.id.sex_sign) ImageView sexSign;
    @InjectView(R.id.my_sex_age_wrapper) View vMySexAgeWrapper;
    @InjectView(R.id.age) TextView age;
    @InjectView(R.id.personality_sign) TextView signatrue;
    @InjectView(R.id.offer_wall_duomeng) View vDuomeng;
    @InjectView(R.id.offer_wall_dianle) View vDianle;
    @InjectView(R.id.wall_list) View vWallList;
    @InjectView(R.id.my_sign_in) View vMySignIn;
    @InjectView(R.id.new_dot_wall) View vNewDotWall;
    @InjectView(R.id.my_recharge) View vMyRechare;
    @InjectView(R.id.my_earn_yunbi) View vMyEarnYunbi;
    @InjectView(R.id.my_yunbi_exchange) View vMyYunbiExcheage;
    @InjectView(R.id.my_local_view) View vMyLocal;
    @InjectView(R.id.vip_view) View vVip;
    @InjectView(R.id.my_recent_watch) View vMyRecentWatch;
    @InjectView(R.id.order_view) View vOrder;
    @InjectView(R.id.favor_view) View vFavor;
    @InjectView(R.id.my_feedback_view) View vMyFeedback;
    @InjectView(R.id.settings_view) View vSetttins;
    @InjectView(R.id.msg_box) View vMsgBox;
    @InjectView(R.id.yunbi_view) View vYunbi;
    @InjectView(R.id.event_view) View vEvent;
    @InjectView(R.id.more_view) View vMore;
    @InjectView(R.id.custom_view) View vCustom;
	private ArrayList<Map<String, Object>> rwItems = new ArrayList<Map<String, Object>>();
	private List<ModeItem> rwItemBeans = new ArrayList<ModeItem>();
    /**
     * Request codes let onActivityResult tell launched screens apart; the avatar chain uses 2 to
     * 4, so the values must stay distinct across both groups.
     */
    private static final int REQ_CODE_RECENT_WATCH = 5;

    private static final int REQUEST_CODE_RECHARGE = 6;
    private static final int REQUEST_CODE_YUNBI_EXCEHANGE = 7;
    private static final int REQ_CODE_ORDER = 8;
    private static final int REQUEST_CODE_FAVOR = 9;
    private static final int REQUEST_CODE_VIP = 10;
    private static final int REQUEST_CODE_LOGIN = 11;
    private static final int REQUEST_CODE_SETTINGS = 12;
    private static final int REQUEST_CODE_MESSAGE = 13;
    private static final int REQUEST_CODE_YUNBI = 14;
    private static final int REQ_CODE_USER_INFO = 15;
    private static final int REQ_CODE_MORE_INFO = 16;
    
    private static final int REQ_CODE_SIGN_IN_WALL = 17;

    
    /**
     * The Umeng social service looked up under the "com.umeng.login" descriptor; here it only
     * forwards results to single sign-on handlers in onActivityResult.
     */
    UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.login");
	private LayoutInflater inflate;
    private DisplayImageOptions options;
    /**
     * Appended as "?r=" to avatar URLs, for example ".../a.jpg?r=1700000000001"; each increment
     * gives the image loader a new URL, so it fetches again instead of reusing the cached bitmap.
     */
    long avatarTime = new Date().getTime();
    private Animation anim_show, anim_hide;
    private static final int REQ_CODE_ALBUM_AVATAR = 2;
    private static final int REQ_CODE_CAMERA_AVATAR = 3;
    private static final int REQ_CODE_SET_AVATAR = 4;
    /**
     * Today's date string from initRedPoint, written to preferences by goSignInWall; it is set
     * before any click can occur.
     */
    private String now;

    /**
     * Stays true until onActivityCreated finishes wiring, so setUserVisibleHint does not touch
     * views that are not yet injected.
     */
    private boolean isFirstIntoMy = true;
    UploadManager uploadManager = new UploadManager();
    /**
     * avatarToken and avatarUrl arrive from the token request in startPhotoZoom; avatarKey is set
     * just before that request, and uploadPicToQiniu needs both the key and the token to be
     * non-blank.
     */
    private String avatarToken;
    private String avatarUrl;
    private String avatarKey;

    /**
     * initDao fills these from the cached DBHelper; if a lookup throws, the later ones stay null.
     */
    public Dao<EPGItem, Integer> epgDao;
    public Dao<SourceItem, Integer> sourceDao;
    public Dao<ContiesItem, Integer> contiesDao;
    public Dao<RecentWatch, Integer> rwDao;
    public Dao<OrderItem, Integer> orderDao;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout and injects the annotated views, so every @InjectView field is
        // usable after this returns.
        View view = inflater.inflate(R.layout.fragment_my_new, container, false);
        ButterKnife.inject(this, view);
        return view;
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration has to come before loadLoginState, because prefs is read throughout the
        // fragment; onDestroy undoes it.
        prefs=getActivity().getSharedPreferences(Constants.SHAREPREFERENCE_NAME, 0);
        prefs.registerOnSharedPreferenceChangeListener(this);
		inflate = LayoutInflater.from(getActivity().getApplicationContext());
		initDao();
		// Cleared at this point so later visibility changes may refresh the header.
		isFirstIntoMy = false;
        setViewClickListener();
        // Shared by every avatar display: the login placeholder covers loading, empty and failed
        // URLs, and RGB_565 stores 2 bytes per pixel instead of the 4 used by ARGB_8888.
        options = new DisplayImageOptions.Builder()
        .showImageOnLoading(R.drawable.ic_login_mp)
        .showImageForEmptyUri(R.drawable.ic_login_mp)
        .showImageOnFail(R.drawable.ic_login_mp)
        .cacheInMemory(true)
        .bitmapConfig (Bitmap.Config.RGB_565)
        .build();


        // Needs the DAOs from initDao for the counts and the injected views, so the order of these
        // calls matters.
        loadLoginState();
        initAnimate();
        initRedPoint();
    }
	/**
	 * Each DAO comes from getHelper; a SQLException stops the sequence and is printed only in
	 * debug builds.
	 */
	private void initDao() {
		  try {
			  	epgDao = getHelper().getEPGItemDao();
				sourceDao = getHelper().getSourceItemDao();
				contiesDao = getHelper().getContiesDao();
				rwDao = getHelper().getRecentWatchDao();
			  	orderDao = getHelper().getOrderItemDao();
		  } catch (SQLException e) {
			  if(Constants.Debug) {
				  e.printStackTrace();
			  }
		  }
	}
	
	/**
	 * Only these views route clicks into onClick; the dialog buttons are wired separately in
	 * showPickAvatarDialog.
	 */
	private void setViewClickListener() {
		avataView.setOnClickListener(this);
		vMsgBox.setOnClickListener(this);
		vMore.setOnClickListener(this);
		vYunbi.setOnClickListener(this);
		vEvent.setOnClickListener(this);
		vOrder.setOnClickListener(this);
		vCustom.setOnClickListener(this);
		vFavor.setOnClickListener(this);
		vSetttins.setOnClickListener(this);
		vMySignIn.setOnClickListener(this);
		vMyRechare.setOnClickListener(this);
		vMyEarnYunbi.setOnClickListener(this);
		vMyYunbiExcheage.setOnClickListener(this);
		vVip.setOnClickListener(this);
		vMyFeedback.setOnClickListener(this);
		vMyLocal.setOnClickListener(this);
		vDuomeng.setOnClickListener(this);
		vDianle.setOnClickListener(this);
		vMyRecentWatch.setOnClickListener(this);
	}

    private void loadLoginState() {
        // The login and logout panels are swapped only when vLogout shows the wrong state, so a
        // repeated call leaves them as they are.
        if (!Utils.isLogin(prefs)) {
            if (vLogout.getVisibility() != View.VISIBLE) {
                vLogin.setVisibility(View.GONE);
                vLogout.setVisibility(View.VISIBLE);
            }
            avataView.setImageResource(R.drawable.ic_not_login);
            avataView.setClickable(true);
        } else {
            if (vLogout.getVisibility() != View.GONE) {
                vLogin.setVisibility(View.VISIBLE);
                vLogout.setVisibility(View.GONE);
            }
            
            String avataUrl = prefs.getString("useravataurl", "");

            // Type 3 shows the stored avatar or falls back to the default picture; types 1, 2 and
            // 5 keep the current picture when no URL is stored; any other type updates neither
            // name nor avatar.
            if (getLoginType() == 3) {
            	screenNameView.setText(prefs.getString("userscreentname",""));
            	screenNameView.setVisibility(View.VISIBLE);
            	if (!StringUtils.isBlank(avataUrl)) {
                    ImageLoader.getInstance().displayImage(avataUrl+"?r="+avatarTime, avataView, options);
            	} else {
            		avataView.setImageResource(R.drawable.ic_login_mp);
            	}
            	avataView.setClickable(true);
        	} else if (getLoginType() == 1 
                    || getLoginType() == 2 || getLoginType() == 5) {
        		
            	String screenName = prefs.getString("userscreentname","");
            	if (!StringUtils.isBlank(avataUrl)) {
                    ImageLoader.getInstance().displayImage(avataUrl+"?r="+avatarTime, avataView, options);
            	}
                screenNameView.setText(screenName);
                screenNameView.setVisibility(View.VISIBLE);
            }
        	
        	// Missing preference defaults to true, which picks the boy icon and background.
        	if (prefs.getBoolean("PREFS_USER_SEX", true)) {
        		sexSign.setImageResource(R.drawable.my_sign_boy);
        		vMySexAgeWrapper.setBackgroundResource(R.drawable.my_sex_age_bg_boy);
        	} else {
        		sexSign.setImageResource(R.drawable.my_sign_girl);
        		vMySexAgeWrapper.setBackgroundResource(R.drawable.my_sex_age_bg_girl);
        	}
        	// The stored birth year, or "2015" when none is saved, goes through getAge; the result
        	// is shown as text.
        	String year = prefs.getString("org.evvovo.v3.userBirthYear", "2015");
        	int age = getAge(year);
        	this.age.setText(""+age);
        	String sign = prefs.getString("org.evvovo.v3.userSignature", "");
        	// A blank or missing signature is replaced by fixed placeholder text.
        	if (StringUtils.isBlank(sign)) {
        		sign = "没个性签名还怎么混";
        	}
			signatrue.setText(sign);
        }

        // Shows the coin total held in Constants, wrapped in parentheses, for example "(120)".
        if (myYunbiNow != null) {
            myYunbiNow.setText("(" + Constants.total_money + ")");
        }
        
        // The VIP badge needs both a VIP state from AdsHelper and a logged-in user, so logging out
        // hides it.
        if (AdsHelper.isVIP() && Utils.isLogin(prefs)) {
            vipFlagView.setVisibility(View.VISIBLE);
        } else {
            vipFlagView.setVisibility(View.GONE);
        }

        refreshNavText();
    }

    /**
     * Reads row counts from the recent-watch and order DAOs and adds the two favourite DAOs held
     * by the host activity. Any exception, including a host that is not TabMainActivity or a null
     * DAO, is swallowed, and the labels keep their earlier values.
     */
    private void refreshNavText() {
		try {
			long count = rwDao.countOf();
			recentWatchCount.setText(""+count);
			count = orderDao.countOf();
			myOrderCount.setText(""+count);
			long contiesFavorCount = ((TabMainActivity)getActivity()).contiesFavouriteDao.countOf();
			long favorCount = ((TabMainActivity)getActivity()).favouriteDao.countOf();
			count = contiesFavorCount + favorCount;
			myFavorCount.setText(""+count);
		} catch (Exception e) {
			if(Constants.Debug) {
				e.printStackTrace();
			}
		  }
	}
    
    /**
     * Counts both the birth year and the current year, for example 2024 - 2000 + 1 = 25. The parse
     * is done by StringUtils.parseInt.
     */
    private int getAge(String year) {
		Calendar c = Calendar.getInstance();
		int currentYear = c.get(Calendar.YEAR);
		int i_year = StringUtils.parseInt(year);
		return currentYear - i_year + 1;
	}

    /**
     * Login type stored by other screens; 0 when none is saved. onClick treats 0 and 4 as not
     * logged in.
     */
    private int getLoginType() {
        return prefs.getInt("userlogintype", 0);
    }

	/**
	 * The show animation makes the wall list visible as it starts, and the hide animation sets it
	 * to GONE only when it ends, so the list stays on screen while it slides out.
	 */
	private void initAnimate() {
		anim_show = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_up_in);
		anim_show.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				vWallList.setVisibility(View.VISIBLE);
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				Log.d("", "anim repeat");
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
			}
		});
		anim_hide = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_top);
		anim_hide.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				Log.d("", "anim repeat");
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
		        vWallList.setVisibility(View.GONE);
			}
		});
		
	}

    @Override
    public void onClick(View v) {
        // A single switch handles the page views and the avatar dialog buttons (cancel, camera,
        // album), because they all share this listener.
        switch (v.getId()) {
            case R.id.custom_view:
            	Intent customIntent = new Intent(getActivity(),CustomListActivity.class);
            	customIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT|Intent.FLAG_ACTIVITY_SINGLE_TOP);
            	startActivity(customIntent);
            	break;
            // avatarDialog is set by showPickAvatarDialog, the only place this button gets a
            // listener.
            case R.id.cancel:
            	avatarDialog.dismiss();
            	break;
            case R.id.iv_top_head:
            	int loginType = getLoginType();
            	// Types 0 and 4 open the login screen, whose result reloads the header; every
            	// other type opens the avatar picker.
            	if (loginType == 0 || loginType == 4) {
                    Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(loginIntent, REQUEST_CODE_LOGIN);
                    MobclickAgent.onEvent(getActivity(), "my_click_login");
            	} else {
            		showPickAvatarDialog();
            	}
                break;
            case R.id.offer_wall_duomeng:
            	Utils.gotoDmOfferWall(getActivity());
            	MobclickAgent.onEvent(getActivity(), "offer_wall", "多盟");
            	break;
            case R.id.offer_wall_dianle:
            	DevInit.showOffers(getActivity());
            	MobclickAgent.onEvent(getActivity(), "offer_wall", "点乐");
            	break;
            case R.id.event_view:
                Intent myEventsIntent = new Intent(getActivity(), MyEventsActivity.class);
                startActivity(myEventsIntent);
                MobclickAgent.onEvent(getActivity(), "my_event");
                break;
            case R.id.more_view:
            	Intent moreInfoIntent = new Intent(getActivity(), MoreInfoActivity.class);
            	startActivityForResult(moreInfoIntent, REQ_CODE_MORE_INFO);
            	break;
            case R.id.msg_box:
            	Intent messageIntent = new Intent(getActivity(), MessageActivity.class);
            	messageIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT|Intent.FLAG_ACTIVITY_SINGLE_TOP);
            	startActivityForResult(messageIntent, REQUEST_CODE_MESSAGE);
            	// Clears the unread flag as the message box opens; setUserVisibleHint reads this
            	// flag to show or hide the red point.
            	SharedPreferences.Editor editor = prefs.edit();
            	editor.putBoolean("hasunreadmessage", false);
            	editor.commit();
            	break;
            case R.id.favor_view:
            	Intent favIntent = new Intent(getActivity(), FavouriteActivity.class);
            	startActivityForResult(favIntent, REQUEST_CODE_FAVOR);
            	break;
            case R.id.order_view:
            	Intent orderIntent = new Intent(getActivity(), OrderActivity.class);
            	orderIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT|Intent.FLAG_ACTIVITY_SINGLE_TOP);
            	startActivityForResult(orderIntent, REQ_CODE_ORDER);
            	break;
            case R.id.my_recent_watch:
            	goRecentWatch();
            	break;
            case R.id.yunbi_view:
            	Intent intent = new Intent(getActivity(), TyrantActivity.class);
            	startActivity(intent);
                MobclickAgent.onEvent(getActivity(), "yunbi_tyrant_list");
            	break;
            case R.id.my_sign_in:
            	goSignInWall();
            	break;
            case R.id.my_recharge:
            	getPay();
            	break;
            case R.id.my_yunbi_exchange:
            	goYunbiShop();
            	break;
            case R.id.my_earn_yunbi:
                // Channels listed in the server config's app_recommend_block go to the event list
                // instead of the offer-wall panel, which otherwise toggles with the slide
                // animations.
                String market = ManifestMetaData.getString(getActivity(), "UMENG_CHANNEL");
                if (CommonCache.serverConfig.app_recommend_block.contains(market)) {
                    goEventList();
                } else {
                    if (vWallList.getVisibility() == View.VISIBLE) {
                    	vWallList.startAnimation(anim_hide);
                    } else {
                    	// Made visible before the show animation starts, so the animation runs on
                    	// a view that is on screen.
                    	vWallList.setVisibility(View.VISIBLE);
                    	vWallList.startAnimation(anim_show);
                    }
                }
            	break;
            case R.id.my_local_view:
            	goLocalVideo();
            	break;
            case R.id.vip_view:
            	getVIP();
            	break;
            case R.id.my_feedback_view:
             	// Passes the user's serial id, or the literal text "null" when none is stored.
             	Utils.giveSuggestion(getActivity(), prefs.getString("userserialid", "null"));
            	break;
            case R.id.settings_view:
            	Intent settingsIntent = new Intent(getActivity(), NewSettingsActivity.class);
            	startActivityForResult(settingsIntent, REQUEST_CODE_SETTINGS);
                MobclickAgent.onEvent(getActivity(), "my_click_settings");
            	break;
            case R.id.camera_to_avatar:
            	// Both picker buttons close the dialog after launching their screen;
            	// onActivityResult picks the chain up again.
            	toCameraForAvatar();
            	avatarDialog.dismiss();
            	break;
            case R.id.album_to_avatar:
            	toPickAlbumImageForAvatar();
            	avatarDialog.dismiss();
            	break;
        }
    }

	private void getPay() {
        Intent intent = new Intent(getActivity(), RechargeActivity.class);
        startActivityForResult(intent, REQUEST_CODE_RECHARGE);
	}

    private void goYunbiShop() {
        Intent intent = new Intent(getActivity(), YunbiShopActivity.class);
        startActivityForResult(intent, REQUEST_CODE_YUNBI_EXCEHANGE);
    }

	private void getVIP() {
        Intent intent = new Intent(getActivity(), VIPActivity.class);
        startActivityForResult(intent, REQUEST_CODE_VIP);
	}

	private void goLocalVideo() {
		Intent intent = new Intent(getActivity(),LocalPlayerFolderActivity.class);
		startActivity(intent);
	}

	private void goRecentWatch() {
		Intent intent = new Intent(getActivity(),RecentWatchActivity.class);
		startActivityForResult(intent, REQ_CODE_RECENT_WATCH);
	}

	/**
	 * Reuses the coin-exchange request code, so returning from the event list also reloads the
	 * header.
	 */
	private void goEventList() {
	    Intent intent = new Intent(getActivity(), EventListActivity.class);
        startActivityForResult(intent, REQUEST_CODE_YUNBI_EXCEHANGE);
	}
    
	/**
	 * Hides the new dot and saves today's date before opening the wall, so initRedPoint keeps the
	 * dot hidden for the rest of the day.
	 */
	private void goSignInWall() {
		Intent intent = new Intent(getActivity(),SignInWallActivity.class);
		vNewDotWall.setVisibility(View.GONE);
    	SharedPreferences.Editor editor = prefs.edit();
    	editor.putString("sign_in_wall", now);
    	editor.commit();
		startActivityForResult(intent, REQ_CODE_SIGN_IN_WALL);
		
	}
    
    /**
     * Formats today with DateUtil.year2day and compares it, as a number, with the stored sign-in
     * date; when no date is stored, a fixed default is parsed instead. The dot is hidden only on a
     * match; otherwise its layout visibility is kept.
     */
    private void initRedPoint() {
    	now = DateUtil.year2day.format(new Date());
    	int record = StringUtils.parseInt(prefs.getString("sign_in_wall", "19880506"));
    	int today = StringUtils.parseInt(now);
    	if (record == today) {
    		vNewDotWall.setVisibility(View.GONE);
    	}
	}

    
    /**
     * The picked image comes back as a content URI in the result data, and onActivityResult passes
     * it to startPhotoZoom.
     */
    private void toPickAlbumImageForAvatar() {
		Intent intent = new Intent(Intent.ACTION_PICK, null);  
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");  
		startActivityForResult(intent, REQ_CODE_ALBUM_AVATAR); 
	}
	
    /**
     * The camera writes the full photo to yuntuavata.jpg in external storage; onActivityResult
     * later rebuilds the same path to crop it.
     */
    private void toCameraForAvatar() {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "yuntuavata.jpg")));
        startActivityForResult(intent, REQ_CODE_CAMERA_AVATAR);
	}
	
	private Dialog avatarDialog;
    /**
     * Inflates the dialog layout each time and points its three buttons at this fragment. It then
     * removes the decor padding and sets full width, content height and bottom gravity, so the
     * dialog sits as a sheet along the bottom edge.
     */
    private void showPickAvatarDialog() {
        View dialogContent = inflate.inflate(R.layout.pick_avatar_dialog, null, false);
        View cancel = dialogContent.findViewById(R.id.cancel);
        View cameraAvatar = dialogContent.findViewById(R.id.camera_to_avatar);
        View albumAvatar = dialogContent.findViewById(R.id.album_to_avatar);
        cancel.setOnClickListener(this);
        cameraAvatar.setOnClickListener(this);
        albumAvatar.setOnClickListener(this);

        avatarDialog = new Dialog(getActivity());
        avatarDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        avatarDialog.setContentView(dialogContent);
        Window win = avatarDialog.getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();     
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);

        win.setGravity(Gravity.BOTTOM);
        avatarDialog.show();
    }
    
	/**
	 * Does two things at once: it asks the server for an upload token for the key
	 * "<serialid>_i1.jpg", and it launches the system crop screen with a 1:1, 150x150 crop that
	 * returns the bitmap in the "data" extra. The token reply arrives asynchronously; the crop
	 * result is handled later in uploadPicToQiniu.
	 */
	public void startPhotoZoom(Uri uri) {
		String uid = prefs.getString("userserialid", "");
		avatarKey = uid + "_i1.jpg";
		RequestParams para = new RequestParams("key", avatarKey);
		PostClientWithCookie.probeGet("v3/file/request_token", para, new TextHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, String content) {
				if (!StringUtils.isBlank(content)) {
					try {
						JSONObject res = new JSONObject(content);
						int error_code = JSONUtils.getInt(res, "error_code", -999);
						// Token and URL are stored only when error_code is 1; a missing code reads
						// as -999, and any other value or a parse error leaves the previous values
						// in place.
						if (error_code == 1) {
							avatarToken = JSONUtils.getString(res, "token", "");
							avatarUrl = JSONUtils.getString(res, "url", "");
						}
					} catch (Exception e) {
						
						if(Constants.Debug) {
							e.printStackTrace();
						}
					}
				}
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers, String content, Throwable throwable) {
				
			}
		}, getActivity());
		
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQ_CODE_SET_AVATAR);
    }
	
	/**
	 * Runs postTask on the thread that built the fragment, 5 seconds after a successful upload.
	 */
	private Handler postHandler = new Handler();
	/**
	 * Takes the cropped bitmap from the "data" extra and compresses it to JPEG at quality 60.
	 * Without a bitmap it shows a failure toast. It uploads only when both a key and a token are
	 * present; otherwise it quietly does nothing after the "uploading" toast.
	 */
	private void uploadPicToQiniu(Intent picdata) {
        Bundle extras = picdata.getExtras();
        if (extras != null) {
        	final Bitmap photo = extras.getParcelable("data");
        	if (photo == null) {
        		Toast.makeText(getActivity(), "头像上传失败，请稍后尝试", Toast.LENGTH_SHORT).show();
        		return;
        	}
        	ByteArrayOutputStream baos = new ByteArrayOutputStream();
        	photo.compress(Bitmap.CompressFormat.JPEG, 60, baos);
        	byte[] b = baos.toByteArray();
            Toast.makeText(getActivity(), "正在上传头像", Toast.LENGTH_SHORT).show();
        	if (!StringUtils.isBlank(avatarKey) && !StringUtils.isBlank(avatarToken)) {
            uploadManager.put(b, avatarKey, avatarToken, new UpCompletionHandler() {
    			@Override
    			public void complete(String key, ResponseInfo info, JSONObject response) {
    				// On success the new URL is saved and shown with a bumped avatarTime, then
    				// sent to other services and to the server field "avatar". The
    				// UpdateUserDetailsResponeHandler callback refreshes the main activity's user
    				// details and the community portrait.
    				if (info.isOK()) {
    					Toast.makeText(getActivity(), "头像上传成功", Toast.LENGTH_SHORT).show();
    		        	SharedPreferences.Editor editor = prefs.edit();
    		        	// Bumped before the display below, so that call uses a new URL instead of
    		        	// the cached bitmap.
    		        	avatarTime ++; 
    					editor.putString("useravataurl", avatarUrl);
    					editor.commit();
    					
    					postHandler.postDelayed(postTask, 5000);
    					MobclickAgent.onEvent(getActivity(),"avatar_to_7niu", "success");
    					ImageLoader.getInstance().displayImage(avatarUrl+"?r="+avatarTime, avataView, options);
    					Utils.loginCyInfo(getActivity(), 
    							prefs.getString("userserialid", ""), 
    							prefs.getString("userscreentname", "游客"), 
    							prefs.getString("useravataurl", ""));
    					RequestParams para = new RequestParams();
    					para.add("value", avatarUrl);
    					para.add("field", "avatar");
            	        Intent intent = new Intent();
            	        intent.putExtra("KEY_PREFS_TO_SAVE", "useravataurl");
    					PostClientWithCookie.post("v3/account/update_detail_field", para, new UpdateUserDetailsResponeHandler(getActivity(),
    							avatarUrl,
    							prefs, 
    							intent,
    							new AsyncHandlerManager.Callback() {
									@Override
									public void call() {
										CommonCache.getMainActivity().getUserInfoDetails();
										CommunityFactory.getCommSDK(getActivity())
								                .updateUserProtrait(photo, new Listeners.SimpleFetchListener<PortraitUploadResponse>() {
								            @Override
								            public void onComplete(PortraitUploadResponse response) {}
								        });
									}
    							}), getActivity());
    				} else {
    					Toast.makeText(getActivity(), "头像上传失败", Toast.LENGTH_SHORT).show();
    					// Records the uploader's error text with the analytics event for failed
    					// uploads.
    					MobclickAgent.onEvent(getActivity(),"avatar_to_7niu", "failed: " + info.error);
    				}
    			}
            }, null);
        }
        }
    }

    // Reloads the uploaded avatar with new cache-busting parameters
    private Runnable postTask = new Runnable() {

		@Override
		public void run() {
			// Reloads with a fresh millisecond timestamp, then once more with that value plus one,
			// leaving avatarTime one past the current time.
			avatarTime = new Date().getTime();
	        ImageLoader.getInstance().displayImage(avatarUrl+"?r="+avatarTime, avataView, options);
	        avatarTime ++;
	        ImageLoader.getInstance().displayImage(avatarUrl+"?r="+avatarTime, avataView, options);
		}
	};

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes only when the tab is shown after setup is done; errors from loadLoginState are
        // logged only in debug builds.
        if (isVisibleToUser) {
            if (!isFirstIntoMy) {
                try {
                    loadLoginState();
                } catch(Exception e) {
                    if(Constants.Debug) {
                        Utils.Logging("filterForRWItem, exception");
                        e.printStackTrace();
                    }
                }
                // The red point follows the unread flag that onClick clears when the message box
                // opens.
                if (prefs.getBoolean("hasunreadmessage", false)) {
                    vRedPoint.setVisibility(View.VISIBLE);
                } else {
                    vRedPoint.setVisibility(View.GONE);
                }
            }
        }
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
        // Settings, favourites and login reload the header only on RESULT_OK; the screens in the
        // next branch reload it whatever the result.
        if (requestCode == REQUEST_CODE_SETTINGS || requestCode == REQUEST_CODE_FAVOR || requestCode == REQUEST_CODE_LOGIN) {
            if (resultCode == Activity.RESULT_OK) {
                loadLoginState();
            }
        } else if (requestCode == REQ_CODE_ORDER || requestCode == REQUEST_CODE_YUNBI_EXCEHANGE || requestCode == REQUEST_CODE_RECHARGE || requestCode == REQUEST_CODE_VIP || requestCode == REQ_CODE_MORE_INFO || requestCode == REQ_CODE_RECENT_WATCH) {
            loadLoginState();
        } else if (requestCode == REQ_CODE_USER_INFO) {
            // Applies the returned avatar and nickname directly; avatarTime is bumped so the
            // avatar image is fetched again.
            if (resultCode == Activity.RESULT_OK && data != null) {
                avatarTime ++;
                ImageLoader.getInstance().displayImage(data.getStringExtra("avatar") + "?r=" + avatarTime, avataView, options);
                screenNameView.setText(data.getStringExtra("nick"));
            }
        } else if (requestCode == REQ_CODE_ALBUM_AVATAR) {
        	if (data != null) {
        		startPhotoZoom(data.getData());	
        	}
        } else if (requestCode == REQ_CODE_CAMERA_AVATAR) {
        	File temp = new File(Environment.getExternalStorageDirectory() + "/yuntuavata.jpg");
        	startPhotoZoom(Uri.fromFile(temp));
        } else if (requestCode == REQ_CODE_SET_AVATAR) {
        	if (data != null) {
        		uploadPicToQiniu(data);
        	}
        }

        
        // After the fragment's own handling, every result is also offered to any Umeng single
        // sign-on handler registered for this request code.
        UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);
        if (ssoHandler != null) {
           ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }
    
    /**
     * Assigned in onActivityCreated; every method that reads it relies on that call having run.
     */
    protected SharedPreferences prefs;
    @Override
    public void onDestroy() {
        prefs.unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Changes to the coin total and the serial id are matched but do nothing; only a nickname
        // change updates the header at once.
        if ("totalmoney".equals(key)) {
        } else if ("userserialid".equals(key)) {
        } else if (key.equals("userscreentname")){
        	screenNameView.setText(prefs.getString("userscreentname",""));
        }
    }

    /**
     * Obtains the ORMLite helper through OpenHelperManager on first use and returns that same
     * instance on later calls.
     */
    public DBHelper getHelper() {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(getActivity(), DBHelper.class);
        }
        return databaseHelper;
    }

	private DBHelper databaseHelper = null;
}
