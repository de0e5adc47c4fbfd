/*
 * Shows a channel's program guide under the player: a horizontal strip of eleven dates and a
 * vertical list of that day's programs, each marked live, replayable or bookable. The player view
 * model's backUrl LiveData drives it. Each new value resets the replay flags, selects today and
 * calls downloadChannelInfo, whose network result setProgramMenu turns into ProgramItem rows for
 * ItemProgramAdapter. Clicking a row hands playback to the host through SourcePlayerProgramClick,
 * or toggles a booking stored with ORMLite. While a download runs, mDownloadMutex blocks date
 * changes, and a timer set after each list update reloads the guide when the next program is due.
 */
package org.evvovo.v5.fragment.source

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.shape.layout.ShapeLinearLayout
import com.j256.ormlite.android.apptools.OpenHelperManager
import com.j256.ormlite.dao.Dao
import com.jeremyliao.liveeventbus.LiveEventBus

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.sql.SQLException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import org.brisarex.main.mvvm.BaseVBFragment
import org.brisarex.main.mvvm.RxObserver
import org.brisarex.network.NetworkHelper
import org.evvovo.analytics.feature.AnalyticsCore
import org.evvovo.bean.MuiltBaseResponse
import org.evvovo.common.core.AppCore
import org.evvovo.common.utils.DateUtil
import org.evvovo.common.utils.Logger
import org.evvovo.fungolive.R
import org.evvovo.fungolive.databinding.FragmentSourcePlayerBottomProgramBinding
import org.evvovo.inteface.impl.CopyrightController
import org.evvovo.v3.view.NotificationTipDialog
import org.evvovo.v4.activity.vm.EvvovoPlayerViewModel
import org.evvovo.v4.bean.ProgramsEntity
import org.evvovo.v4.service.NowTvNewService
import org.evvovo.v5.activity.source.SourcePlayerActivity
import org.evvovo.v5.event.RefreshProgramLimit
import org.evvovo.v5.utils.ExclusiveManager
import org.evvovo.v5.utils.RecyclerViewScrollUtil
import org.evvovo.v5.view.ChannelTagView
import org.melvetor.danmaku.db.DBHelper
import org.melvetor.danmaku.db.OrderItem
import org.melvetor.danmaku.helper.CommonCache
import org.melvetor.danmaku.helper.Constants
import org.melvetor.danmaku.helper.DplusHelper
import org.melvetor.danmaku.helper.Utils
import org.melvetor.danmaku.player.program.adapter.PortraitDateNaviAdapter
import org.melvetor.danmaku.player.program.bean.DateNaviItem
import org.melvetor.danmaku.player.program.bean.ProgramItem
import org.melvetor.danmaku.player.program.viewmodel.ProgramViewModel

/**
 * Needs its host activity to be a SourcePlayerActivity, since initViewModel casts
 * requireActivity() to read that activity's player view model.
 */
class SourcePlayerBottomProgramFragment : BaseVBFragment<FragmentSourcePlayerBottomProgramBinding>() {

    private lateinit var mPortraitDateNaviAdapter: PortraitDateNaviAdapter
    private var mTvName: String? = null
    /**
     * Row index of the program airing now, set by setProgramMenu for today's list and by replay
     * clicks; updateList highlights it only when the shown date is the playing date.
     */
    private var mPosition: Int = 0
    /**
     * Time of the last accepted live-row click in milliseconds, used for a 1500 ms guard against
     * repeated switches.
     */
    private var clickTime: Long = 0L

    /**
     * True between onPause and onResume; while it is set, showErrorText only releases the mutex.
     */
    private var isPause = false

    /**
     * Set by showLoadingText and cleared by updateList or showErrorText; while true, a date click
     * only shows a wait toast and starts no request.
     */
    private var mDownloadMutex: Boolean = false
    private var mTvID = ""
    private var mDifangChs: Boolean = false

    // 节目单的日期类型 0=今日;1=今日之前;2=今日之后
    private var PROGRAM_TODAY: Int = 0

    /**
     * True when backUrl is non-blank; without it, replay rows show no status and replay clicks are
     * ignored.
     */
    private var backPlayable = false
    private var backUrl = ""

