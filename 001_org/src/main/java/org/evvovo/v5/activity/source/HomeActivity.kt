/*
 * Acts as the main screen after launch and coordinates start-up work, the tabbed pages, two
 * periodic socket connections, event-bus handlers, ads and exit handling. The lifecycle hooks run
 * in order: initViewModel registers the event handlers, initView prepares cached flags, background
 * downloads and the tab layout, and initData starts the sockets, the entry ad and any pending
 * navigation from the launching Intent. The socket handlers and their timer subscriptions are
 * fields that stay open until onDestroy disposes of them. The enjoy-card floating ad and the exit
 * flow both read CommonCache flags, so their visibility follows cached state, not fixed settings.
 */
package org.evvovo.v5.activity.source

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ServiceUtils
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.gyf.immersionbar.ImmersionBar
import com.hwangjr.rxbus.RxBus
import com.jeremyliao.liveeventbus.LiveEventBus
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import org.brisarex.main.mvvm.BaseActivity
import org.brisarex.network.NetworkHelper
import org.brisarex.network.interceptor.TokenHelper
import org.brisarex.yuntu.report.ReportBody
import org.brisarex.yuntu.report.ReportManager
import org.brisarex.yuntu.report.ReportService
import org.evvovo.analytics.feature.GeTuiAnalyticsCore
import org.evvovo.common.utils.AESTool
import org.evvovo.common.utils.Base64
import org.evvovo.common.utils.DeviceUtils
import org.evvovo.common.utils.GsonManager
import org.evvovo.common.utils.MMKVUtils
import org.evvovo.enums.MainTabType
import org.evvovo.fungolive.EvvovoApplication
import org.evvovo.fungolive.R
import org.evvovo.fungolive.databinding.ActivitySourceMainBinding
import org.evvovo.jsparser.Parser
import org.evvovo.network.host.ServiceHostApiManager
import org.evvovo.network.host.ServiceHostManager
import org.evvovo.tvbus.TvBus
import org.evvovo.user.UserSp
import org.evvovo.v3.activity.scheme.SchemeActivity
import org.evvovo.v3.activity.tabmain.Bean.DownloadAppBean
import org.evvovo.v3.activity.tabmain.event.DownloadAppProbeEvent
import org.evvovo.v3.activity.tabmain.event.ShowDownloadAppDialogEvent
import org.evvovo.v3.ads.NativeAds
import org.evvovo.v3.ads.NativeAdsCallbacksNew
import org.evvovo.v3.ads.NativeAdsManagerNew
import org.evvovo.v3.dlna.TouPingService
import org.evvovo.v3.network.RealtimeConnectCallback
import org.evvovo.v3.network.RealtimeLiveConnectCallback
import org.evvovo.v3.service.BlackListReportor
import org.evvovo.v4.activity.vm.EvvovoPlayerViewModel
import org.evvovo.v4.dialog.DownloadAppDialog
import org.evvovo.v4.manager.JumpManager
import org.evvovo.v5.activity.AgreeAuthorizationActivity
import org.evvovo.v5.activity.RechargeEnjoyCardActivity
import org.evvovo.v5.dialog.EnterAdDialog
import org.evvovo.v5.dialog.ExitAdDialog
import org.evvovo.v5.dialog.ExitDialog
import org.evvovo.v5.entity.TabEntity
import org.evvovo.v5.event.RedoWebSocketEvent
import org.evvovo.v5.event.RefreshUserHeaderEvent
import org.evvovo.v5.event.ReportUpdateDownloadEvent
import org.evvovo.v5.fragment.source.SourceConfigFragment
import org.evvovo.v5.fragment.source.SourceDramaFragment
import org.evvovo.v5.fragment.source.SourceMainFragment
import org.evvovo.v5.fragment.source.SourceSettingFragment
import org.evvovo.v5.utils.AppUpdateHelper
import org.evvovo.v5.utils.SourceChannelUtil
import org.greenrobot.eventbus.EventBus
import org.melvetor.danmaku.helper.AdsHelper
import org.melvetor.danmaku.helper.AdsHelperNew
import org.melvetor.danmaku.helper.ClockShutdownHandler
import org.melvetor.danmaku.helper.CommonCache
import org.melvetor.danmaku.helper.DownloadPluginService
import org.melvetor.danmaku.helper.EventReportManager
import org.melvetor.danmaku.helper.ImageLoader
import org.melvetor.danmaku.helper.TVLiveWebSocketHandler
import org.melvetor.danmaku.helper.Utils
import org.melvetor.danmaku.helper.WebSocketHandler
import timber.log.Timber

/**
 * Generic over the view-binding type, so every view reference here goes through the binding
 * created by BaseActivity.
 */
