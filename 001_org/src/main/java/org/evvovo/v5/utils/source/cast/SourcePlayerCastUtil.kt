/*
 * Builds and drives a full-screen dialog for casting the current channel to a TV, with a Wi-Fi
 * status line, a searchable device list and a "casting" panel that holds three tabs for quality,
 * programs and all channels. The caller creates it with a tv id, channel indices and a CallBack,
 * then calls showVerticalTouPingDialog. The search button posts SourcePlayerCastDeviceSearchEvent,
 * the caller feeds results back through setTouPingData, and tapping a device posts
 * SourcePlayerCastDeviceSelectEvent. A stop-search event hides the spinner. The lateinit view
 * fields are only assigned while the dialog is being built, and hide() drops the dialog so the
 * next show builds everything again.
 */
package org.evvovo.v5.utils.source.cast

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.net.wifi.WifiManager
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.angcyo.tablayout.DslTabLayout
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.hwangjr.rxbus.RxBus
import com.jeremyliao.liveeventbus.LiveEventBus

import java.util.ArrayList

import org.evvovo.common.utils.Logger
import org.evvovo.fungolive.R
import org.evvovo.v3.dlna.ToupingHelper
import org.evvovo.v3.dlna.bean.DeviceInfo
import org.evvovo.v3.view.YesOrNoDialog
import org.evvovo.v5.entity.LiveChannelGroupEntity
import org.evvovo.v5.entity.LiveChannelItemEntity
import org.evvovo.v5.entity.QualityEntity
import org.evvovo.v5.event.SourcePlayerCastDeviceSearchEvent
import org.evvovo.v5.event.SourcePlayerCastDeviceSelectEvent
import org.evvovo.v5.fragment.source.SourcePlayerCastAllChannelsFragment
import org.evvovo.v5.fragment.source.SourcePlayerCastProgramFragment
import org.evvovo.v5.fragment.source.SourcePlayerCastQualityFragment
import org.evvovo.v5.fragment.source.SourcePlayerCastStopSearchEvent
import org.evvovo.v5.utils.SourceChannelUtil
import org.evvovo.v5.utils.source.tvbox.LiveConfigUtil
import org.melvetor.danmaku.activity.MoreActivity
import org.melvetor.danmaku.helper.CommonCache
import org.melvetor.danmaku.helper.ImageLoader
import org.melvetor.danmaku.helper.Utils
import org.melvetor.danmaku.player.liveplayer.BaseDialog

/**
 * The constructor values are copied into mutable fields below; they are read when the dialog is
 * built and can later be replaced through the notifyDataChanged overloads.
 */
class SourcePlayerCastUtil(context: Context, tvId: String, categoryIndex: Int, channelIndex: Int, callBack: CallBack) {

    private var mContext = context
    /**
     * This is the adapter's backing list, because setNewData receives this same instance, so
     * setTouPingData changes it in place and then only needs notifyDataSetChanged; the capacity of
     * 10 is not a limit.
     */
    private val touPingItemList = ArrayList<TouPingItem>(10)
    /**
     * A null value means the views have not been built or were dropped by hide(); a non-null value
     * implies the lateinit view fields below were assigned.
     */
    private var touPingDialog: BaseDialog? = null
    private lateinit var adapter: BaseQuickAdapter<TouPingItem, BaseViewHolder>
    private lateinit var close: AppCompatImageView
    private lateinit var tvTitle: TextView
    private lateinit var recycleView: RecyclerView
    private lateinit var progressBar: ProgressBar
    /**
     * This name is matched against device names in setTouPingData to mark the row that is
     * currently in use.
     */
    private var currentTouPingName: String? = null
    private lateinit var llNoDevice: LinearLayoutCompat
    private lateinit var imgNoDevice: AppCompatImageView
    private lateinit var tvNoDeviceTitle: AppCompatTextView
    private lateinit var tvNoDeviceDesc: AppCompatTextView
    private lateinit var rlDevices: RelativeLayout
    private lateinit var clToupinging: ConstraintLayout
    private lateinit var stvToupingingChangeDevice: ShapeTextView
    private lateinit var imgToupingingChannelName: AppCompatImageView
    private lateinit var tvToupingingChannelName: AppCompatTextView
    private lateinit var tvToupingingTvName: AppCompatTextView
    private lateinit var tabLayout: DslTabLayout
    private lateinit var vpContent: ViewPager2
    private var tvId: String = tvId
    private var categoryIndex: Int = categoryIndex
    private var channelIndex: Int = channelIndex
    /**
     * The order is fixed: 0 is quality, 1 is program and 2 is all channels, and later methods cast
     * by those positions.
     */
    internal val fragments: ArrayList<Fragment> = ArrayList()
    /**
     * This is put into the quality fragment's arguments at build time; later changes reach that
     * fragment through refreshQualityList instead.
     */
    private val qualityList: ArrayList<QualityEntity> = ArrayList()

