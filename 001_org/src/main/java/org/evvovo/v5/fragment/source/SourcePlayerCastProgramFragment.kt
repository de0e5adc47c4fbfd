/*
 * Shows a channel's program schedule for casting as a row of eleven day tabs over a list of
 * programs for the chosen day. The back-play URL arrives through the player view model, and its
 * observer resets state, parses the replay IDs, selects today and starts a fetch.
 * downloadChannelInfo fetches the programs, setProgramMenu sorts each one into back-play, live or
 * reservable, and updateList highlights the playing row and arms a timer that reloads when the
 * next program begins. Row clicks either ask the callback to play, live or by replay URL, or
 * toggle a reservation in the ORMLite order table. mDownloadMutex is set while a fetch is pending
 * and blocks day switches.
 */
package org.evvovo.v5.fragment.source

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.content.SharedPreferences
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.shape.layout.ShapeLinearLayout
import com.j256.ormlite.android.apptools.OpenHelperManager
import com.j256.ormlite.stmt.PreparedDelete
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.sql.SQLException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.brisarex.main.mvvm.BaseVBFragment
import org.brisarex.main.mvvm.RxObserver
import org.brisarex.network.NetworkHelper
import org.evvovo.analytics.feature.AnalyticsCore
import org.evvovo.bean.MuiltBaseResponse
import org.evvovo.common.utils.DateUtil
import org.evvovo.common.utils.Logger
import org.evvovo.fungolive.R
import org.evvovo.fungolive.databinding.FragmentSourcePlayerCastProgramBinding
import org.evvovo.inteface.impl.CopyrightController
import org.evvovo.v3.view.NotificationTipDialog
import org.evvovo.v4.activity.vm.EvvovoPlayerViewModel
import org.evvovo.v4.bean.ProgramsEntity
import org.evvovo.v4.service.NowTvNewService
import org.evvovo.v5.activity.source.SourcePlayerActivity
import org.evvovo.v5.utils.RecyclerViewScrollUtil
import org.evvovo.v5.utils.source.cast.SourcePlayerCastUtil
import org.melvetor.danmaku.db.DBHelper
import org.melvetor.danmaku.db.OrderItem
import org.melvetor.danmaku.helper.CommonCache
import org.melvetor.danmaku.helper.Constants
import org.melvetor.danmaku.helper.DplusHelper
import org.melvetor.danmaku.helper.Utils
import org.melvetor.danmaku.player.program.adapter.ToupingPortraitDateNaviAdapter
import org.melvetor.danmaku.player.program.bean.DateNaviItem
import org.melvetor.danmaku.player.program.bean.ProgramItem
import org.melvetor.danmaku.player.program.viewmodel.ProgramViewModel

// 投屏节目单
class SourcePlayerCastProgramFragment : BaseVBFragment<FragmentSourcePlayerCastProgramBinding>() {
    private var mTvName: String? = null
    private var mTvID = ""
    /**
     * Index of the row to highlight: setProgramMenu sets it to the live row and back-play clicks
     * overwrite it. If no live row is found, it keeps its previous value.
     */
    private var mPosition: Int = 0 // 当前列表中正在播放的项目位置
    /**
     * Fetch time in seconds, taken once per download and compared with each program's st/et
     * seconds in setProgramMenu.
     */
    private var mCurrentTime: Long = 0//当前时间戳，秒
    /**
     * Chooses the channel type written into a reservation: 2 when true, 1 otherwise.
     */
    private var mDifangChs: Boolean = false// 地方卫视列表，默认为false
    /**
     * True from showLoadingText until updateList or showErrorText; while true, tapping a day tab
     * only shows a wait toast.
     */
    private var mDownloadMutex: Boolean = false
    private val mDateNaviList = ArrayList<DateNaviItem>()
    private val mProgramItems: MutableList<ProgramItem> = mutableListOf()
    private lateinit var mItemAdapter: ItemProgramAdapter
    /**
     * Together with playingDate, detects a repeated tap on the live row that is already playing.
     */
    private var selectedPosition = -1//选中的条目索引
    /**
     * selectedDate is the day whose list is shown, playingDate the day of the row being played;
     * updateList highlights a row only when the two match.
     */
    private var selectedDate = ""
    private var playingDate = ""
    /**
     * The adapter hides the back-play badge when this equals 3.
     */
    private val livePlayType = 1
    /**
     * Cleared only when the server config value is exactly "false"; empty or any other value keeps
     * it true.
     */
    private var mEnableAQYFlvLbk = true
    private var mSupportCntvSegLbk: Boolean = false//是否支持分时回看
    private var mCNTVLbkFirst: Boolean = true
    private var mAQYLbkID: String? = null//爱奇艺回看ID
    private var mCNTVLbkID: String? = null//CNTV回看ID
    private var backUrl = ""