class HomeActivity : BaseActivity<ActivitySourceMainBinding>() {
    private lateinit var playerViewModel: EvvovoPlayerViewModel

    /**
     * Handle for the three-minute echo timer on webSocket, kept so onDestroy can dispose of it
     * before the socket is released.
     */
    private var socket: Disposable? = null  //webSocket
    /**
     * Handle for the matching timer on liveWebSocket; it is disposed of in onDestroy.
     */
    private var liveSocket: Disposable? = null  //live socket
    private var webSocket = WebSocketHandler()
    private var liveWebSocket = TVLiveWebSocketHandler()
    /**
     * Interval in minutes between echo messages on both sockets; the first echo is sent three
     * minutes after connecting, not at once.
     */
    private val websocketRefreshTime = 3L

    /**
     * Filled once in initTabAndViewpager in the same order as tabNames, so a tab index is also a
     * ViewPager2 page index.
     */
    private val fragmentLists = ArrayList<Fragment>()
    private val mTabEntities = ArrayList<CustomTabEntity>()
    private var myAdapter: MyAdapter? = null

    private var exitDialog: ExitDialog? = null
    private var exitAdDialog: ExitAdDialog? = null
    private var loadingDialog: Dialog? = null
    /**
     * Ads from the last successful entry-ad load; kept so both the dialog callback and onDestroy
     * can destroy them.
     */
    private var enterAdList: List<NativeAds>? = null
    private var enterAd: NativeAds? = null
    private var enterAdDialog: EnterAdDialog? = null
    /**
     * Ad source type from the ad manager callback, passed on to the ad dialogs.
     */
    private var enterType = ""
    private var exitType = ""

    private lateinit var tabNames: Array<String>
    private lateinit var tabSelectedIcons: Array<Int>
    private lateinit var tabUnSelectIcons: Array<Int>

    /**
     * Registered with observeForever, so it stays active outside the lifecycle; onDestroy has to
     * remove it by this same reference.
     */
    private val reportUpdateDownloadEventObserver = Observer<ReportUpdateDownloadEvent> {
        EventReportManager.getInstance().reportUpdateDownload(it.versionCode,
            HomeActivityReportUpdateDownloadEventObserverClosure1x1()
        )
    }
    var keyword = ""

    /**
     * Registers the event handlers here, before initView and initData run.
     */
    override fun initViewModel() {
        playerViewModel = addViewModel(EvvovoPlayerViewModel::class.java)
        bindEvent()
    }

    /**
     * Runs before initData; the tab layout built here depends on MainTabType.isBlockDrama being
     * set on the next line.
     */
    override fun initView() {
        MainTabType.isBlockDrama = CommonCache.isBlockDrama()
        prefs.edit().putBoolean("firstopensoft", false).apply()
        // Stores the channel only when no real value is stored yet. An empty entry or the text
        // "null" counts as unset, and the channels test and beta_test (any letter case) are never
        // written. For example, an empty entry with channel "store1" stores "store1", but a stored
        // "store1" is never overwritten.
        if ((TextUtils.isEmpty(MMKVUtils.getInstance().getString("realChannel", ""))
                    || "null" == MMKVUtils.getInstance().getString("realChannel", ""))
            && !Utils.getChannel().equals("test", true)
            && !Utils.getChannel().equals("beta_test", true)
        ) {
            MMKVUtils.getInstance().putString("realChannel", Utils.getChannel())
        }
        // The true argument is passed on to AppUpdateHelper as it stands; its meaning lies in that
        // helper.
        AppUpdateHelper.getInstance().checkUpdate(true)

        // The default is true, so the update-active report runs only when the key has been saved
        // as false. The update dialog flag is reset before reporting.
        if (!MMKVUtils.getInstance().getBoolean("update_active_reported", true)) {
            MMKVUtils.getInstance().putBoolean("app_update_showed", false)
            EventReportManager.getInstance().reportUpdateActive(HomeActivityInitViewClosure())
        }
        // Both downloads catch their own exceptions, so a failure here does not stop the rest of
        // the setup.
        downloadPlugin()
        downloadJs()
        SourceChannelUtil.getInstance().init()
        // Swipe-back is turned off because this is the root screen of the tabbed flow.
        setSwipeBackEnable(false)
        ImmersionBar.with(this).reset().statusBarColor(R.color.white, 0.2f).statusBarDarkFont(true)
            .fitsSystemWindows(true).init()
        initTabAndViewpager()
        TvBus.getInstance().init()
        // The floating enjoy-card ad is laid out only when the cache allows activation; otherwise
        // its container is hidden. The RedoWebSocketEvent handler repeats this check.
        if (CommonCache.isCanActiveEnjoyCard()) {
            initEnjoyCardFloatAd()
            binding.vdhLayout.visibility = View.VISIBLE
        } else {
            binding.vdhLayout.visibility = View.GONE
        }
        // Shared flag that other code can read; onDestroy sets it back to false.
        CommonCache.isMainActivityRunning = true
    }