    private var callback: CallBack = callBack

    /**
     * This class never calls these itself; it only hands the same instance to the three tab
     * fragments.
     */
    interface CallBack {
        fun channelClick(categoryIndex: Int, channelIndex: Int)
        fun playProgram(url: String)
        fun playNow()
        fun onToupingQualityClick(index: Int)
    }

    /**
     * Reports false both when no dialog exists and when one exists but is not showing.
     */
    fun getVisibility(): Boolean {
        return if (touPingDialog != null) {
            touPingDialog!!.isVisible()
        } else {
            false
        }
    }

    /**
     * The observer is registered with observeForever, so it is not tied to any lifecycle and stays
     * attached until hide() removes it.
     */
    fun showVerticalTouPingDialog() {
        showTouPingDialog()
        LiveEventBus.get(SourcePlayerCastStopSearchEvent::class.java).observeForever(stopSearchObserver)
    }

    private fun showTouPingDialog() {
        // An existing dialog is only shown again if hidden; otherwise the content is rebuilt
        if (touPingDialog != null) {
            if (!touPingDialog!!.isVisible()) {
                touPingDialog?.show()
            }
        } else {
            // The view is inflated with a null parent, so it is attached only later through
            // setContentView in initVerticalDialog.
            val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialogView = inflater.inflate(R.layout.layout_source_player_cast, null) ?: run {
                Logger.e("dialogView == null")
                return
            }

            // The Wi-Fi text is computed once per build and is not refreshed when a hidden dialog
            // is shown again.
            dialogView.findViewById<AppCompatTextView>(R.id.tvWifiStatus).setText(getConnectWifiSsid())

            val tvSearch = dialogView.findViewById<TextView>(R.id.btn_search)
            // Shows the spinner and hides the empty state before asking for a search; the spinner
            // is hidden again by setTouPingData or by the stop-search observer.
            tvSearch.setOnClickListener {
                progressBar.visibility = View.VISIBLE
                llNoDevice.visibility = View.GONE
                LiveEventBus.get(SourcePlayerCastDeviceSearchEvent::class.java).post(SourcePlayerCastDeviceSearchEvent())
            }

            val op = GradientDrawable()
            op.setColor(Color.parseColor("#FE8400"))
            // The 5dp corner radius is converted to pixels for the current screen density.
            op.setCornerRadius(Utils.dip2px(mContext, 5f).toFloat())
            op.setShape(GradientDrawable.RECTANGLE)
            tvSearch.background = op

            val tvMore = dialogView.findViewById<View>(R.id.tvMore)
            tvMore.setOnClickListener {
                MoreActivity.start(mContext, "投屏引导", CommonCache.getToupingHelpLink())
            }

            close = dialogView.findViewById(R.id.close)
            tvTitle = dialogView.findViewById<TextView>(R.id.tv_title)
            progressBar = dialogView.findViewById(R.id.process)
            llNoDevice = dialogView.findViewById(R.id.llNoDevice)
            imgNoDevice = dialogView.findViewById(R.id.imgNoDevice)
            tvNoDeviceTitle = dialogView.findViewById(R.id.tvNoDeviceTitle)
            tvNoDeviceDesc = dialogView.findViewById(R.id.tvNoDeviceDesc)
            // Without Wi-Fi the empty state shows only the no-Wi-Fi icon, without its texts, and
            // no spinner; setTouPingData later swaps in the no-device icon and shows the texts.
            if (!NetworkUtils.isWifiConnected()) {
                imgNoDevice.setImageResource(R.drawable.icon_touping_no_wifi)
                tvNoDeviceTitle.visibility = View.GONE
                tvNoDeviceDesc.visibility = View.GONE
                llNoDevice.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
            }

            rlDevices = dialogView.findViewById(R.id.rlDevices)
            clToupinging = dialogView.findViewById(R.id.clToupinging)
            stvToupingingChangeDevice = dialogView.findViewById(R.id.stvToupingingChangeDevice)
            imgToupingingChannelName = dialogView.findViewById(R.id.imgToupingingChannelName)
            tvToupingingChannelName = dialogView.findViewById(R.id.tvToupingingChannelName)
            tvToupingingTvName = dialogView.findViewById(R.id.tvToupingingTvName)
            tabLayout = dialogView.findViewById(R.id.tabLayout)
            vpContent = dialogView.findViewById(R.id.vpContent)
            // Stops casting through ToupingHelper, resets the title and returns from the casting
            // panel to the device list.
            stvToupingingChangeDevice.setOnClickListener {
                tvTitle.text = "投屏"
                ToupingHelper.instance.stopTouPing()
                rlDevices.visibility = View.VISIBLE
                clToupinging.visibility = View.GONE
            }
            // While casting, closing needs confirmation in a YesOrNoDialog whose handler receives
            // this instance; otherwise the dialog is hidden at once and "PLAYER_TOUPING_EXIT" is
            // posted on RxBus with 0.
            close.setOnClickListener {
                if (ToupingHelper.instance.isTouPing) {
                    val dialog = YesOrNoDialog(mContext, false, SourcePlayerCastUtilShowTouPingDialogYesOrNoDialogClosure4x1(this))
                    dialog.setmTitle("温馨提示")
                    dialog.setmContent("正在投屏中,确定要退出投屏么？")
                    dialog.setmCancleContent("取消")
                    dialog.setmSureContent("确定")
                    dialog.showDialog()
                } else {
                    hide()
                    RxBus.get().post("PLAYER_TOUPING_EXIT", 0)
                }
            }

            // The list is cleared so that a rebuild after hide() does not append a second set of
            // three fragments, which would break the fixed indices.
            fragments.clear()
            ViewPager2Delegate.install(vpContent, tabLayout, false)
            // A limit of 4 is above the three pages, so none of the tab fragments is dropped while
            // off screen.
            vpContent.offscreenPageLimit = 4
            val sourcePlayerCastQualityFragment = SourcePlayerCastQualityFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList("data", qualityList)
            sourcePlayerCastQualityFragment.setCallBack(callback)
            sourcePlayerCastQualityFragment.arguments = bundle
            fragments.add(sourcePlayerCastQualityFragment)
            var sourcePlayerCastProgramFragment = SourcePlayerCastProgramFragment()
            sourcePlayerCastProgramFragment.setCallBack(callback)
            sourcePlayerCastProgramFragment.setTvId(tvId)
            fragments.add(sourcePlayerCastProgramFragment)
            var allChannelFragment = SourcePlayerCastAllChannelsFragment()
            var bundle2 = Bundle()
            bundle2.putString("Intent_TvId", tvId)
            bundle2.putInt("categoryIndex", categoryIndex)
            bundle2.putInt("channelIndex", channelIndex)
            allChannelFragment.arguments = bundle2
            allChannelFragment.setCallBack(callback)
            fragments.add(allChannelFragment)
            // Swiping is disabled, so pages change only through the tab layout or
            // setCurrentPosition.
            vpContent.setUserInputEnabled(false)
            vpContent.adapter = SourcePlayerCastUtilShowTouPingDialogClosure5(this, mContext)

            // The channel is looked up by category then channel index; indices outside the loaded
            // group list throw, and entries of another type fail the casts.
            var channel = (LiveConfigUtil.getInstance().liveChannelGroupList[categoryIndex] as LiveChannelGroupEntity).getLiveChannels()[channelIndex] as LiveChannelItemEntity
            ImageLoader.getInstance().loadImageForRoundCornerWithChannelIcon(null, SourceChannelUtil.getInstance().getChannelLogo(channel.getChannelName()), imgToupingingChannelName, 6f)
            tvToupingingChannelName.setText(channel.getChannelName())
            tvToupingingTvName.visibility = View.GONE
            (fragments[2] as SourcePlayerCastAllChannelsFragment).notifyDataChanged(categoryIndex, channelIndex)

            // The device list is wired up before the dialog is created and shown, so the list is
            // ready when the dialog first appears.
            initRecycleData(dialogView)
            // initVerticalDialog creates a BaseDialog only when the field is null, which is always
            // the case in this branch, so the new dialog gets this dialogView.
            initVerticalDialog(dialogView)
        }
    }

