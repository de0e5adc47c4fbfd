/*
 * Builds the settings screen: the account header, enjoy-card status, cache cleanup, agreement
 * links, logout and a hidden diagnostic readout. Enjoy-card state comes from
 * EnjoyCardViewModel.getEnjoyCardDue, which runs on every resume and on RefreshEnjoyCardDueEvent,
 * and reaches the observer in initViewModel that writes the due text. calculateCacheSize scans the
 * cache dir and the download folders on an IO coroutine and fills apkFiles and totalAdsSize, and
 * the cleanup task is later handed that same apkFiles list. Logout clears local profile prefs and
 * cookies, then requests a fresh account; the response handler stores the new session and posts
 * user-change events.
 */
package org.evvovo.v5.fragment.source

import android.Manifest
import android.content.SharedPreferences
import android.content.Intent
import android.graphics.Color
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionInterceptor
import com.hjq.permissions.XXPermissions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.loopj.android.http.RequestParams
import com.umeng.analytics.AnalyticsConfig
import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Date
import java.util.GregorianCalendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.apache.commons.lang3.text.StrBuilder
import org.brisarex.main.mvvm.BaseKtVBFragment
import org.brisarex.yuntu.event.EventMessageSocketChange
import org.brisarex.yuntu.event.EventMessageUserChange
import org.evvovo.common.utils.AppUtils
import org.evvovo.common.utils.Base64
import org.evvovo.common.utils.DateUtil
import org.evvovo.common.utils.DeviceUtils
import org.evvovo.common.utils.GsonManager
import org.evvovo.common.utils.JSONUtils
import org.evvovo.common.utils.MMKVUtils
import org.evvovo.common.utils.PrefsUtils
import org.evvovo.common.utils.SignUtils
import org.evvovo.feature.log.EvvovoLogManager
import org.evvovo.fungolive.R
import org.evvovo.fungolive.databinding.FragmentSourceSettingBinding
import org.evvovo.user.UserInfoEntity
import org.evvovo.user.UserSp
import org.evvovo.v3.activity.MoreInfoActivity
import org.evvovo.v3.view.YesOrNoDialog
import org.evvovo.v4.dialog.FeedBackDialog
import org.evvovo.v4.event.RefreshTreasureChestEvent
import org.evvovo.v4.manager.JumpManager
import org.evvovo.v5.activity.RechargeEnjoyCardActivity
import org.evvovo.v5.activity.SystemPermissionActivity
import org.evvovo.v5.event.RedoWebSocketEvent
import org.evvovo.v5.event.RefreshEnjoyCardDueEvent
import org.evvovo.v5.helpers.AgreementConst
import org.evvovo.v5.utils.loadWithPlaceHolder
import org.evvovo.v5.utils.source.tvbox.LiveConfigUtil
import org.evvovo.v5.viewmodel.EnjoyCardViewModel
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import org.melvetor.danmaku.activity.AboutActivity
import org.melvetor.danmaku.activity.UnRegisteActivity
import org.melvetor.danmaku.activity.login.MessagePushActivity
import org.melvetor.danmaku.helper.AdsHelper
import org.melvetor.danmaku.helper.CacheClearHandler
import org.melvetor.danmaku.helper.CommonCache
import org.melvetor.danmaku.helper.Constants
import org.melvetor.danmaku.helper.PostClientWithCookie
import org.melvetor.danmaku.helper.StringHttpResponseHandler
import org.melvetor.danmaku.helper.Utils

class SourceSettingFragment : BaseKtVBFragment<FragmentSourceSettingBinding>() {
    /**
     * Lateinit and assigned in initViewModel; refreshUserInfo and the refresh-event observer both
     * call it, so neither may run before that assignment.
     */
    private lateinit var enjoyCardViewModel: EnjoyCardViewModel
    private var cacheClearHandler: CacheClearHandler? = null
    /**
     * Counts taps on btnExp for the fragment's lifetime and is never reset, so the diagnostic dump
     * appears on the 5th, 10th, 15th tap and so on.
     */
    private var tapCount = 0
    /**
     * Megabytes of .apk files found by listResultFiles, summed as whole MiB per file; it is only
     * set back to 0 in the cleanup callback, not at the start of a scan.
     */
    internal var totalAdsSize = 0
    /**
     * Apk files collected by the latest scan; startCleanCacheTask passes this same list to
     * CacheClearHandler.execute rather than listing the folders again.
     */
    private val apkFiles = ArrayList<File>()