    /**
     * Day type of the loaded list, copied from the chosen DateNaviItem; setProgramMenu uses it to
     * pick each row's type.
     */
    private var mProgramDayType = PROGRAM_TODAY
    /**
     * 当天节目单列表定时的timer
     */
    private var timeInterval: Disposable? = null
    /**
     * 是否为轮播回看
     */
    private var lunboBack: Boolean = false
    /**
     * 是否支持CNTV接口的时移地址
     */
    private var mSupportCntvSegLbk: Boolean = false
    private var isShowProgram: Boolean = false

    /**
     * 是否支持爱奇艺flv接口的时移地址
     */
    private var mEnableAQYFlvLbk: Boolean = true

    private var mCNTVLbkID: String? = null
    private var mAQYLbkID: String? = null

    /**
     * 是否CNTV接口下的时移地址是优先方案
     */
    private var mCNTVLbkFirst: Boolean = true

    /**
     * Unix time in seconds, captured when a download starts; setProgramMenu compares it with each
     * program's st and et.
     */
    private var mCurrentTime: Long = 0

    /**
     * Row types stored in ProgramItem.timeby are 0 for replay, 1 for live and 2 for booking; the
     * adapter reads them through this fragment.
     */
    val ITEM_LBK_TYPE = 0

    private lateinit var mItemAdapter: ItemProgramAdapter

    /**
     * Row last chosen for playback, or -1 after backUrl changes; together with playingDate it
     * detects a repeat click on the live row.
     */
    private var selectedPosition: Int = -1
    // 选中的navi 的时间
    private var selectedDate = ""
    // 正在播放的节目所在日期
    private var playingDate = ""

    private var prefs: SharedPreferences? = null

    private lateinit var programViewModel: ProgramViewModel

    /**
     * Created on first use from the activity through OpenHelperManager; orderDao and every booking
     * lookup go through it.
     */
    private val databaseHelper: DBHelper by lazy {
        OpenHelperManager.getHelper(activity, DBHelper::class.java)
    }

    val orderDao: Dao<OrderItem, Int> by lazy {
        databaseHelper.orderItemDao
    }
    /**
     * Eleven date entries, built once in initDateNaviList; index 7 is today.
     */
    private val mDateNaviList: ArrayList<DateNaviItem> = ArrayList()
    /**
     * Backing list shared with mItemAdapter: showLoadingText clears it and setProgramMenu appends
     * to it, so the adapter sees new rows only after notifyDataSetChanged.
     */
    private val mProgramItems: MutableList<ProgramItem> = ArrayList()
    private val livePlayType = 1

    private val PROGRAM_YESTODAY: Int = 1
    private val PROGTAM_TOMOROW: Int = 2
    /**
     * NAVI_TODAY_INDEX equals LIVEBACK_DAYS, so the strip spans seven past days, today and three
     * coming days.
     */
    private val NAVI_TODAY_INDEX: Int = 7
    val ITEM_LIVE_TYPE: Int = 1
    private val DATENAVI_NUM: Int = 11
    private val LIVEBACK_DAYS: Int = 7
    val ITEM_ORDER_TYPE: Int = 2

    private var sourcePlayerProgramClick : SourcePlayerProgramClick? = null