    /**
     * Helper obtained through OpenHelperManager for the host activity on first use; orderDao reads
     * from it lazily too.
     */
    private val databaseHelper: DBHelper by lazy {
        OpenHelperManager.getHelper(activity, DBHelper::class.java)
    }
    private lateinit var programViewModel: ProgramViewModel
    private lateinit var playerViewModel: EvvovoPlayerViewModel
    private var backPlayable = false//默认 false
    val orderDao by lazy {
        databaseHelper.orderItemDao
    }
    /**
     * The three values stored in ProgramItem.timeby; they are non-private so the nested adapter
     * can compare against them.
     */
    var ITEM_LBK_TYPE = 0
        private set
    val ITEM_LIVE_TYPE = 1
    val ITEM_ORDER_TYPE = 2 //预约
    /**
     * Tab index i maps to today plus (i - LIVEBACK_DAYS) days, so 0 is seven days ago, 7 is today
     * and 10 is three days ahead.
     */
    private val DATENAVI_NUM = 11//日期导航个数，-7天～+3天
    private val LIVEBACK_DAYS = 7//可回看天数
    /**
     * Day types stored per tab and copied into mProgramDayType, which setProgramMenu uses to
     * classify rows.
     */
    private val PROGRAM_YESTODAY = 1
    private var PROGRAM_TODAY = 0
    private val PROGTAM_TOMOROW = 2
    private var mProgramDayType = PROGRAM_TODAY//默认今天
    private lateinit var mPortraitDateNaviAdapter: ToupingPortraitDateNaviAdapter
    /**
     * Must equal LIVEBACK_DAYS so that this index lands on a day offset of 0.
     */
    private val NAVI_TODAY_INDEX = 7//当前日期默认的index
    private var lunboBack: Boolean = false//回看地址为轮播
    private val recyclerViewScrollUtil: RecyclerViewScrollUtil by lazy(SourcePlayerCastProgramFragmentRecyclerViewScrollUtilClosure2)
    /**
     * Pending refresh timer from startInterVal; replaced on each schedule and disposed in
     * onDestroy.
     */
    private var timeInterval: Disposable? = null //设置全局变量 用于在 onDestroy()中 切断线程 防止内存泄漏
    /**
     * Read by showErrorText, which leaves the list as it is while paused.
     */
    private var isPause = false
    /**
     * Receives play requests; while null, clicks still update the highlight but nothing plays.
     */
    private var callback: SourcePlayerCastUtil.CallBack? = null