    /**
     * Size of the app cache dir from CacheClearHandler.getDirSize, added to totalAdsSize for the
     * displayed total.
     */
    internal var cacheSize = 0.0

    private val prefs: SharedPreferences by lazy {
        PrefsUtils.getPrefs(activity)
    }

    override fun initViewModel() {
        enjoyCardViewModel = vmp.get(EnjoyCardViewModel::class.java)
        // Runs for each due value the view model publishes and caches it in MMKV first, even when
        // blank; a null or blank due means no card, otherwise the date is compared with the
        // current time.
        enjoyCardViewModel.enjoyCardDueData.observe(this) {
            MMKVUtils.getInstance().putString("enjoyCardDue", it.due)
            val due = it.due
            val buyConf = CommonCache.getEnjoyCardConf()
            if (due.isNullOrEmpty() || due.isBlank()) {
                binding.tvEnjoyCardDue.text = "您当前尚未开通畅享卡"
                binding.tvRechargeForEnjoyCard.text =
                    buyConf?.activateEnjoyCardTitle ?: "开通畅享卡"
            } else {
                // The parsed end date is moved forward one day before the comparison, so the card
                // still counts as valid on the due date itself: a due that parses to the start of
                // day D is compared against the start of day D+1.
                var endDate = DateUtil.dateFormat.parse(due)
                endDate?.let { now ->
                    val calendar = GregorianCalendar()
                    calendar.time = now
                    calendar.add(GregorianCalendar.DAY_OF_MONTH, 1)
                    endDate = calendar.time
                }
                // SignUtils.getCurrentTime() is in seconds, so it is multiplied by 1000 to get the
                // milliseconds Date expects.
                if (Date(SignUtils.getCurrentTime() * 1000L).after(endDate)) {
                    binding.tvEnjoyCardDue.text = "您的畅享卡已过期"
                } else {
                    binding.tvEnjoyCardDue.text = "有效期至$due"
                }
                // Any non-blank due, expired or not, switches the button to the renewal title from
                // the cached conf, falling back to the built-in renewal text.
                binding.tvRechargeForEnjoyCard.text =
                    buyConf?.renewalEnjoyCardTitle ?: "续费畅享卡"
            }

            // Grey when there is no due date, gold whenever one exists, even if it has expired.
            binding.tvEnjoyCardDue.setTextColor(Color.parseColor(if (due.isNullOrEmpty() || due.isBlank()) "#CDCDCD" else "#F4CB73"))
        }

        // Posting RefreshEnjoyCardDueEvent from elsewhere re-fetches the due date; the result
        // arrives through the observer above.
        LiveEventBus.get(RefreshEnjoyCardDueEvent::class.java).observe(this) {
            enjoyCardViewModel.getEnjoyCardDue()
        }
    }