    private val recyclerViewScrollUtil: RecyclerViewScrollUtil by lazy {
        RecyclerViewScrollUtil()
    }
    /**
     * Uses the activity's player view model instead of creating one, so this fragment and the
     * activity share backUrl.
     */
    override fun initViewModel() {
        playerViewModel = (requireActivity() as SourcePlayerActivity).playerViewModel
        // 时移地址
        playerViewModel.backUrl.observe(this) {
            // Each new back URL restarts the guide, resetting the selection and the day type
            // before the flags are rebuilt.
            backUrl = it
            isShowProgram = true
            backPlayable = it.isNotBlank()
            selectedPosition = -1
            mProgramDayType = PROGRAM_TODAY

            if (isShowProgram) {
                binding.rlProgramEmpty.visibility = View.GONE
            } else {
                binding.rlProgramEmpty.visibility = View.VISIBLE
            }

            // The replay flags are cleared first, so a blank URL leaves both false; a URL starting
            // with yuntulunbo sets lunboBack, and any other non-blank URL has its lbk IDs parsed.
            mSupportCntvSegLbk = false
            lunboBack = false

            if (backPlayable && backUrl.startsWith("yuntulunbo")) {
                lunboBack = true
            } else if (backPlayable) {
                parseLbkID()
                mSupportCntvSegLbk = true
            }

            binding.dateList.visibility = View.VISIBLE
            // 将dateNavi默认定位到“今天”:
            selectedDate = DateUtil.year2day.format(Date())
            val naviSelectPos: Int = NAVI_TODAY_INDEX
            // Making playingDate equal to selectedDate lets updateList highlight the live row of
            // the freshly loaded day.
            playingDate = selectedDate
            downloadChannelInfo(playingDate)
            mPortraitDateNaviAdapter.setCurrentPosition(naviSelectPos)
            mPortraitDateNaviAdapter.notifyDataSetChanged()
            recyclerViewScrollUtil.scrollHorizontalRecyclerViewItem(binding.dateList, naviSelectPos)
        }
        // ProgramViewModel is scoped to this fragment and answers the booking lookups used by
        // clicks and by the adapter.
        programViewModel = ViewModelProvider(this).get(ProgramViewModel::class.java)
        programViewModel.setLifecycleOwner(this)

        LiveEventBus.get(RefreshProgramLimit::class.java).observe(this) {
            mItemAdapter.notifyDataSetChanged()
        }
    }
    private lateinit var playerViewModel: EvvovoPlayerViewModel

    /**
     * Both adapters are lateinit and are used by showLoadingText and the backUrl observer, so they
     * must be built here before any guide download.
     */
    override fun initView() {

        prefs = requireActivity().getSharedPreferences(Constants.SHAREPREFERENCE_NAME, Context.MODE_PRIVATE);

        // Only the exact value false disables the flv replay flag; null, empty or any other value
        // keeps the default true.
        val eable_aiqiyi_flv: String? = CommonCache.serverConfig.eable_aiqiyi_flv
        if (!TextUtils.isEmpty(eable_aiqiyi_flv) && eable_aiqiyi_flv == "false") {
            mEnableAQYFlvLbk = false
        }
        initDateNaviList()
        initListAdapter()

    }

    /**
     * Clears mCNTVLbkID and asks the player view model for the back URL. The answer arrives
     * through the backUrl observer, which reloads today's guide, and the refresh timer also lands
     * here.
     */
    override fun initData() {
        mCNTVLbkID = ""
        playerViewModel.getBackUrl(mTvID)
    }


    override fun onPause() {
        super.onPause()
        isPause = true
    }

    override fun onResume() {
        super.onResume()
        isPause = false
    }


    /**
     * Disposing the timer keeps a pending refresh from calling initData after the fragment is
     * gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (timeInterval != null) {
            timeInterval!!.dispose()
            timeInterval = null
        }
    }

    private fun initListAdapter() {
        // block is false, so rows show their live, replay and booking status.
        mItemAdapter = ItemProgramAdapter(this,mProgramItems,false)
        binding.programlist.layoutManager = LinearLayoutManager(activity)
        binding.programlist.adapter = mItemAdapter
        mItemAdapter.setOnItemClickListener { adapter, view, position ->
            parseProgramListClick(view,position)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initDateNaviList() {
        // The loop offsets each entry by i - LIVEBACK_DAYS days: i=0 is seven days ago, i=7 is
        // today and i=10 is three days ahead. Entries before today get type 1, today gets 0 and
        // later days get 2.
        val sdf = SimpleDateFormat("MM月dd日", Locale.CHINA)
        for (i in 0 until DATENAVI_NUM) {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DAY_OF_MONTH, i - LIVEBACK_DAYS)
            var daytype: Int
            if (i < NAVI_TODAY_INDEX) {
                daytype = PROGRAM_YESTODAY
            } else if (i == NAVI_TODAY_INDEX) {
                daytype = PROGRAM_TODAY
            } else {
                daytype = PROGTAM_TOMOROW
            }
            // Each item keeps an MM月dd日 label, the weekday and a year2day string; that last one,
            // lbkDate, is what the guide request sends.
            mDateNaviList
                .add(
                    DateNaviItem(
                        sdf.format(calendar.time), DateUtil.getWeek(
                            calendar
                                .time
                        ),
                        DateUtil.year2day.format(calendar.time), daytype
                    )
                )
        }
        // Indices 5 to 9 are relabelled with relative day words in place of their month-day text.
        mDateNaviList[NAVI_TODAY_INDEX - 2].date = "前天"
        mDateNaviList[NAVI_TODAY_INDEX - 1].date= "昨天"

        mDateNaviList[NAVI_TODAY_INDEX].date= "今天"
        mDateNaviList[NAVI_TODAY_INDEX + 1].date= "明天"

        mDateNaviList[NAVI_TODAY_INDEX + 2].date = "后天"
        mPortraitDateNaviAdapter = PortraitDateNaviAdapter(mDateNaviList)
        binding.dateList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.dateList.adapter = mPortraitDateNaviAdapter
        mPortraitDateNaviAdapter.setOnItemClickListener(
            mDateNaviHListviewOnItemClickListener
        )
    }

    /**
     * The strip highlight moves at once, even when a running download makes the click only show a
     * wait toast.
     */
    private val mDateNaviHListviewOnItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
        mPortraitDateNaviAdapter.setCurrentPosition(position)
        mPortraitDateNaviAdapter.notifyDataSetChanged()
        recyclerViewScrollUtil.scrollHorizontalRecyclerViewItem(binding.dateList, position)