    /**
     * Builds the Wi-Fi line shown in the dialog header.
     */
    private fun getConnectWifiSsid(): SpannableStringBuilder {
        return if (NetworkUtils.isWifiConnected()) {
            val wm = mContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val info = wm.connectionInfo

            // WifiManager reports the SSID wrapped in double quotes, so "\"Home\"" is shown as
            // Home in bold after the label.
            SpanUtils().append("当前WIFI：").setTypeface(Typeface.DEFAULT).append(info.ssid.replace("\"", "")).setBold().create()
        } else {
            SpanUtils().append("当前未连接WIFI，无法支持投屏").setTypeface(Typeface.DEFAULT).create()
        }
    }

    /**
     * The observer is removed first and the field is nulled, so the next show call takes the build
     * branch again with fresh views and fragments.
     */
    fun hide() {
        LiveEventBus.get(SourcePlayerCastStopSearchEvent::class.java).removeObserver(stopSearchObserver)
        touPingDialog?.dismiss()
        touPingDialog = null
    }

    /**
     * Creates a transparent, untitled dialog that fills the screen and shows it unless it is
     * already visible.
     */
    private fun initVerticalDialog(dialogView: View) {
        if (touPingDialog == null) {
            touPingDialog = BaseDialog(mContext, R.style.dialog_theme_transparent)
            touPingDialog?.run {
                this.requestWindowFeature(Window.FEATURE_NO_TITLE)
                this.setContentView(dialogView)
                // Back presses and outside touches do not cancel the dialog, so the cancel
                // listener below only runs when cancel() is called in code.
                this.setCancelable(false)
                this.setCanceledOnTouchOutside(false)
                this.window?.run {
                    this.decorView.setPadding(0, 0, 0, 0)
                    val attr = this.attributes
                    attr.height = WindowManager.LayoutParams.MATCH_PARENT
                    attr.width = WindowManager.LayoutParams.MATCH_PARENT
                    this.attributes = attr
                }
                this.setOnCancelListener {
                    hide()
                }
                this.setStatusListener(SourcePlayerCastUtilInitVerticalDialogClosure2())
            }
        }
        touPingDialog?.run {
            // This guards against calling show() on a dialog that is already showing.
            if (!this.isVisible) {
                touPingDialog?.show()
            }
        }

    }