    override fun initView() {
        // Only shows the section here; refreshUserInfo on each resume can hide it again when
        // activation is not allowed.
        if (CommonCache.isCanActiveEnjoyCard()) {
            binding.sclEnjoyCard.visibility = View.VISIBLE
        }

        binding.clUser.setOnClickListener {
            if (!isLogin()) {
                JumpManager.getInstance().jumpLogin(activity, 5)
            } else
                startActivity(
                    Intent(
                        activity,
                        MoreInfoActivity::class.java
                    )
                )
        }

        binding.sclAboutUs.setOnClickListener {
            startActivity(Intent(activity, AboutActivity::class.java))
        }

        binding.sclCleanCache.setOnClickListener {
            val permissions = ArrayList<String>()
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            // With both storage permissions already granted the confirm dialog opens at once;
            // otherwise they are requested and this callback opens the dialog only when allGranted
            // is true.
            if (XXPermissions.isGranted(requireActivity().applicationContext, permissions)) {
                showCleanCacheDialog()
            } else {
                XXPermissions.with(this).permission(permissions).interceptor(object : OnPermissionInterceptor {})
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                            if (allGranted) {
                                showCleanCacheDialog()
                            }
                        }
                    })
            }
        }

        binding.sclFeedBack.setOnClickListener {
            FeedBackDialog().show(activity)
        }

        binding.sclGoodRating.setOnClickListener {
            Utils.gotoMarketNew(requireActivity())
        }

        binding.sclPrivacyPolicy.setOnClickListener {
            AgreementConst.privacy.start(requireActivity())
        }

        binding.sclUserProtocol.setOnClickListener {
            AgreementConst.user.start(requireActivity())
        }

        if (isLogin())
            binding.clLogout.visibility = View.VISIBLE

        binding.clLogout.setOnClickListener {
            quitLoginDialog()
        }

        binding.btnExp.setOnClickListener {
            tapCount += 1
            if (tapCount % 5 == 0) {
                // Gathers session id, experience, channel, points, block status, phone number and
                // several cache flags into one text, shows it and appends it to the log file.
                val stb = StrBuilder("sessionId =${prefs.getString("userserialid", null)}\n")
                stb.append("exp=${UserSp.getInstance().entity.exp}\n")
                stb.append("market=${AnalyticsConfig.getChannel(activity?.applicationContext)}\n")
                stb.append("new_total_money=${UserSp.getInstance().entity.newPoints}\n")
                stb.append("total_money=${UserSp.getInstance().entity.points}\n")
                stb.append("blockStatus=${prefs.getInt("prefs_if_block_black", 0)}\n")
                stb.append("phone_num=${prefs.getString("userPhoneNumber", "")}\n")
                stb.append("isNewUser=${CommonCache.isNewUser}\n")
                stb.append("area=${CommonCache.loginArea}\n")
                stb.append("isBlockAd=${AdsHelper.isBlockAds()}\n")
                stb.append("deviceToken=${CommonCache.UMDEVICETOKEN}\n")
                val exp = stb.toString()
                showMessage(exp)
                EvvovoLogManager.addLogToFile(activity?.applicationContext, exp)
            }
        }

        binding.sclCancelAccount.setOnClickListener {
            startActivity(Intent(context, UnRegisteActivity::class.java))
        }

        binding.sclPrivacySettings.setOnClickListener {
            startActivity(Intent(context, MessagePushActivity::class.java))
        }

        binding.sclPersonInfoList.setOnClickListener {
            AgreementConst.personDataCheckList.start(requireActivity())
        }

        binding.sclSDKList.setOnClickListener {
            AgreementConst.thirdOpenSdkCheckList.start(requireActivity())
        }

        binding.tvRechargeForEnjoyCard.setOnClickListener {
            if (isLogin()) {
                startActivity(Intent(activity, RechargeEnjoyCardActivity::class.java))
            } else {
                JumpManager.getInstance().jumpLogin(activity, 5)
            }
        }

        binding.sclSystemPermissiont.setOnClickListener {
            startActivity(Intent(activity, SystemPermissionActivity::class.java))
        }
    }

    override fun initData() {
        // Posted to the decor view so the check runs after the window's pending work; it never
        // requests permission, so without both storage grants the size label keeps its layout text
        // until a clean finishes.
        activity?.window?.decorView?.post {
            val permissions = ArrayList<String>()
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            if (XXPermissions.isGranted(requireActivity().applicationContext, permissions)) {
                calculateCacheSize()
            }
        }
    }

    override fun getBinding(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): FragmentSourceSettingBinding {
        // Inflates with the fragment's own layoutInflater; the passed inflater and viewGroup are
        // not used, so the root is not attached to a parent here.
        return FragmentSourceSettingBinding.inflate(layoutInflater)
    }

    override fun onResume() {
        super.onResume()
        // Re-reads login state and re-requests the enjoy-card due each time the screen returns,
        // such as after the login or recharge screens opened from this fragment.
        refreshUserInfo()
    }

    private fun isLogin(): Boolean = UserSp.getInstance().isLogin()

    /**
     * Shows a placeholder, then measures the cache dir and rescans for apk files on an IO
     * coroutine, switching to Main only to write the label. With cacheSize 3.456 and totalAdsSize
     * 12, the label reads 15.46M.
     */
    fun calculateCacheSize() {
        binding.tvCacheSize.text = "(大小：...)"
        lifecycleScope.launch(Dispatchers.IO) {
            val cacheFile = requireActivity().cacheDir
            cacheSize = CacheClearHandler.getDirSize(cacheFile)
            // Also runs on the IO thread, filling apkFiles and adding to totalAdsSize before the
            // label is built.
            initClearCacheData()
            launch(Dispatchers.Main) {
                binding.tvCacheSize.text = "(大小：${"%.2f".format(cacheSize + totalAdsSize)}M)"
            }
        }
    }

    private fun initClearCacheData() {
        // Scans three roots: the shared Download and GDTDOWNLOAD folders on external storage, and
        // the app's own external Download dir, which may be null and is then skipped by
        // listResultFiles.
        val externalDi = Environment.getExternalStorageDirectory()
        val downloadFile = File(externalDi.getPath() + "/Download")
        val gdtDownloadFile = File(externalDi.getPath() + "/GDTDOWNLOAD")
        val apkLoadPath = requireActivity().getExternalFilesDir("Download")

        apkFiles.clear()
        // Any exception stops the remaining folders from being scanned; the trace is printed only
        // when Constants.Debug is set.
        try {
            listResultFiles(downloadFile)
            listResultFiles(gdtDownloadFile)
            listResultFiles(apkLoadPath)
        } catch (e: Exception) {
            if (Constants.Debug) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Walks the tree depth-first; a null dir, a dir whose listFiles returns null, and an empty dir
     * each end that branch.
     */
    private fun listResultFiles(file: File?) {
        if (file == null) return
        val files = file.listFiles()
        if (files == null || files.isEmpty()) return
        for (i in files.indices) {
            if (files[i].isDirectory) {
                listResultFiles(files[i])
            } else {
                val fileName = files[i].toString()
                // The match is a case-sensitive suffix test on the full path, so ".APK" files are
                // not counted.
                if (fileName.endsWith(".apk")) {
                    apkFiles.add(files[i])
                    // Integer division truncates per file: a 5,500,000-byte apk gives 5500000/1024
                    // = 5371, then 5371/1024 = 5, adding 5; any file under 1 MiB adds 0.
                    totalAdsSize += (files[i].length() / 1024 / 1024).toInt()
                }
            }
        }
    }

    internal fun showCleanCacheDialog() {
        val dialog = YesOrNoDialog(requireActivity(), false, object : YesOrNoDialog.OnClickListener {
            override fun onSure() {
                startCleanCacheTask()
            }

            override fun onCancel() {}
        })
        dialog.setmContent("确认清除应用内所有缓存数据？(同时将清理点击广告下载的安装包)")
        dialog.showDialog()
    }

    /**
     * A new handler is made for each run; its callback zeroes totalAdsSize and rescans, so the
     * label shows the size left after cleaning.
     */
    private fun startCleanCacheTask() {
        cacheClearHandler = CacheClearHandler(requireActivity(), "正在清理中～")
        cacheClearHandler?.addCallback {
            totalAdsSize = 0
            calculateCacheSize()
        }
        cacheClearHandler?.execute(apkFiles)
    }

    /**
     * Handles the init_account response requested by quitLogin.
     */
    private val asyncinitResponseHandler = object : StringHttpResponseHandler() {
        override fun onSuccess(content: String) {
            var json: JSONObject? = null
            try {
                // A body that is not JSON leaves json null; the error is printed only in debug
                // builds.
                json = JSONObject(content)
            } catch (e: Exception) {
                if (Constants.Debug) {
                    e.printStackTrace()
                }
            }

            // Queued on Main before the error code is checked, so the header is refreshed whatever
            // the server answered.
            lifecycleScope.launch(Dispatchers.Main) {
                refreshUserInfo()
            }
            // Only error_code 1 leads to storing the session; -666 is the default passed for a
            // missing field.
            val errorCode = JSONUtils.getInt(json, "error_code", -666)
            if (errorCode == 1) {
                //session值有效
                val defaultName = JSONUtils.getString(json, "default_name", "")
                val serialId = JSONUtils.getString(json, "serial_id", "-1")
                val sessionId = JSONUtils.getString(json, "_u", "")
                Constants.newPoints = JSONUtils.getInt(json, "newPoints", 0)
                Constants.withdrawalAmount = JSONUtils.getInt(json, "withdrawalAmount", 0)
                //              写入用户信息
                val editor = PrefsUtils.getPrefs(context).edit()
                // When the serial id differs from the stored entity's, the saved open-channel ids
                // and count are reset before the new ids are written.
                if (serialId != UserSp.getInstance().entity.serial_id) {
                    editor.putString("prefs_open_channel_ids", "")
                    editor.putInt("prefs_open_channel_times", 0)
                }
                editor.putString("userdefaultname", defaultName)
                editor.putString("userserialid", serialId)
                editor.putString("usersessionid", sessionId)
                editor.apply()

                // The whole body is also parsed as a UserInfoEntity and saved as the current user
                // with the DEFAULT login type; user-change, websocket-redo, treasure-chest and
                // socket-change events then go out to other listeners.
                val userInfoEntity = GsonManager.getInstance()
                    .fromJson(content, UserInfoEntity::class.java) as UserInfoEntity
                UserSp.getInstance().putEntity(userInfoEntity)
                UserSp.getInstance().putLoginType(UserSp.LoginType.DEFAULT)
                EventBus.getDefault().post(EventMessageUserChange())
                LiveEventBus.get(RedoWebSocketEvent::class.java).post(RedoWebSocketEvent())
                LiveEventBus.get(RefreshTreasureChestEvent::class.java)
                    .post(RefreshTreasureChestEvent())
                EventBus.getDefault().post(EventMessageSocketChange(1))


                LiveConfigUtil.getInstance().checkStableSource()
                refreshUserInfo()
            }
        }

        override fun onFailure(s: String, error: Throwable) {}
    }

    private fun quitLoginDialog() {
        val dialog = YesOrNoDialog(context, false, object : YesOrNoDialog.OnClickListener {
            override fun onSure() {
                quitLogin()
            }

            override fun onCancel() {}
        })
        dialog.setmContent("是否确认退出？")
        dialog.showDialog()
    }

    /**
     * Clears profile and unread-message prefs, then asks the server for a fresh account keyed by
     * the device; asyncinitResponseHandler handles the reply.
     */
    private fun quitLogin() {
        //1.清空字段
        val editor = PrefsUtils.getPrefs(context).edit()
        editor.putString("useravataurl", null)
        editor.putString("userscreentname", "")
        editor.putBoolean("hasUnreadCmtReplyMessage", false)
        editor.putBoolean("hasUnreadCmtApproveMessage", false)
        editor.putInt("unreadCountOfCmtReply", 0)
        editor.putInt("unreadCountOfCmtApprove", 0)
        editor.apply()

        //2.重置serialid和sessionid
        var bb_ii = ""
        try {
            val aid = DeviceUtils.getDeviceId()
            bb_ii = URLEncoder.encode(Base64.encode(aid.toByteArray()), "UTF-8")
        } catch (e1: UnsupportedEncodingException) {
            e1.printStackTrace()
        }
        val params = RequestParams()
        params.put("bb_ii", bb_ii)
        params.put("source", "android")
        params.put("channel", AnalyticsConfig.getChannel(context?.applicationContext))
        params.put("version", Utils.getVersionNameTiny(context?.applicationContext))
        params.put("versionCode", AppUtils.getVersionCode())
        // Cookies are cleared first so the init request does not carry the old session.
        PostClientWithCookie.clearCookie()
        PostClientWithCookie.probeGet(
            "init_account",
            params,
            asyncinitResponseHandler,
            requireActivity().applicationContext,
            true
        )

        // The success toast appears right after the request is sent, before any reply, and the
        // logout time is recorded whatever the outcome.
        ToastUtils.showShort("退出账号成功")

        //记录退出时间
        PrefsUtils.getPrefs(context).edit().putLong(
            "PREFS_LAST_LOGOUT_TIME",
            System.currentTimeMillis()
        ).apply()
    }

    /**
     * Syncs the enjoy-card section, the logout row, the avatar and the name with the current login
     * state, and requests the due date, whose result updates the card text through the observer in
     * initViewModel.
     */
    private fun refreshUserInfo() {
        if (!CommonCache.isCanActiveEnjoyCard()) {
            binding.sclEnjoyCard.visibility = View.GONE
        } else {
            binding.sclEnjoyCard.visibility = View.VISIBLE
        }
        enjoyCardViewModel.getEnjoyCardDue()
        if (isLogin()) {
            binding.clLogout.visibility = View.VISIBLE
            binding.ivUserHead.loadWithPlaceHolder(
                UserSp.getInstance().entity.avatar,
                R.mipmap.icon_souce_user_header
            )
            binding.tvUserName.text = UserSp.getInstance().entity.nickname
            binding.tvUserName.setTextColor(Color.parseColor("#444040"))
        } else {
            binding.clLogout.visibility = View.GONE
            binding.ivUserHead.setImageResource(R.mipmap.icon_souce_user_header)
            binding.tvUserName.text = "注册/登录"
            binding.tvUserName.setTextColor(Color.parseColor("#FA6401"))
        }
    }
}