        DplusHelper.clickInPlayer(
            activity, "点击日期",
            DplusHelper.currentChannel, DplusHelper.currentChannelTag
        )
        if (mDownloadMutex) {
            showNaviWait()
        } else {
            selectNaviItem(position)
        }
    }

    /**
     * Stores the day type and date before downloading, because setProgramMenu and updateList read
     * them when the response arrives; playingDate is left unchanged.
     */
    private fun selectNaviItem(position: Int) {
        val item = mDateNaviList[position]
        mProgramDayType = item.daytype
        selectedDate = item.lbkDate

        downloadChannelInfo(item.lbkDate)

        AnalyticsCore.getInstance().onEvent(activity, "liveback_navi_click")
    }

    /**
     * 拉节目单
     *
     */
    private fun downloadChannelInfo(dataStr: String?) {
        // Kept in seconds to match the program times, and taken before the request so every row is
        // classified against one instant.
        mCurrentTime = System.currentTimeMillis() / 1000
        // Clears the old rows and sets the mutex before the request goes out.
        showLoadingText()
        NetworkHelper.getInstance().obtainRetrofitService(NowTvNewService::class.java)
            .getPrograms(mTvID,dataStr)
            .subscribe(object : RxObserver<MuiltBaseResponse<List<ProgramsEntity>>>() {
                override fun onNext(t: MuiltBaseResponse<List<ProgramsEntity>>) {
                    setProgramMenu(t.data)
                }

                override fun onError(e: Throwable) {
                    showErrorText()
                }

            })
    }

    /**
     * A null or empty list is treated as an error.
     */
    private fun setProgramMenu(content: List<ProgramsEntity>?) {
        if (content.isNullOrEmpty()) {
            showErrorText()
            return
        }

        // For today, a row is live when st <= now < et, replay when et < now, and booking
        // otherwise. For example, with now=1000 a 900–1100 row is live and its index becomes
        // mPosition. Past days are all replay and coming days all booking.
        var timeBy = ITEM_LBK_TYPE
        for ((i,v) in content.withIndex()) {
            val channelName: String? = v.t
            val startTime: Long = v.st
            val endTime: Long = v.et
            val timeInfo: String? = v.showTime
            val pid: String? = v.pid

            if (mProgramDayType == PROGRAM_TODAY) {
                if (startTime <= mCurrentTime && mCurrentTime < endTime) {
                    mPosition = i
                    timeBy = ITEM_LIVE_TYPE
                } else if (endTime < mCurrentTime) {
                    timeBy = ITEM_LBK_TYPE
                } else {
                    timeBy = ITEM_ORDER_TYPE
                }
            } else if (mProgramDayType == PROGRAM_YESTODAY) {
                timeBy = ITEM_LBK_TYPE
            } else if (mProgramDayType == PROGTAM_TOMOROW) {
                timeBy = ITEM_ORDER_TYPE
            }
            mProgramItems.add(ProgramItem(channelName, timeInfo, startTime, endTime, timeBy, pid))
        }

        updateList()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateList() {
        mDownloadMutex = false
        if (playingDate == selectedDate) {
            mItemAdapter.currentPosition = mPosition
        } else {
            mItemAdapter.currentPosition = -1
        }
        mItemAdapter.notifyDataSetChanged()

        var tmpPosition = 0

        //如果直播, 并且时间相同 定位到直播
        if (-1 != mItemAdapter.currentPosition) {
            tmpPosition = mItemAdapter.currentPosition
        }

        recyclerViewScrollUtil.scrollVerticalRecyclerViewItem(binding.programlist, tmpPosition)
        binding.viewMessage.visibility = View.GONE
        // 到下一个节目开始时刷新节目单
        startInterVal(mItemAdapter.currentPosition)
    }

    /**
     * position is the highlighted row, or -1 when there is none, which sets no timer. The next
     * row's showTime and the current HH:mm go to Utils.dateDiff; the second comma-separated field
     * of its result is read as minutes and one is added. For example, 14 gives a 15-minute timer
     * on the io scheduler that calls initData.
     */
    private fun startInterVal(position: Int) {
        if (position >= 0 && position <= mProgramItems.size) {
            try { // 当为最后时候，不进行定时刷新
                if (position != mProgramItems.size - 1) {
                    val programItem = mProgramItems[position + 1]
                    val curTime =
                        SimpleDateFormat("HH:mm", Locale.CHINA).format(Date(System.currentTimeMillis()))
                    val strTime = Utils.dateDiff(curTime, programItem.showTime, "HH:mm")
                    val arrTime = strTime.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    val resultInterval = arrTime[1].toLong() + 1
                    // Any earlier timer is disposed here, even when the computed wait turns out
                    // not positive and no new timer is set.
                    if (timeInterval != null) timeInterval!!.dispose()
                    Logger.e("resultInterval =$resultInterval")
                    if (resultInterval <= 0) return
                    val observable =
                        Observable.timer(resultInterval, TimeUnit.MINUTES, Schedulers.io())
                    timeInterval = observable.subscribe{
                        initData()
                    }
                }
            } catch (e: Exception) {
                // A failure, such as a missing field in the dateDiff result or a non-numeric
                // value, is caught and reported as an analytics event with the position and list
                // size.
                AnalyticsCore.getInstance().onEvent(
                    activity, "refresh_program_list_position",
                    "position= $position,listsize= ${mProgramItems.size}"
                )
                Logger.e("数组越界啦")
            }
        }
    }

    /**
     * Clears the rows and notifies the adapter at once, so programs from the previous date don't
     * stay visible under the loading message.
     */
    private fun showLoadingText() {
        mDownloadMutex = true
        binding.textViewMessage.text = "正在准备节目单..."
        binding.viewMessage.visibility = View.VISIBLE
        mProgramItems.clear()
        mItemAdapter.notifyDataSetChanged()
    }
    /**
     * Releases the mutex even while paused, so date clicks work again after resume.
     */
    private fun showErrorText() {
        mDownloadMutex = false
        if (this.isPause) {
            return
        }
        mProgramItems.clear()
        binding.textViewMessage.text = "暂无节目单哦～"
        binding.viewMessage.visibility = View.VISIBLE
    }

    private fun showNaviWait() {
        ToastUtils.showShort("请等待当前节目预告加载完毕!")
    }


    /**
     * Only a changed ID does anything. Before the fragment is added and its data initiated, the ID
     * is just stored and initData uses it later.
     */
    fun setTvId(tvId: String) {
        if (mTvID != tvId) {
            mTvID = tvId
            if (isAdded && isDataInitiated) {
                mCNTVLbkID = ""
                playerViewModel.getBackUrl(mTvID)
            }
        }
    }

    /**
     * Acts on the row's type: a live row switches the host back to live, a replay row builds a
     * replay URL, and a booking row toggles a stored booking.
     */
    private fun parseProgramListClick(view: View,position: Int){
        val item = mProgramItems[position]
        //如果点击了直播，就定位到播放的频道中的当前直播
        if (item.timeby == ITEM_LIVE_TYPE && System.currentTimeMillis() - clickTime > 1500) {
            //再次点击正在播放的直播时，只提示正在直播
            if (selectedPosition == position && playingDate == selectedDate) {
                ToastUtils.showShort("正在直播中...")
                return
            }

            // The stamp is updated only when a switch goes ahead; a live-row click within 1500 ms
            // of it matches none of the branches and does nothing.
            clickTime = System.currentTimeMillis()

            //切换到直播
            sourcePlayerProgramClick?.playNow()

            selectedPosition = position
            playingDate = selectedDate
            mItemAdapter.currentPosition = position
            mItemAdapter.notifyDataSetChanged()
            AnalyticsCore.getInstance().onEvent(activity, "v3_program_click", "节目单点击直播")
        } else if (item.timeby == ITEM_LBK_TYPE) { //如果点击的回看
            if (!backPlayable) {
                return
            }

            val isBlockBack =
                CommonCache.copyrightControl.isBlockBack(mTvID.toInt(), item.programTvName)

            if (isBlockBack) {
                ToastUtils.showShort("嗷~因版权方要求，本节目暂时停止播放")
                return
            }

            mPosition = position

            ToastUtils.showShort("切换到回看...");

            AnalyticsCore.getInstance()
                .onEvent(activity, "v3_program_click", "$mTvName-${item.programTvName}")
            gotoBackPlayAndUpdateListView(item, mPosition)
        } else if (item.timeby == ITEM_ORDER_TYPE) {
            // select is stored in the OrderItem: 2 when mDifangChs is set, 1 otherwise.
            val select = if (mDifangChs) 2 else 1
            val name = view.findViewById<AppCompatTextView>(R.id.tvStatus)
            // Bookings are keyed by channel and by start time formatted to the minute; st is in
            // seconds, hence the * 1000.
            val orderTime = DateUtil.dateTimeMinuteFormat.format(Date(item.getmStartTime() * 1000))
            val orderItem = OrderItem(
                mTvID.toInt(), orderTime, mTvName,
                item.programTvName, select
            )
            // An existing booking is cancelled and a missing one is created, so each click toggles
            // the row's status text in place without rebinding.
            val isOrder = programViewModel.queryOrder(orderTime, orderDao, mTvID.toInt())
            if (!isOrder) {
                ToastUtils.showShort("预约成功");
                DplusHelper.clickInPlayer(
                    activity, "点击预约",
                    DplusHelper.currentChannel, DplusHelper.currentChannelTag, true
                )
                try {
                    orderDao.createOrUpdate(orderItem)
                } catch (e: SQLException) {
                    if (Constants.Debug) {
                        e.printStackTrace()
                    }
                }
                name.text = "已预约"
                name.setTextColor(Color.parseColor("#888888"))
                programViewModel.saveOrder(orderItem, true)
                // After a booking, a tip dialog appears when Utils.checkNoti reports notifications
                // as off.
                if (!Utils.checkNoti(activity)) {
                    NotificationTipDialog(requireActivity(), false).show()
                }
                AnalyticsCore.getInstance().onEvent(activity, "order_main")
            } else {
                ToastUtils.showShort("取消预约")
                DplusHelper.clickInPlayer(
                    activity, "点击预约",
                    DplusHelper.currentChannel, DplusHelper.currentChannelTag, false
                )
                try {
                    // Deletes by the channelID and ordertime columns, matching the key passed to
                    // queryOrder. A SQLException is printed only in debug builds, and the UI still
                    // shows the cancel.
                    val deleteBuilder = orderDao.deleteBuilder()
                    val where = deleteBuilder.where()
                    where.eq("channelID", mTvID)
                    where.and()
                    where.eq("ordertime", orderTime)
                    val preparedDelete = deleteBuilder.prepare()
                    orderDao.delete(preparedDelete)
                    programViewModel.saveOrder(orderItem, false)
                } catch (e: SQLException) {
                    if (Constants.Debug) e.printStackTrace()
                }
                name.text = "预约"
                name.setTextColor(Color.parseColor("#1A1919"))
                // The alarm is closed with the same OrderItem fields used when booking.
                Utils.closeAlarm(activity, orderItem, prefs)
                AnalyticsCore.getInstance().onEvent(activity, "order_main_cancel")
            }
        }

    }



    /**
     * Live rows go to playNow; others get a replay URL, for example backUrl a?x=1 with times 1000
     * and 2800 gives a?x=1&start=1000&end=2800. Either way the row becomes selectedPosition and
     * the selected date becomes playingDate, so updateList keeps it highlighted when that date
     * reloads.
     */
    private fun gotoBackPlayAndUpdateListView(programItem: ProgramItem, position: Int) {
        if (programItem.timeby == ITEM_LIVE_TYPE){
            sourcePlayerProgramClick?.playNow()
        }else{
            // The replay window is passed as start and end query parameters in seconds, taken
            // straight from the program times; they are joined with '&' when backUrl already
            // carries a query string.
            val url = "$backUrl${if (backUrl.contains('?')) '&' else '?'}start=${programItem.getmStartTime()}&end=${programItem.getmEndTime()}"
            sourcePlayerProgramClick?.playProgram(url)
        }
        selectedPosition = position
        playingDate = selectedDate
        mItemAdapter.currentPosition = position
        mItemAdapter.notifyDataSetChanged()
    }

    /**
     * Reads the owning fragment's state, such as mTvID, backPlayable and programViewModel, on
     * every bind, so notifyDataSetChanged picks up changes there.
     */
    private class ItemProgramAdapter(
        private val sourcePlayerBottomProgramFragment: SourcePlayerBottomProgramFragment,
        programItems: List<ProgramItem>,
        val block: Boolean,
    ) : BaseQuickAdapter<ProgramItem, BaseViewHolder>(R.layout.portrait_channel_item, programItems) {
        /**
         * Layout position of the highlighted row, or -1 for none; set by updateList and by the
         * click paths.
         */
        var currentPosition = -1

        override fun convert(helper: BaseViewHolder, items: ProgramItem) {
            val tvTime = helper.getView<TextView>(R.id.tv_time)
            val tvName = helper.getView<TextView>(R.id.tv_name)
            val llStatus = helper.getView<ShapeLinearLayout>(R.id.llStatus)
            val imgStatus = helper.getView<AppCompatImageView>(R.id.imgStatus)
            val tvStatus = helper.getView<AppCompatTextView>(R.id.tvStatus)
            val tagView = helper.getView<ChannelTagView>(R.id.tagView)
            // The status icon's drawable must be an AnimationDrawable; it is stopped and hidden
            // first so a recycled view doesn't keep the previous row's animation.
            val animationDrawable = imgStatus.drawable as AnimationDrawable

            animationDrawable.stop()
            imgStatus.visibility = View.GONE
            val itemType = items.timeby
            val orderTime =
                DateUtil.dateTimeMinuteFormat.format(Date(items.getmStartTime() * 1000))

            // The highlight colour applies only to live or replay rows at currentPosition; booking
            // rows keep the dark text.
            if ((itemType == 1 || itemType == 0) && currentPosition == helper.layoutPosition) {
                tvName.setTextColor(
                    ContextCompat.getColor(
                        AppCore.getApplicationContext(),
                        org.brisarex.yuntu.R.color.app_main_color
                    )
                )
                tvName.setTextColor(
                    ContextCompat.getColor(
                        AppCore.getApplicationContext(),
                        org.brisarex.yuntu.R.color.app_main_color
                    )
                )
            } else {
                tvTime.setTextColor(Color.parseColor("#1A1919"))
                tvName.setTextColor(Color.parseColor("#1A1919"))
            }

            tagView.setChannelTag(
                ExclusiveManager.getProgramTag(
                    sourcePlayerBottomProgramFragment.mTvID
                )
            )


            // A matching block-back entry with a non-empty replaceTitle replaces the shown program
            // name; otherwise the real name is used.
            val blockBackConfigItem = CopyrightController.getInstance().getFitBlockBack(
                sourcePlayerBottomProgramFragment.mTvID.toInt(),
                items.programTvName
            )
            tvName.text = if (blockBackConfigItem != null) {
                if (TextUtils.isEmpty(blockBackConfigItem.replaceTitle)) items.programTvName
                else blockBackConfigItem.replaceTitle
            } else {
                items.programTvName
            }

            tvTime.text = items.showTime
            if (block) {
                llStatus.visibility = View.GONE
            } else {
                // Live rows always show the animated live status.
                if (itemType == sourcePlayerBottomProgramFragment.ITEM_LIVE_TYPE) {
                    llStatus.visibility = View.VISIBLE
                    animationDrawable.start()
                    imgStatus.visibility = View.VISIBLE
                    tvStatus.text = "直播中"
                    tvStatus.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            org.brisarex.yuntu.R.color.app_main_color
                        )
                    )
                } else if (itemType == sourcePlayerBottomProgramFragment.ITEM_LBK_TYPE) { // 如果有回看权限，并且当前item可回看，就显示回看状态，否则隐藏状态栏
                    if ((sourcePlayerBottomProgramFragment.livePlayType
                            != 3 && sourcePlayerBottomProgramFragment.backPlayable && !CommonCache.copyrightControl
                            .isBlockBack(
                                sourcePlayerBottomProgramFragment.mTvID.toInt(),
                                items.programTvName
                            ))
                    ) {
                        tvStatus.text = "回看"
                        if (currentPosition == helper.layoutPosition) {
                            animationDrawable.start()
                            imgStatus.visibility = View.VISIBLE
                            tvStatus.setTextColor(
                                ContextCompat.getColor(
                                    mContext,
                                    org.brisarex.yuntu.R.color.app_main_color
                                )
                            )

                        } else {
                            tvStatus.setTextColor(Color.parseColor("#1A1919"))
                        }
                    } else {
                        llStatus.visibility = View.INVISIBLE
                    }

                } else if (itemType == sourcePlayerBottomProgramFragment.ITEM_ORDER_TYPE && sourcePlayerBottomProgramFragment::programViewModel.isInitialized) {
                    // Booking rows query the database on every bind, and only once
                    // programViewModel is initialized; before that the status view is left as it
                    // was.
                    llStatus.visibility = View.VISIBLE
                    if (sourcePlayerBottomProgramFragment.programViewModel.queryOrder(
                            orderTime,
                            sourcePlayerBottomProgramFragment.orderDao,
                            sourcePlayerBottomProgramFragment.mTvID.toInt()
                        )
                    ) {
                        tvStatus.text = "已预约"
                        tvStatus.setTextColor(Color.parseColor("#888888"))
                    } else {
                        tvStatus.text = "预约"
                        tvStatus.setTextColor(Color.parseColor("#1A1919"))
                    }
                }

            }
        }
    }

    /**
     * 获取时移地址中的lbkID
     */
    private fun parseLbkID() {
        // Reads the value after cntvlbk= and after qiyilbk= up to the next & or the end, so
        // a?cntvlbk=12&qiyilbk=34 gives 12 and 34. mCNTVLbkFirst compares the raw indexOf results,
        // where an absent key counts as -1.
        var cntvStart = -1
        var aqyStart = -1
        cntvStart = backUrl.indexOf("cntvlbk=")
        if (cntvStart >= 0) {
            val subURL = backUrl.substring(cntvStart + 8)
            val endSign = subURL.indexOf("&")
            mCNTVLbkID = if (endSign >= 0) subURL.substring(0, endSign) else subURL
        }
        aqyStart = backUrl.indexOf("qiyilbk=")
        if (aqyStart >= 0) {
            val subURL = backUrl.substring(aqyStart + 8)
            val endSign = subURL.indexOf("&")
            mAQYLbkID = if (endSign >= 0) subURL.substring(0, endSign) else subURL
        }
        mCNTVLbkFirst = cntvStart < aqyStart
        Utils.Logging("====>cntvlbk first = $mCNTVLbkFirst")
    }

    /**
     * Until this is called the listener is null, so the playNow and playProgram calls are skipped
     * without effect.
     */
    fun setSourcePlayerProgramClick(sourcePlayerProgramClick: SourcePlayerProgramClick) {
        this.sourcePlayerProgramClick = sourcePlayerProgramClick
    }

    /**
     * Implemented by the host to switch playback: playNow for live, and playProgram with a replay
     * URL built from backUrl.
     */
    interface SourcePlayerProgramClick{
        fun playNow()
        fun playProgram(url:String)

    }


}