    /**
     * Sets up the device list; tapping a row switches to the casting panel, shows the device name
     * as the title and posts the row's index.
     */
    private fun initRecycleData(dialogView: View) {
        recycleView = dialogView.findViewById<RecyclerView>(R.id.recycleView)
        recycleView.layoutManager = LinearLayoutManager(mContext)
        adapter = SourcePlayerCastUtilInitRecycleDataClosure()
        adapter.setOnItemClickListener { _, _, position ->
            val info = touPingItemList[position]


            rlDevices.visibility = View.GONE
            clToupinging.visibility = View.VISIBLE

            Logger.e("actionTouPingSelect name =${info.name} index=${info.index}")
            tvTitle.text = info.name
            LiveEventBus.get(SourcePlayerCastDeviceSelectEvent::class.java).post(SourcePlayerCastDeviceSelectEvent(info.index))
        }
        adapter.setNewData(touPingItemList)
        recycleView.adapter = adapter
    }

    /**
     * Rebuilds the device rows from data, and refreshes the on-screen state only while the dialog
     * is visible.
     */
    fun setTouPingData(data: List<DeviceInfo>?) {
        touPingItemList.clear()
        // Each entry with neither device type is skipped, and each added item takes the current
        // list size as its index, so three usable devices get 0, 1 and 2.
        data?.forEach {
            val deviceLebo = it.leboDevice
            val deviceCyber = it.cybergarageDevice
            if (deviceLebo != null) {
                Logger.e("info.getName()=${deviceLebo.name}  getTypes=${deviceLebo.types}")
                // For example, if currentTouPingName is "Living Room", a device with exactly that
                // name is created as selected.
                touPingItemList.add(TouPingItem(TouPingItem.TYPE_NAME, deviceLebo.name, deviceLebo.name == currentTouPingName, touPingItemList.size))
            } else if (deviceCyber != null) {
                Logger.e("info.getName()=${deviceCyber.friendlyName}  getDeviceType=${deviceCyber.deviceType}")
                touPingItemList.add(TouPingItem(TouPingItem.TYPE_NAME, deviceCyber.friendlyName, deviceCyber.friendlyName == currentTouPingName, touPingItemList.size))
            }
        }
        touPingItemList.forEach { info ->
            info.isSelected = info.name == currentTouPingName
        }

        // When the dialog is hidden, the list still changes but the adapter is not notified and
        // the views are left as they are.
        if (getVisibility()) {
            progressBar.visibility = View.GONE
            // A null list and an empty list both show the no-device image together with its title
            // and description.
            if (data == null) {
                imgNoDevice.setImageResource(R.drawable.icon_touping_no_device)
                tvNoDeviceTitle.visibility = View.VISIBLE
                tvNoDeviceDesc.visibility = View.VISIBLE
                llNoDevice.visibility = View.VISIBLE
                adapter.notifyDataSetChanged()
                Logger.e("Touping data" + data)
            } else if (data.isEmpty()) {
                imgNoDevice.setImageResource(R.drawable.icon_touping_no_device)
                tvNoDeviceTitle.visibility = View.VISIBLE
                tvNoDeviceDesc.visibility = View.VISIBLE
                llNoDevice.visibility = View.VISIBLE
                adapter.notifyDataSetChanged()
                Logger.e("Touping size =" + data.size)
            } else {
                tvNoDeviceTitle.visibility = View.GONE
                tvNoDeviceDesc.visibility = View.GONE
                llNoDevice.visibility = View.GONE
                adapter.notifyDataSetChanged()
            }
        }

    }