    /**
     * Runs after initView, so the pager adapter exists before setCurrentItem is called below.
     */
    override fun initData() {
        playerViewModel.getChannelLimitList()
        playerViewModel.getProgramLimitList()
        doWebSocket()
        doLiveWebSocket()
        initEnterAd()
        // When the launching Intent asks for the enjoy card, the pager switches page without
        // animation. The recharge screen opens 500 ms later through a post on the pager, so the
        // page switch happens first.
        if (intent?.getBooleanExtra("needToEnjoyCard",
                false) == true
        ) {
            binding.tabmainViewPager.setCurrentItem(binding.tabmainViewPager.childCount - 1, false)
            binding.tabmainViewPager.postDelayed({
                toRechargeEnjoyCard()
            }, 500L)
        }
        // A non-blank code extra is forwarded to the authorization screen under the same key;
        // blank or missing codes are ignored.
        val code = intent.getStringExtra("code")
        if (!code.isNullOrBlank()) {
            val intent = Intent(this, AgreeAuthorizationActivity::class.java)
            intent.putExtra("code", code)
            startActivity(intent)
        }
    }

    /**
     * Starts the plugin download service; any exception from startService is only logged.
     */
    private fun downloadPlugin() {
        try {
            startService(Intent(
                applicationContext,
                DownloadPluginService::class.java
            ))
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Builds the script-metadata URL from the user-service host and a fixed jsVersion, then
     * appends every token parameter as &key=value. Values are not URL-encoded, so they go in
     * exactly as TokenHelper returns them.
     */
    private fun downloadJs() {
        try {
            val urlBuilder =
                StringBuilder(ServiceHostManager.getInstall().user_service + "/v3/conf/list_js_meta?jsVersion=" + "4.1.6")
            //拼接公共网络参数
            val params = TokenHelper.getInstance().tokenHashMap
            for (key in params.keys) {
                urlBuilder.append("&").append(key).append("=").append(params[key])
            }

            // Parser receives the complete URL and the application context. Any exception while
            // building or initializing is logged and swallowed.
            Parser.init(EvvovoApplication.getAppContext(), urlBuilder.toString())
        } catch (e: Exception) {
            Timber.e(e)
        }

    }

    /**
     * Builds two parallel layouts. With drama blocked there are 3 tabs (channel, config,
     * settings); otherwise there are 4, with drama at index 1. Names, icons and fragments have to
     * stay in the same order because they are combined by index below.
     */
    private fun initTabAndViewpager() {
        val isBlockDrama = MainTabType.isBlockDrama
        if (isBlockDrama) {
            tabNames = arrayOf(getString(R.string.maintab_channel), getString(R.string.config), getString(R.string.my_settings))
            tabSelectedIcons = arrayOf(
                R.mipmap.icon_source_channel_selected,
                R.mipmap.icon_source_config_selected,
                R.mipmap.icon_source_setting_selected
            )
            tabUnSelectIcons = arrayOf(
                R.mipmap.icon_source_channel_unselect,
                R.mipmap.icon_source_config_unselect,
                R.mipmap.icon_source_setting_unselect
            )
            fragmentLists.add(SourceMainFragment())
            fragmentLists.add(SourceConfigFragment())
            fragmentLists.add(SourceSettingFragment())
        } else {
            tabNames = arrayOf(getString(R.string.maintab_channel), getString(R.string.maintab_drama),getString(R.string.config), getString(R.string.my_settings))
            tabSelectedIcons = arrayOf(
                R.mipmap.icon_source_channel_selected,
                R.mipmap.icon_source_drama_selected,
                R.mipmap.icon_source_config_selected,
                R.mipmap.icon_source_setting_selected
            )
            tabUnSelectIcons = arrayOf(
                R.mipmap.icon_source_channel_unselect,
                R.mipmap.icon_source_drama_unselect,
                R.mipmap.icon_source_config_unselect,
                R.mipmap.icon_source_setting_unselect
            )
            fragmentLists.add(SourceMainFragment())
            fragmentLists.add(SourceDramaFragment())
            fragmentLists.add(SourceConfigFragment())
            fragmentLists.add(SourceSettingFragment())
        }

        // Relies on tabNames, tabSelectedIcons and tabUnSelectIcons having equal lengths; a
        // shorter icon array would throw here.
        for (i in tabNames.indices) {
            mTabEntities.add(TabEntity(tabNames[i], tabSelectedIcons[i], tabUnSelectIcons[i]))

        }

        binding.tabmainIndicator.apply {
            setTabData(mTabEntities)
            setIconWidth(30f)
            setIconWidth(30f)
            setTextUnselectColor(Color.parseColor("#999999"))
            setTextSelectColor(Color.parseColor("#FE8400"))
        }

        // The adapter gets the preexisting fragment instances instead of creating them on demand.
        myAdapter = MyAdapter(this@HomeActivity, fragmentLists)
        binding.tabmainViewPager.adapter = myAdapter

        // Tab clicks are the only way to change pages, because swiping is disabled below. Each
        // selection restyles the status bar, divider and indicator and then moves the pager.
        binding.tabmainIndicator.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                if (MainTabType.isBlockDrama) {
                    binding.viewLine.setBackgroundColor(Color.parseColor("#c0c0c0"))
                    ImmersionBar.with(this@HomeActivity).reset()
                        .statusBarColor(R.color.white, 0.2f).statusBarDarkFont(true)
                        .fitsSystemWindows(true).init()
                    binding.tabmainIndicator.run {
                        setBackgroundColor(Color.parseColor("#F9F8F6"))
                        setTextUnselectColor(Color.parseColor("#999999"))
                        setTextSelectColor(Color.parseColor("#FE8400"))
                    }
                } else {
                    // Position 1 is the drama page only in the 4-tab layout. With drama blocked,
                    // position 1 is config and takes the light branch above, so the dark styling
                    // and the enter_drama event never happen there.
                    if (1 == position) { // 剧场
                        GeTuiAnalyticsCore.getInstance().onEvent("enter_drama")
                        ImmersionBar.with(this@HomeActivity).reset()
                            .statusBarColor(R.color.black)
                            .statusBarDarkFont(false).fitsSystemWindows(true).init()
                        binding.viewLine.setBackgroundColor(Color.parseColor("#000000"))
                        binding.tabmainIndicator.run {
                            setBackgroundColor(Color.parseColor("#000000"))
                            setTextUnselectColor(Color.parseColor("#999999"))
                            setTextSelectColor(Color.parseColor("#FE8400"))
                        }
                    } else {
                        binding.viewLine.setBackgroundColor(Color.parseColor("#c0c0c0"))
                        ImmersionBar.with(this@HomeActivity).reset()
                            .statusBarColor(R.color.white, 0.2f).statusBarDarkFont(true)
                            .fitsSystemWindows(true).init()
                        binding.tabmainIndicator.run {
                            setBackgroundColor(Color.parseColor("#F9F8F6"))
                            setTextUnselectColor(Color.parseColor("#999999"))
                            setTextSelectColor(Color.parseColor("#FE8400"))
                        }
                    }
                }
                // Changes page without animation, after the styling has been applied.
                binding.tabmainViewPager.setCurrentItem(position, false)
            }

            override fun onTabReselect(position: Int) {
            }
        })
        // Swiping is off, so the indicator listener above is the only thing that changes pages.
        // With a page limit of 3 and at most 4 pages, every page beside the current one can stay
        // created.
        binding.tabmainViewPager.isUserInputEnabled = false
        binding.tabmainViewPager.offscreenPageLimit = 3
    }

    /**
     * Each handler below except the report-download one is bound to this activity's lifecycle and
     * stops with it.
     */
    private fun bindEvent() {
        LiveEventBus.get(ShowDownloadAppDialogEvent::class.java).observe(this) { event ->
            var downloadAppBean = event.downloadAppBean
            showDownloadDialog(downloadAppBean)
        }

        LiveEventBus.get(DownloadAppProbeEvent::class.java).observe(this) { event ->
            var downloadAppBean = event.downloadAppBean
            downloadAppProbe(downloadAppBean)
        }
        // Reconnects both sockets and refreshes the push alias and the enjoy-card ad, for example
        // after the user state has changed.
        LiveEventBus.get(RedoWebSocketEvent::class.java).observe(this) {
            webSocket.disconnect()
            webSocket.reconnect()
            liveWebSocket.disconnect()
            liveWebSocket.reconnect()
            // The alias is set only for a non-empty serial_id. The shared aliasCount is used as
            // the sequence number and then incremented, so each call uses a new number: 0, then 1,
            // and so on.
            val serial_id = UserSp.getInstance().entity.serial_id
            if (!TextUtils.isEmpty(serial_id)) {
                JPushInterface.setAlias(applicationContext,
                    CommonCache.aliasCount,
                    serial_id)
                CommonCache.aliasCount++
            }
            if (CommonCache.isCanActiveEnjoyCard()) {
                initEnjoyCardFloatAd()
                binding.vdhLayout.visibility = View.VISIBLE
            } else {
                binding.vdhLayout.visibility = View.GONE

            }
        }

        // Forever observer, so reports still go out while this activity is stopped; it is removed
        // explicitly in onDestroy.
        LiveEventBus.get(ReportUpdateDownloadEvent::class.java)
            .observeForever(reportUpdateDownloadEventObserver)

        // Saves a non-empty avatar URL into the stored user entity. Empty values are ignored, so
        // the old avatar stays.
        LiveEventBus.get(RefreshUserHeaderEvent::class.java).observe(this) {
            var head = it.head
            if (!TextUtils.isEmpty(head)) {
                val user = UserSp.getInstance().entity
                user.avatar = head
                UserSp.getInstance().putEntity(user)
            }
        }

    }

    /**
     * Does nothing when there is no cached download info or the package name is empty. An
     * installed app is opened. Otherwise a name ending in .tuhao is retried with .xiaoai
     * (com.x.tuhao becomes com.x.xiaoai) before the download dialog is shown.
     */
    private fun showDownloadDialog(downloadAppBean: DownloadAppBean) {
        val appInfo = CommonCache.getAppDownloadInfo(downloadAppBean.appId)
        if (appInfo != null) {
            val appn = appInfo.appn
            if (!TextUtils.isEmpty(appn)) {
                val checkIsInstall = CommonCache.checkIsInstall(appn)
                if (checkIsInstall) {
                    jumpToThirdApp(appn)
                } else {
                    if (appn.endsWith(".tuhao")) {
                        val xiaoAiAppN = appn.replace(".tuhao", ".xiaoai")
                        val checkXiaoAiIsInstall = CommonCache.checkIsInstall(xiaoAiAppN)
                        if (checkXiaoAiIsInstall) {
                            jumpToThirdApp(xiaoAiAppN)
                        } else {
                            startShowDownloadAppDialog(downloadAppBean.appId,
                                downloadAppBean.position)
                        }
                    } else {
                        startShowDownloadAppDialog(downloadAppBean.appId, downloadAppBean.position)
                    }
                }
            }
        }
    }

    private fun jumpToThirdApp(appn: String) {
        val launchIntentForPackage = packageManager.getLaunchIntentForPackage(appn)
        startActivity(launchIntentForPackage)
    }

    /**
     * Picks the host activity for the dialog and skips a SchemeActivity at the head of the list.
     */
    private fun startShowDownloadAppDialog(dependentAppId: String, position: String) {
        val activityList = ActivityUtils.getActivityList()
        // Only the first entry is checked and removed, and the removal changes only the list
        // returned by ActivityUtils, not the activities themselves.
        if (activityList.isNotEmpty()
            && activityList[0] is SchemeActivity
        ) {
            activityList.removeAt(0)
        }

        // Falls back to the top activity when the list is empty after removal; if that is null, no
        // dialog is shown.
        val mActivity = if (activityList.isEmpty()) ActivityUtils.getTopActivity()
        else activityList[0]
        mActivity?.let {
            val downloadAppDialog = DownloadAppDialog(it, dependentAppId, position)
            downloadAppDialog.show()
        }
    }

    /**
     * Builds a download_app report with the location, app id, position and three device
     * identifiers. Each identifier is Base64-encoded and then URL-encoded in UTF-8. The report is
     * sent encrypted through ReportService.
     */
    private fun downloadAppProbe(downloadAppBean: DownloadAppBean) {
        val map = HashMap<String, String?>()
        map["location"] = Utils.getLocationCity()

        map["downloadAppId"] = downloadAppBean.appId
        map["position"] = downloadAppBean.position


        // Each identifier starts as an empty string and stays empty if encoding throws.
        var bb_ii: String? = ""
        try {
            bb_ii = URLEncoder.encode(Base64.encode(DeviceUtils.getDeviceId().toByteArray()),
                "UTF-8")
        } catch (e2: UnsupportedEncodingException) {
            e2.printStackTrace()
        }

        var bb_ad: String? = ""
        try {
            bb_ad = URLEncoder.encode(Base64.encode(DeviceUtils.getAndroidId().toByteArray()),
                "UTF-8")
        } catch (e2: UnsupportedEncodingException) {
            e2.printStackTrace()
        }

        var bb_od: String? = ""
        try {
            bb_od = URLEncoder.encode(Base64.encode(MMKVUtils.getInstance().getString(
                "SP_MiitId",
                "").toByteArray()), "UTF-8")
        } catch (e2: UnsupportedEncodingException) {
            e2.printStackTrace()
        }
        map["bb_ii"] = bb_ii
        map["bb_ad"] = bb_ad
        map["bb_od"] = bb_od

        // The map is serialized twice: first as the content of ReportBody, then the whole body as
        // the JSON that gets encrypted.
        val reportBody = ReportBody("download_app", GsonManager.getInstance().toJson(map))
        val reportJson = GsonManager.getInstance().toJson(reportBody)
        Timber.i("DownloadAppDialog", "uploadReport开始上报：$reportJson")
        // AESTool encrypts the report JSON with fixed key and IV strings; only the resulting text
        // is sent, under the key data.
        val encryptStr = AESTool.encrypt("AES_KEY_PLACEHOLDER", "AES_IV_PLACEHOLDER", reportJson)
        val reqMap = HashMap<String, Any>()
        reqMap["data"] = encryptStr
        // TokenHelper builds the request body from the map, and the result is handled by the
        // closure passed to subscribe.
        val requestBody = TokenHelper.getInstance().createRequestBody(reqMap)
        NetworkHelper.getInstance()
            .obtainRetrofitService(ReportService::class.java).reportData(requestBody)
            .subscribe(HomeActivityDownloadAppProbeClosure())
    }


    /**
     * Lets any ad dialog that is still open resume after the activity comes back to the
     * foreground.
     */
    override fun onResume() {
        super.onResume()
        exitAdDialog?.resume()
        enterAdDialog?.resume()
    }

    /**
     * Chooses between the plain exit dialog and loading an exit ad first. The ad path shows a
     * loading view that initExitAd dismisses on both success and failure.
     */
    override fun onBackPressed() {
        when {
            // The second operand is evaluated only when the first is true, so this case reduces
            // to: the enjoy card can be activated and is already active.
            CommonCache.isCanActiveEnjoyCard() && (!CommonCache.isCanActiveEnjoyCard() || CommonCache.isActiveEnjoyCard()) -> {
                showExitDialog()
            }
            AdsHelper.isBlockAds() || UserSp.getInstance().isTeenModeOpen -> {
                showExitDialog()
            }
            else -> {
                // A loading view covers the wait for the exit ad; initExitAd cancels it in both
                // callbacks.
                loadingDialog = Utils.showLoaddingView(this, "正在加载中")
                initExitAd()
            }
        }
    }

    /**
     * 入口广告
     */
    private fun initEnterAd() {
        // Returns without loading when the enjoy card is active, ads are blocked or teen mode is
        // on. These match the back-press conditions that skip the exit ad.
        if ((CommonCache.isCanActiveEnjoyCard() && CommonCache.isActiveEnjoyCard())
            || AdsHelper.isBlockAds() || UserSp.getInstance().isTeenModeOpen
        ) {
            return
        }
        // Loads entry ads for slot YT01N12. Only the first ad in a non-empty result is shown; an
        // empty list or a failure shows nothing.
        NativeAdsManagerNew.getInstance().initAdsNew(this, "YT01N12",
            object : NativeAdsCallbacksNew {
                override fun onSuccess(nativeAds: ArrayList<NativeAds>, type: String) {
                    enterType = type
                    enterAdList = nativeAds
                    if (enterAdList?.isEmpty() == false) {
                        enterAd = enterAdList!![0]
                        // Dismisses and drops any earlier entry dialog so that only one exists.
                        // Its lambda destroys the whole enterAdList when the new dialog is
                        // finished.
                        enterAdDialog?.let {
                            if (it.isShowing) {
                                enterAdDialog?.dismiss()
                            }
                            enterAdDialog = null
                        }
                        enterAdDialog =
                            EnterAdDialog(this@HomeActivity, enterAd!!, enterType)  {
                                //**销毁广告，释放资源**//
                                AdsHelperNew.destroyNativeAds(enterAdList)
                            }
                        // Shows the dialog only when it is not already visible and the activity is
                        // not finishing, so the ad never pops up during shutdown.
                        if ((enterAdDialog?.isShowing == false)
                            && !isFinishing) {
                            enterAdDialog?.showPopupWindow()
                        }
                    }

                }

                override fun onFailed(msg: String) {
                    Timber.i(msg)
                }
            })
    }

    /**
     * Loads exit ads for slot YT01N13 and always cancels the loading view first. It shows the
     * first ad when there is one and falls back to the plain exit dialog on an empty list or
     * failure.
     */
    private fun initExitAd() {
        NativeAdsManagerNew.getInstance().initAdsNew(this,
            "YT01N13", object : NativeAdsCallbacksNew {
                override fun onSuccess(nativeAds: ArrayList<NativeAds>, type: String) {
                    Utils.cancelLoaddingView(loadingDialog)
                    exitType = type
                    if (nativeAds.isNotEmpty()) {
                        showExitNativeAdsDialog(nativeAds[0])
                    } else {
                        showExitDialog()
                    }
                }

                override fun onFailed(msg: String) {
                    Utils.cancelLoaddingView(loadingDialog)
                    showExitDialog()
                }
            })
    }

    private fun doWebSocket() {
        webSocket.setCallBack(RealtimeConnectCallback(this, webSocket))
        // Connects to the host's ws_service address and then starts an interval on the io
        // scheduler that sends an echo login string every three minutes until socket is disposed
        // of.
        webSocket.connect(ServiceHostManager.getInstall().ws_service)

        // 设置websocket定时任务，定时刷新
        socket = Observable.interval(websocketRefreshTime, TimeUnit.MINUTES, Schedulers.io())
            .doOnError { throwable -> HomeActivityDoWebSocketClosure(throwable) }
            .subscribe { webSocket.sendMessage(RealtimeConnectCallback.getSocketLoginString("echo")) }
    }

    /**
     * Shared by every exit dialog: cancel only closes it, and the exit button closes it and then
     * shuts the app down.
     */
    private val dialogItemListener = View.OnClickListener { v: View ->
        when (v.id) {
            R.id.cancel -> {
                exitDialog?.dismiss()
            }
            R.id.exit_button -> {
                exitDialog?.dismiss()
                exitApp()
            }
        }
    }

    /**
     * Stops the timer service before finishing all activities, so the timer does not keep running
     * after the UI is gone.
     */
    private fun exitApp() {
        ClockShutdownHandler.closeTimerService(this)
        ActivityUtils.finishAllActivities()
    }

    /**
     * Dismisses any earlier exit dialog before creating a new one, so repeated back presses leave
     * only one on screen.
     */
    private fun showExitDialog() {
        exitDialog?.dismiss()
        exitDialog = ExitDialog(this, dialogItemListener)
        exitDialog?.showPopupWindow()
    }

    /**
     * Uses exitType as stored by initExitAd's success callback just before this call.
     */
    private fun showExitNativeAdsDialog(nativeAd: NativeAds) {
        exitAdDialog?.dismiss()
        exitAdDialog = ExitAdDialog(this, nativeAd, exitType, HomeActivityShowExitNativeAdsDialogClosure())
        // Lets a touch outside the ad dialog dismiss it.
        exitAdDialog?.setOutSideDismiss(true)
        exitAdDialog?.showPopupWindow()
    }

    /**
     * Same pattern as doWebSocket, but for the live-socket address from ServiceHostApiManager and
     * its own callback.
     */
    private fun doLiveWebSocket() {
        liveWebSocket.setCallBack(RealtimeLiveConnectCallback(this, liveWebSocket))
        liveWebSocket.connect(ServiceHostApiManager.getLiveWebSocketApi())
        // The echo timer for the live socket; liveSocket holds it for disposal in onDestroy.
        liveSocket = Observable.interval(websocketRefreshTime, TimeUnit.MINUTES, Schedulers.io())
            .doOnError { throwable -> HomeActivityDoLiveWebSocketClosure(throwable) }
            .subscribe { liveWebSocket.sendMessage(RealtimeLiveConnectCallback.getSocketLoginString("echo")) }
    }

    /**
     * Places and sizes the floating enjoy-card ad from the cached config, loads its image and
     * wires tap-to-recharge and close.
     */
    private fun initEnjoyCardFloatAd() {
        val imgFloatView = binding.imgFloatView
        val vdhContent = binding.clContent
        val floatingAdConf = CommonCache.getEnjoyCardConf().adConf.floatingAdConf
        // ConstraintSet设置广告组件的位置
        val constraintSet = ConstraintSet()
        // Clones the current constraints of vdhLayout so that only the connections changed below
        // differ when they are applied.
        constraintSet.clone(binding.vdhLayout)
        // The config margin is in dp and converted to pixels; for example 10 dp on a 2.0-density
        // screen gives 20 px.
        val margin = ConvertUtils.dp2px(floatingAdConf.margin.toFloat())
        // Gravity picks a corner: 0 top-start, 1 top-end, 2 bottom-start, 3 bottom-end. Any other
        // value adds no connections and leaves the layout as it was.
        when (floatingAdConf.gravity) {
            0 -> {
                constraintSet.connect(vdhContent.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, margin)
                constraintSet.connect(vdhContent.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, margin)
            }
            1 -> {
                constraintSet.connect(vdhContent.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, margin)
                constraintSet.connect(vdhContent.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, margin)
            }
            2 -> {
                constraintSet.connect(vdhContent.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, margin)
                constraintSet.connect(vdhContent.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, margin)
            }
            3 -> {
                constraintSet.connect(vdhContent.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, margin)
                constraintSet.connect(vdhContent.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, margin)
            }
            else -> {}
        }
        // Applies the new connections in one step instead of editing each view's layout params.
        constraintSet.applyTo(binding.vdhLayout)

        // Width and height are converted from dp the same way and then assigned back, so the
        // layout updates.
        val layoutParams = imgFloatView.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.width = ConvertUtils.dp2px(floatingAdConf.width.toFloat())
        layoutParams.height = ConvertUtils.dp2px(floatingAdConf.height.toFloat())
        imgFloatView.layoutParams = layoutParams
        ImageLoader.getInstance().loadImage(this@HomeActivity, floatingAdConf.imgUrl, imgFloatView)
        binding.imgFloatView.setOnClickListener {
            toRechargeEnjoyCard()
        }
        // Close only hides the container for now; the next visibility check in initView or
        // RedoWebSocketEvent can show it again.
        binding.imgClose.setOnClickListener {
            binding.vdhLayout.visibility = View.GONE
        }
    }

    /**
     * Opens recharge for logged-in users and otherwise goes to login; 5 is passed to JumpManager
     * as it stands.
     */
    private fun toRechargeEnjoyCard() {
        if (UserSp.getInstance().isLogin) {
            startActivity(Intent(this@HomeActivity, RechargeEnjoyCardActivity::class.java))
        } else {
            JumpManager.getInstance().jumpLogin(this@HomeActivity, 5)
        }
    }

    /**
     * Returns the same fragment instances given at construction instead of creating new ones, with
     * item ids equal to positions.
     */
    private class MyAdapter(
        fragmentActivity: FragmentActivity,
        fragmentList: List<Fragment>
    ) :
        FragmentStateAdapter(fragmentActivity) {
        private val fragmentList: List<Fragment> = fragmentList
        /**
         * Holds 0 to n-1 from update, so getItemId(position) returns the position as a Long.
         */
        private val fragmentIds: MutableList<Long> = ArrayList()
        /**
         * Records ids handed out by createFragment. containsItem is true only for these, so pages
         * not yet created count as absent.
         */
        private val createIds = HashSet<Long>()

        init {
            update(fragmentList)
        }

        private fun update(fragmentList: List<Fragment>) {
            fragmentIds.clear()
            for (i in fragmentList.indices) {
                fragmentIds.add(i.toLong())
            }
        }

        /**
         * Marks the id as created before returning the stored instance.
         */
        override fun createFragment(position: Int): Fragment {
            val id = fragmentIds[position]
            createIds.add(id)
            return fragmentList[position]
        }

        override fun getItemCount(): Int {
            return fragmentList.size
        }

        override fun getItemId(position: Int): Long {
            return fragmentIds[position]
        }

        /**
         * FragmentStateAdapter uses this to decide whether a saved fragment id is still valid.
         */
        override fun containsItem(id: Long): Boolean {
            return createIds.contains(id)
        }
    }

    /**
     * The first try block stops sessions, services, sockets, buses and ads. An exception there is
     * printed and skips the rest of that block, but the second block and super.onDestroy still
     * run.
     */
    override fun onDestroy() {
        try {
            CommonCache.isMainActivityRunning = false
            CommonCache.watchRecord.clear()
            // Stops the screen-cast service before TvBus and the sockets are released.
            stopService(Intent(applicationContext, TouPingService::class.java))
            TvBus.getInstance().release()
            socket?.dispose()
            socket = null
            liveSocket?.dispose()
            liveSocket = null
            webSocket.disconnect()
            webSocket.release()
            liveWebSocket.disconnect()
            liveWebSocket.release()
            CommonCache.release()
            myAdapter = null
            RxBus.get().unregister(this)
            EventBus.getDefault().unregister(this)
            ReportManager.getStrategyReport().clearReport(true)
            BlackListReportor.get().release()
            //**销毁广告，释放资源**//
            AdsHelperNew.destroyNativeAds(enterAdList)
            // Must use the same observer reference that was passed to observeForever, or the
            // observer stays registered.
            LiveEventBus.get(ReportUpdateDownloadEvent::class.java)
                .removeObserver(reportUpdateDownloadEventObserver)

        } catch (e: Exception) {
            e.printStackTrace()
        }

        //关闭后台服务
        try {
            // Stops every running service that ServiceUtils reports; a failure here is printed and
            // does not stop super.onDestroy.
            ServiceUtils.getAllRunningServices()?.forEach {
                ServiceUtils.stopService(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Called last, after all cleanup has been attempted.
        super.onDestroy()
    }

}