    /**
     * The program view model is scoped to this fragment, while the player view model is shared
     * through SourcePlayerActivity; the cast throws if another activity hosts the fragment.
     */
    override fun initViewModel() {
        programViewModel = ViewModelProvider(this).get(ProgramViewModel::class.java)
        programViewModel.setLifecycleOwner(this)
        val activity = requireActivity() as SourcePlayerActivity
        playerViewModel = activity.playerViewModel

        // Runs for each back URL: the URL is playable when non-blank, a "yuntulunbo" prefix marks
        // it as a loop source, and otherwise the replay IDs are parsed. The handler then resets to
        // today's tab and fetches. isShowProgram is set true just before its check, so this path
        // always hides the empty view. It uses both adapters built in initView, so initView must
        // already have run.
        val function: (String) -> Unit = {
            backUrl = it
            isShowProgram = true
            backPlayable = backUrl.isNotBlank()
            selectedPosition = -1
            mProgramDayType = PROGRAM_TODAY
            if (isShowProgram) {
                binding.rlProgramEmpty.visibility = View.GONE
            } else {
                binding.rlProgramEmpty.visibility = View.VISIBLE
            }

            mSupportCntvSegLbk = false
            lunboBack = false
            if (backPlayable) {
                // For example, "yuntulunbo…" only sets lunboBack, while any other non-blank URL
                // goes through parseLbkID and enables segmented replay.
                if (backUrl.startsWith("yuntulunbo")) {
                    lunboBack = true
                } else {
                    parseLbkID()
                    mSupportCntvSegLbk = true
                }
            }
            binding.dateList.visibility = View.VISIBLE
            val selectNaviIndex = NAVI_TODAY_INDEX//默认是当前日期
            val date = Date()
            selectedDate = DateUtil.year2day.format(date)
            playingDate = selectedDate
            downloadChannelInfo(selectedDate)
            mPortraitDateNaviAdapter.setCurrentPosition(selectNaviIndex)
            mPortraitDateNaviAdapter.notifyDataSetChanged()//刷新日期导航栏
            recyclerViewScrollUtil.scrollHorizontalRecyclerViewItem(binding.dateList, selectNaviIndex)
        }
        // Observed with the fragment as lifecycle owner, so delivery stops when the fragment is
        // destroyed.
        playerViewModel.backUrl.observe(this, SourcePlayerCastProgramFragmentSamAndroidxLifecycleObserverClosure0(function))

    }

    override fun initView() {
        // These prefs are passed to Utils.closeAlarm when a reservation is cancelled.
        prefs = requireActivity().getSharedPreferences(Constants.SHAREPREFERENCE_NAME, Context.MODE_PRIVATE)
        //Support for aiqiyi flv backplayable
        val enableFlvBK = CommonCache.serverConfig.eable_aiqiyi_flv
        if (!TextUtils.isEmpty(enableFlvBK)) {
            if (enableFlvBK == "false") {
                mEnableAQYFlvLbk = false
            }
        }
        // Builds the date tabs and the program adapter that the back URL observer later refreshes.
        initDateNaviList()
        initListAdapter()
    }

    /**
     * Asks for the back URL; the observer answers by fetching today's programs. The refresh timer
     * also calls this.
     */
    override fun initData() {
        mCNTVLbkID = ""
        playerViewModel.getBackUrl(mTvID)
    }

    fun setCallBack(callback: SourcePlayerCastUtil.CallBack) {
        this.callback = callback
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
     * Disposes the timer so it cannot call initData after the fragment is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        timeInterval?.dispose()
        timeInterval = null
    }


    private fun initListAdapter() {
        // The adapter shares the mProgramItems instance, so clearing or adding to that list and
        // then notifying updates the rows.
        mItemAdapter = ItemProgramAdapter(this, mProgramItems)
        binding.programlist.layoutManager = LinearLayoutManager(activity)
        binding.programlist.adapter = mItemAdapter
        mItemAdapter.setOnItemClickListener { adapter, view, position ->
            parseProgramListClick(view, position)
        }
    }

    /**
     * init date navigation bar
     */
    private fun initDateNaviList() {
        // Formats the tab labels as month and day; the full date from DateUtil.year2day is kept
        // separately as the request date.
        val dateSdf = SimpleDateFormat("MM月dd日", Locale.CHINA)
        for (i in 0 until DATENAVI_NUM) {
            val calendar = Calendar.getInstance()
            // For i = 0, 7 and 10, the offsets are -7, 0 and +3 days.
            calendar.add(Calendar.DATE, i - LIVEBACK_DAYS)//前后天数=LIVEBACK_DAYS';当前日期索引位置>前：昨前天，=>当天，'<'后：明天>
            val daytype: Int
            daytype = if (i < NAVI_TODAY_INDEX) {
                PROGRAM_YESTODAY
            } else if (i == NAVI_TODAY_INDEX) {
                PROGRAM_TODAY
            } else {
                PROGTAM_TOMOROW
            }
            mDateNaviList.add(DateNaviItem(dateSdf.format(calendar.time), DateUtil.getWeek(calendar.time), DateUtil.year2day.format(calendar.time), daytype))
        }
        // Tabs 5 to 9 get relative day words instead of a month and day.
        mDateNaviList[NAVI_TODAY_INDEX - 2].date = "前天"
        mDateNaviList[NAVI_TODAY_INDEX - 1].date = "昨天"
        mDateNaviList[NAVI_TODAY_INDEX].date = "今天"
        mDateNaviList[NAVI_TODAY_INDEX + 1].date = "明天"
        mDateNaviList[NAVI_TODAY_INDEX + 2].date = "后天"
        mPortraitDateNaviAdapter = ToupingPortraitDateNaviAdapter(mDateNaviList)
        binding.dateList.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        binding.dateList.adapter = mPortraitDateNaviAdapter
        mPortraitDateNaviAdapter.setOnItemClickListener(mDateNaviHListviewOnItemClickListener)
    }