    /**
     * Each row that setTouPingData creates uses TYPE_NAME; the shorter constructors leave index at
     * 0 and isSelected at false.
     */
    internal class TouPingItem {
        var type: Int = TYPE_NAME
        var name: String = ""
        var isSelected = false
        var index = 0

        constructor(type: Int, name: String) {
            this.type = type
            this.name = name
        }

        constructor(type: Int, name: String, isSelected: Boolean) {
            this.type = type
            this.name = name
            this.isSelected = isSelected
        }

        constructor(type: Int, name: String, isSelected: Boolean, index: Int) {
            this.type = type
            this.name = name
            this.index = index
            this.isSelected = isSelected
        }

        companion object {
            const val TYPE_TITLE = 1
            const val TYPE_NAME = 0
        }
    }

    /**
     * Only stores the name; selection marks change on the next setTouPingData call.
     */
    fun setCurrentSelectIndex(name: String) {
        this.currentTouPingName = name
    }

    /**
     * The id is always stored for the next build, and it is forwarded to the program tab at
     * position 1 only while a dialog exists.
     */
    fun notifyDataChanged(tvId: String) {
        this.tvId = tvId
        if (touPingDialog != null) {
            (fragments[1] as SourcePlayerCastProgramFragment).setTvId(tvId)
        }
    }

    /**
     * The indices are always stored for the next build; while a dialog exists, the casting panel's
     * logo and name and the all-channels tab are updated at once, with the same lookup rules as at
     * build time.
     */
    fun notifyDataChanged(categoryIndex: Int, channelIndex: Int) {
        this.categoryIndex = categoryIndex
        this.channelIndex = channelIndex
        if (touPingDialog != null) {
            var channel = (LiveConfigUtil.getInstance().liveChannelGroupList[categoryIndex] as LiveChannelGroupEntity).getLiveChannels()[channelIndex] as LiveChannelItemEntity
            ImageLoader.getInstance().loadImageForRoundCornerWithChannelIcon(null, SourceChannelUtil.getInstance().getChannelLogo(channel.getChannelName()), imgToupingingChannelName, 6f)
            tvToupingingChannelName.setText(channel.getChannelName())
            tvToupingingTvName.visibility = View.GONE
            (fragments[2] as SourcePlayerCastAllChannelsFragment).notifyDataChanged(categoryIndex, channelIndex)
        }
    }

    /**
     * This needs the dialog to have been built at least once; before that, vpContent is
     * uninitialized and accessing it throws.
     */
    fun setCurrentPosition(position: Int) {
        vpContent.setCurrentItem(position, false)
    }

    /**
     * This only hides the spinner, so the device list and empty state are left as setTouPingData
     * last set them.
     */
    private val stopSearchObserver = Observer<SourcePlayerCastStopSearchEvent> {
        progressBar.visibility = View.GONE
    }

    /**
     * The entries are copied into this class's own list, so a later change to the caller's list
     * has no effect here.
     */
    fun setQualityList(qualityList: List<QualityEntity>) {
        this.qualityList.clear()
        this.qualityList.addAll(qualityList)
        // The type check guards the cast in case position 0 does not hold the quality tab; before
        // the first build the list is empty and only the copy above takes place.
        if (fragments.isNotEmpty() && fragments.get(0) is SourcePlayerCastQualityFragment) {
            (fragments.get(0) as SourcePlayerCastQualityFragment).refreshQualityList(this.qualityList)
        }
    }
}