    /**
     * Sets the day type before downloading so setProgramMenu classifies the new rows for that day.
     */
    private fun selectNaviItem(position: Int) {
        val item = mDateNaviList[position]
        mProgramDayType = item.daytype
        selectedDate = item.lbkDate//查询请求的日期
        downloadChannelInfo(item.lbkDate)
        AnalyticsCore.getInstance().onEvent(activity, "liveback_navi_click")
    }

    /**
     * Moves the highlight and scroll right away, but fetches only when no download is pending;
     * otherwise the list stays on the old day.
     */
    private val mDateNaviHListviewOnItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
        mPortraitDateNaviAdapter.setCurrentPosition(position)
        mPortraitDateNaviAdapter.notifyDataSetChanged()//刷新日期导航栏
        recyclerViewScrollUtil.scrollHorizontalRecyclerViewItem(binding.dateList, position)
        DplusHelper.clickInPlayer(activity, "点击日期", DplusHelper.currentChannel, DplusHelper.currentChannelTag)
        if (mDownloadMutex) {
            showNaviWait()
        } else {
            selectNaviItem(position)
        }
    }

    private fun downloadChannelInfo(dataStr: String) {
        // Timestamp taken before the request, so classification uses the moment of asking, not of
        // arrival.
        mCurrentTime = System.currentTimeMillis() / 1000//更新当前秒
        // Clears the list and sets the mutex before the request is issued.
        showLoadingText()
        // Requests programs for the current mTvID and the given date; a success goes to
        // setProgramMenu and an error to showErrorText.
        NetworkHelper.getInstance().obtainRetrofitService(NowTvNewService::class.java).getPrograms(mTvID, dataStr)
                .subscribe(object : RxObserver<MuiltBaseResponse<List<ProgramsEntity>?>>() {

                    override fun onNext(t: MuiltBaseResponse<List<ProgramsEntity>?>) {
                        setProgramMenu(t.data)
                    }

                    override fun onError(e: Throwable) {
                        showErrorText()
                    }
                })

    }


    /**
     * Set programs for specific day.
     *
     * @param content programs with start time,end time and show time specific
     */
    private fun setProgramMenu(content: List<ProgramsEntity>?) {
        // A null or empty response is treated like a network error and shows the empty view.
        if (content == null || content.isEmpty()) {
            showErrorText()
            return
        }
        var msg = ITEM_LBK_TYPE
        for ((index, it) in content.withIndex()) {
            val name = it.t
            val startTimeStamp = it.st
            val endTimeStamp = it.et
            val showTime = it.getShowTime()
            val pid = it.pid
            when (mProgramDayType) {
                PROGRAM_TODAY -> {
                    // With st 1000 and et 2000: now 1500 gives live, et 1400 with now 1500 gives
                    // back-play, and st 1600 with now 1500 gives reservable. When now equals et,
                    // neither of the first two tests holds, so the row is reservable.
                    msg = if (startTimeStamp <= mCurrentTime && mCurrentTime < endTimeStamp) {
                        mPosition = index//正在直播的序号
                        ITEM_LIVE_TYPE
                    } else if (endTimeStamp < mCurrentTime) {
                        ITEM_LBK_TYPE
                    } else {
                        ITEM_ORDER_TYPE
                    }
                }
                // Earlier days are all back-play and later days are all reservable, whatever the
                // timestamps.
                PROGRAM_YESTODAY -> msg = ITEM_LBK_TYPE
                PROGTAM_TOMOROW -> msg = ITEM_ORDER_TYPE
            }
            mProgramItems.add(ProgramItem(name, showTime, startTimeStamp, endTimeStamp, msg, pid))
        }

        updateList()
    }

    /**
     * Clears the mutex, highlights mPosition only on the playing day, and scrolls to that row or
     * to the top. It then arms the timer from the highlighted index; on other days this is -1,
     * which startInterVal rejects.
     */
    private fun updateList() {
        mDownloadMutex = false
        if (playingDate == selectedDate) {
            mItemAdapter.currentPosition = mPosition
        } else {
            mItemAdapter.currentPosition = -1
        }
        mItemAdapter.notifyDataSetChanged()
        val positon: Int
        if (mItemAdapter.currentPosition == -1) {
            positon = 0
        } else {
            positon = mItemAdapter.currentPosition
        }
        recyclerViewScrollUtil.scrollVerticalRecyclerViewItem(binding.programlist, positon)
        binding.rlProgramEmpty.visibility = View.GONE
        startInterVal(mItemAdapter.currentPosition)
    }

    /**
     * Plays the selected program live or as back-play and marks it in the list.
     */
    private fun gotoBackPlayAndUpdateListView(programItem: ProgramItem, position: Int) {
        // Uses the type stored when the list was built; the row may still be marked live after its
        // end time.
        if (programItem.timeby == ITEM_LIVE_TYPE    // The item may be set to live status while runtime
        ) {
            callback?.playNow()
        } else {
            // Replay appends start and end in seconds as query parameters; they are joined with '&'
            // when backUrl already carries a query string.
            val url = "$backUrl${if (backUrl.contains('?')) '&' else '?'}start=${programItem.getmStartTime()}&end=${programItem.getmEndTime()}"
            callback?.playProgram(url)
        }
        // Records both the row and its day so updateList re-highlights it after a later reload.
        selectedPosition = position
        playingDate = selectedDate
        mItemAdapter.currentPosition = position
        mItemAdapter.notifyDataSetChanged()
    }

    /**
     * Time of the last accepted live click, used for the 1.5 second double-tap guard.
     */
    private var clickTime = 0L


    /**
     * Holds the fragment to read the type constants, mTvID, backPlayable, livePlayType and the
     * view model while binding rows.
     */
    private class ItemProgramAdapter(private val sourcePlayerCastProgramFragment: SourcePlayerCastProgramFragment, programItems: List<ProgramItem>) : BaseQuickAdapter<ProgramItem, BaseViewHolder>(R.layout.touping_portrait_channel_item, programItems) {

        /**
         * -1 means no row is highlighted; set by updateList and the click handlers.
         */
        var currentPosition = -1//当前选中的位置

        @SuppressLint("ResourceAsColor")
        override fun convert(helper: BaseViewHolder, programItem: ProgramItem) {
            helper.run {
                val tvTime = getView<TextView>(R.id.tv_time)
                val tvName = getView<TextView>(R.id.tv_name)
                val llStatus = getView<ShapeLinearLayout>(R.id.llStatus)
                val imgStatus = getView<AppCompatImageView>(R.id.imgStatus)
                val tvStatus = getView<AppCompatTextView>(R.id.tvStatus)
                // Assumes the status icon's drawable in the item layout is an AnimationDrawable;
                // any other drawable throws here.
                val animationDrawable = imgStatus.drawable as AnimationDrawable
                animationDrawable.stop()
                imgStatus.visibility = View.GONE
                val programType = programItem.timeby
                // Same minute format used as the ordertime key when saving, so queryOrder matches
                // reservations made from this list.
                val st = DateUtil.dateTimeMinuteFormat.format(Date(programItem.getmStartTime() * 1000))
                // The highlight color applies only to a live or back-play row at currentPosition;
                // reservable rows are always grey.
                if (programType == sourcePlayerCastProgramFragment.ITEM_LIVE_TYPE || programType == sourcePlayerCastProgramFragment.ITEM_LBK_TYPE) {
                    if (currentPosition == helper.layoutPosition) {
                        tvTime.setTextColor(ContextCompat.getColor(sourcePlayerCastProgramFragment.requireActivity(), org.brisarex.yuntu.R.color.app_main_color))
                        tvName.setTextColor(ContextCompat.getColor(sourcePlayerCastProgramFragment.requireActivity(), org.brisarex.yuntu.R.color.app_main_color))
                    } else {
                        tvTime.setTextColor(Color.parseColor("#bdbdbd"))
                        tvName.setTextColor(Color.parseColor("#bdbdbd"))
                    }
                } else {
                    tvTime.setTextColor(Color.parseColor("#bdbdbd"))
                    tvName.setTextColor(Color.parseColor("#bdbdbd"))
                }

                var fitBlockBack = CopyrightController.getInstance().getFitBlockBack(sourcePlayerCastProgramFragment.mTvID.toInt(), programItem.programTvName)
                tvName.text = if (fitBlockBack != null) {
                    if (TextUtils.isEmpty(fitBlockBack.replaceTitle)) {
                        programItem.programTvName
                    } else {
                        fitBlockBack.replaceTitle
                    }
                } else {
                    programItem.programTvName
                }
                tvTime.text = programItem.showTime
                val shapeDrawableBuilder = llStatus.shapeDrawableBuilder
                if (programType == sourcePlayerCastProgramFragment.ITEM_LIVE_TYPE) { // 直播
                    llStatus.visibility = View.VISIBLE
                    animationDrawable.start()
                    imgStatus.visibility = View.VISIBLE
                    tvStatus.text = "直播中"
                    tvStatus.setTextColor(ContextCompat.getColor(mContext, org.brisarex.yuntu.R.color.app_main_color))
                    shapeDrawableBuilder.setSolidColor(android.R.color.transparent)
                } else if (programType == sourcePlayerCastProgramFragment.ITEM_LBK_TYPE) { // 回看
                    // INVISIBLE keeps the badge's space. Back-play is hidden when the play type is
                    // 3, the URL is not playable, or the title is blocked.
                    if (sourcePlayerCastProgramFragment.livePlayType == 3 || !sourcePlayerCastProgramFragment.backPlayable || CommonCache.copyrightControl.isBlockBack(sourcePlayerCastProgramFragment.mTvID.toInt(), programItem.programTvName)) {
                        llStatus.visibility = View.INVISIBLE
                    } else {
                        tvStatus.text = "回看"
                        if (currentPosition == helper.layoutPosition) {
                            animationDrawable.start()
                            imgStatus.visibility = View.VISIBLE
                            tvStatus.setTextColor(ContextCompat.getColor(mContext, org.brisarex.yuntu.R.color.app_main_color))
                            llStatus.shapeDrawableBuilder.setSolidColor(android.R.color.transparent)
                        } else {
                            tvStatus.setTextColor(Color.parseColor("#bdbdbd"))
                            shapeDrawableBuilder.setSolidColor(Color.parseColor("#2A2A2A"))
                        }
                    }
                } else if (programType == sourcePlayerCastProgramFragment.ITEM_ORDER_TYPE && sourcePlayerCastProgramFragment::programViewModel.isInitialized) { // 预约
                    llStatus.visibility = View.VISIBLE
                    if (sourcePlayerCastProgramFragment.programViewModel.queryOrder(st, sourcePlayerCastProgramFragment.orderDao, sourcePlayerCastProgramFragment.mTvID.toInt())) {
                        tvStatus.text = "已预约"
                        tvStatus.setTextColor(Color.parseColor("#bdbdbd"))
                        shapeDrawableBuilder.setSolidColor(Color.parseColor("#2A2A2A"))
                    } else {
                        tvStatus.text = "预约"
                        tvStatus.setTextColor(Color.parseColor("#bdbdbd"))
                        shapeDrawableBuilder.setSolidColor(Color.parseColor("#2A2A2A"))
                    }
                }
                // Applies the solid color chosen in the branch above to the badge background.
                shapeDrawableBuilder.intoBackground()
            }
        }


    }

    /**
     * Raises the mutex and empties the list before each fetch, so old rows vanish during loading.
     */
    private fun showLoadingText() {
        mDownloadMutex = true
        mProgramItems.clear()
        mItemAdapter.notifyDataSetChanged()
    }

    private fun showErrorText() {
        // Clears the mutex first, so day tabs work again even when paused.
        mDownloadMutex = false
        // While paused, errors leave the list untouched.
        if (isPause) {
            return
        }
        // Clears the backing list and shows the empty view.
        mProgramItems.clear()
        binding.rlProgramEmpty.visibility = View.VISIBLE
    }

    private fun showNaviWait() {
        ToastUtils.showShort("请等待当前节目预告加载完毕!")
    }

    /**
     * A repeated ID does nothing. A new ID refetches now only when the fragment is added and data
     * is initiated; otherwise initData later uses the stored ID.
     */
    fun setTvId(tvId: String) {
        if (mTvID != tvId) {
            mTvID = tvId
        } else {
            return
        }
        if (isAdded && isDataInitiated) {
            mCNTVLbkID = ""
            playerViewModel.getBackUrl(mTvID)
        } else {
            return
        }
    }


    private var prefs: SharedPreferences? = null
    private var isShowProgram = false

    /**
     * Handles a click on a program item according to its status.
     */
    private fun parseProgramListClick(view: View, position: Int) {
        // The row type decides the action: play live, play a replay, or toggle a reservation.
        val timeby = mProgramItems[position].timeby
        // A live click within 1.5 seconds of the last accepted one matches none of the branches,
        // so nothing happens.
        if (timeby == ITEM_LIVE_TYPE && System.currentTimeMillis() - clickTime > 1500) {//为防止双击
            // Tapping the live row already playing on the same day only shows a toast.
            if (selectedPosition == position && playingDate == selectedDate) {
                ToastUtils.showShort("正在直播中...")
                return
            } else {
                clickTime = System.currentTimeMillis()
                callback?.playNow()
                selectedPosition = position
                playingDate = selectedDate
                mItemAdapter.currentPosition = position
                mItemAdapter.notifyDataSetChanged()
                AnalyticsCore.getInstance().onEvent(activity, "v3_program_click", "节目单点击直播")
            }
        } else if (mProgramItems[position].timeby == ITEM_LBK_TYPE) {
            if (!backPlayable) {
                return
            }
            val programItem = mProgramItems[position]
            if (CommonCache.copyrightControl.isBlockBack(mTvID.toInt(), programItem.programTvName)) {
                ToastUtils.showShort("嗷~因版权方要求，本节目暂时停止播放")
                return
            }
            mPosition = position
            ToastUtils.showShort("切换到回看...")
            AnalyticsCore.getInstance().onEvent(activity, "v3_program_click", "$mTvName-${programItem.programTvName}")
            gotoBackPlayAndUpdateListView(programItem, mPosition)
        } else if (mProgramItems[position].timeby == ITEM_ORDER_TYPE) { // 预约
            val channeltype = if (mDifangChs) {
                2//地方卫视
            } else {
                1
            }
            // Updates the clicked row's label in place rather than rebinding the list.
            val tvStatus: AppCompatTextView = view.findViewById(R.id.tvStatus)
            val programItem = mProgramItems[position]
            // Formatted start time that, with the channel ID, keys the reservation row.
            val mordertime = DateUtil.dateTimeMinuteFormat.format(Date(programItem.getmStartTime() * 1000))
            val orderItem = OrderItem(mTvID.toInt(), mordertime, mTvName, programItem.programTvName, channeltype)
            // Toggle: with no reservation stored, this creates one, saves it to the view model and
            // may show a notification prompt; otherwise it deletes the stored row and closes its
            // alarm.
            if (!programViewModel.queryOrder(mordertime, orderDao, mTvID.toInt())) {
                ToastUtils.showShort("预约成功")
                DplusHelper.clickInPlayer(activity, "点击预约", DplusHelper.currentChannel, DplusHelper.currentChannelTag, true)
                // An SQLException is printed only when Constants.Debug is set, and the label
                // update below still runs.
                try {
                    orderDao.createOrUpdate(orderItem)
                } catch (e: SQLException) {
                    if (Constants.Debug) {
                        e.printStackTrace()
                    }
                }

                tvStatus.text = "已预约"
                tvStatus.setTextColor(Color.parseColor("#888888"))

                programViewModel.saveOrder(orderItem, true)

                // Shows the notification tip dialog when Utils.checkNoti reports false.
                if (!Utils.checkNoti(activity)) {
                    NotificationTipDialog(this@SourcePlayerCastProgramFragment.requireActivity(), false).show()
                }
                AnalyticsCore.getInstance().onEvent(activity, "order_main")
            } else {
                ToastUtils.showShort("取消预约")
                DplusHelper.clickInPlayer(activity, "点击预约", DplusHelper.currentChannel, DplusHelper.currentChannelTag, false)
                try {
                    // Deletes every row whose channelID and ordertime match this program.
                    val deleteBuilder = orderDao.deleteBuilder()
                    val where = deleteBuilder.where()
                    where.eq("channelID", mTvID)
                    where.and()
                    where.eq("ordertime", mordertime)
                    val preparedDelete: PreparedDelete<OrderItem> = deleteBuilder.prepare()
                    orderDao.delete(preparedDelete)
                    programViewModel.saveOrder(orderItem, false)
                } catch (e: SQLException) {
                    if (Constants.Debug) {
                        e.printStackTrace()
                    }
                }
                tvStatus.text = "预约"
                tvStatus.setTextColor(Color.parseColor("#1A1919"))
                // Cancels the alarm through Utils.closeAlarm using the prefs read in initView.
                Utils.closeAlarm(activity, orderItem, prefs)
                AnalyticsCore.getInstance().onEvent(activity, "order_main_cancel")
            }
        }
    }

    /**
     * cntv and aiqiyi loop id in backUrl
     */
    private fun parseLbkID() {
        // The value runs to the next '&' or to the end: "a?cntvlbk=12&qiyilbk=34" gives "12" and
        // "34".
        val cctvLbkString = "cntvlbk="
        val cntvIndex = backUrl.indexOf(cctvLbkString)
        if (cntvIndex >= 0) {
            val tmp = backUrl.substring(cntvIndex + cctvLbkString.length)
            val end = tmp.indexOf("&")
            val lbkid = if (end >= 0) tmp.substring(0, end) else tmp
            mCNTVLbkID = lbkid
        }
        val aqyLbkString = "qiyilbk="
        val aqyIndex = backUrl.indexOf(aqyLbkString)
        if (aqyIndex >= 0) {
            var tmp = backUrl.substring(aqyIndex + aqyLbkString.length)
            val end = tmp.indexOf("&")
            val lbkid = if (end >= 0) tmp.substring(0, end) else tmp
            mAQYLbkID = lbkid
        }
        /// 判断cntv和爱奇艺lbkid的优先顺序
        mCNTVLbkFirst = cntvIndex < aqyIndex
        Utils.Logging("====>cntvlbk first = $mCNTVLbkFirst")
    }

    /**
     * Arms a timer for the start of the row after the given position; when it fires, initData
     * reloads the back URL and the list.
     */
    private fun startInterVal(position: Int) {
        if (position < 0 || position > mProgramItems.size) {
            return
        }

        try {
            // The last row has no successor, so no timer is set.
            if (position != mProgramItems.size - 1) {
                var model = mProgramItems[position + 1]
                var format = SimpleDateFormat("HH:mm", Locale.CHINA)
                //当前时间
                var interval = Utils.dateDiff(format.format(Date(System.currentTimeMillis())), model.showTime, "HH:mm")
                var timeArray = interval.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                // The second comma-separated field from Utils.dateDiff is taken as minutes, plus
                // one: a field of 14 gives a 15 minute timer.
                val result_interval = timeArray[1].toLong() + 1
                // The old timer is disposed even if the new delay turns out to be non-positive, so
                // at most one stays pending.
                timeInterval?.let { t ->
                    t.dispose()//取消线程
                }
                Logger.e("resultInterval =$result_interval")
                if (result_interval <= 0) {
                    return
                }
                // The timer emits on Schedulers.io, so initData runs on that scheduler.
                var observer = Observable.timer(result_interval, TimeUnit.MINUTES, Schedulers.io())///延迟
                timeInterval = observer.subscribe {
                    initData()
                }

            }
        } catch (e: Exception) {
            // Index or parsing failures are reported as an analytics event carrying the position
            // and list size.
            AnalyticsCore.getInstance().onEvent(activity, "refresh_program_list_position", "position= $position" + ",listsize= " + mProgramItems.size)
            Logger.e("数组越界啦")
        }
    }
}
