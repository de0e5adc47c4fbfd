/*
 * Plays one drama episode in an IjkVideoView and handles the buy, collect and episode-choice
 * actions around it. Ids come from the arguments, and media info and the episode list are
 * requested from the view model. Each info response runs through setDramaData, which requests the
 * playback sources. parseSource and playSource then try the source labels in order, moving
 * currentSourceIndex forward on each failure until a URL plays. The buyAll, clickItemIndex and
 * payType fields carry the user's choice from the dialogs to the price and order observers.
 * sourceDramaViewModel and the views must be set up before initData runs, because initData calls
 * both.
 */
package org.evvovo.v5.fragment.source.drama

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ToastUtils
import com.hjq.shape.view.ShapeTextView
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.internal.toHexString
import org.brisarex.main.mvvm.BaseKtVBFragment
import org.evvovo.common.bean.OrderPayParamsResponse
import org.evvovo.common.core.AppCore
import org.evvovo.common.utils.DateUtil
import org.evvovo.fungolive.EvvovoApplication
import org.evvovo.fungolive.databinding.FragmentSourceDramaPlayerBinding
import org.evvovo.parser.ParseCallback
import org.evvovo.parser.UrlParser
import org.evvovo.v3.activity.scheme.SchemeActivity
import org.evvovo.v3.pay.PayUtils
import org.evvovo.v5.dialog.source.drama.DramaBuyDialog
import org.evvovo.v5.dialog.source.drama.DramaChooseProgramDialog
import org.evvovo.v5.entity.SourceDramaDataBean
import org.evvovo.v5.entity.SourceDramaMediaSourceEntity
import org.evvovo.v5.entity.SourceDramaPriceEntity
import org.evvovo.v5.event.DramaBuyPayEvent
import org.evvovo.v5.event.DramaRefreshEvent
import org.evvovo.v5.utils.loadWithoutPlaceHolder
import org.evvovo.v5.viewmodel.SourceDramaViewModel
import org.melvetor.danmaku.helper.CommonCache
import org.melvetor.danmaku.helper.EventReportManager
import org.melvetor.danmaku.helper.Utils
import timber.log.Timber
import tv.danmaku.ijk.media.example.widget.media.IjkVideoView
import tv.danmaku.ijk.media.player.IMediaPlayer
import java.math.BigDecimal
import java.util.Date

class SourceDramaPlayerFragment : BaseKtVBFragment<FragmentSourceDramaPlayerBinding>() {
    companion object {
        private const val ARG_MEDIA_ID = "mediaId"
        private const val ARG_MEDIA_ITEM_ID = "mediaItemId"

        /**
         * Both ids are stored as strings; when the data has no current item or that item has no
         * contentId, the item id argument is an empty string.
         */
        fun newInstance(data: SourceDramaDataBean): SourceDramaPlayerFragment {
            return SourceDramaPlayerFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_MEDIA_ID, data.contentId.toString())
                    putString(ARG_MEDIA_ITEM_ID, data.currentItem?.contentId?.toString() ?: "")
                }
            }
        }
    }

    private lateinit var sourceDramaViewModel: SourceDramaViewModel

    private var mediaId = ""
    private var mediaItemId = ""
    /**
     * Replaced by every media-info response; internal so the launched closure classes can read it.
     */
    internal var dramaData: SourceDramaDataBean? = null
    /**
     * Source labels tried in order for the current episode; currentSourceIndex points at the one
     * in use and only moves forward while a later label exists.
     */
    private val dramaSourceData = mutableListOf<SourceDramaMediaSourceEntity.DataBean.SourceLabel>()
    private var currentSourceIndex = 0
    /**
     * Episode list from the view model; clickItemIndex and the dialog positions index into it.
     */
    private val dramaItemList = mutableListOf<SourceDramaDataBean.CurrentItemBean>()
    private var currentTimeCheckerJob: Job? = null
    internal lateinit var progressBar: ProgressBar
    internal lateinit var videoView: IjkVideoView
    internal lateinit var tvPreviewCountdownTime: AppCompatTextView
    /**
     * Reset to false by parseSource; onResume will not restart playback while it is true.
     */
    internal var previewFinished = false
    /**
     * Set in onPause and cleared in onResume; the prepared and buffering listeners check it so
     * playback that becomes ready in the background is paused again.
     */
    private var paused = false
    private lateinit var urlParser: UrlParser
    private lateinit var dramaChooseProgramDialog: DramaChooseProgramDialog

    private lateinit var tvDramaName: AppCompatTextView
    private lateinit var tvDramaIndex: AppCompatTextView
    private lateinit var tvDramaName1: AppCompatTextView
    private lateinit var tvDramaCateAndUpdateCount: AppCompatTextView
    private lateinit var tvNeedPayDramaCount: ShapeTextView

    private lateinit var imgCover: AppCompatImageView
    private lateinit var pbLoading: ProgressBar
    /**
     * Set by parseSource and subtracted in uploadMediaLoadTime to measure load time.
     */
    private var startLoadTime = 0L
    internal var lastWatchTimeUploadTime = 0L
    private lateinit var llToBuy: LinearLayoutCompat
    /**
     * Zero-based index into dramaItemList of the episode being priced or bought.
     */
    private var clickItemIndex: Int = 0
    /**
     * True when the price request is for the whole drama, false for a single episode; the price
     * observer and showBuyDialog branch on it.
     */
    private var buyAll = false
    /**
     * Payment channel picked in the buy dialog: 0 is WeChat and 1 is Alipay.
     */
    private var payType: Int = 0
    override fun getBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): FragmentSourceDramaPlayerBinding {
        return FragmentSourceDramaPlayerBinding.inflate(inflater)
    }

    /**
     * Posted with a 5000 ms delay whenever the controller is shown, so it hides itself.
     */
    private val controllerHideRunnable: Runnable = Runnable {
        binding.clController.visibility = View.GONE
    }

    override fun initViewModel() {
        sourceDramaViewModel = vmp.get(SourceDramaViewModel::class.java)

        // The time checker is stopped before dramaData is replaced, so no tick reads the old
        // episode while the new one loads.
        sourceDramaViewModel.sourceDramaMediaInfoData.observe(this) { data ->
            data?.let {
                currentTimeCheckerJob?.cancel()
                currentTimeCheckerJob = null
                dramaData = data
                setDramaData()
            }
        }

        // The list is cleared first so sources from the previous episode are never retried; when
        // sources are found, playback always starts from the first label.
        sourceDramaViewModel.sourceDramaMediaSourceData.observe(this) { data ->
            dramaSourceData.clear()
            data?.let {
                if (it.sourceLabels != null) {
                    dramaSourceData.addAll(it.sourceLabels)
                }
            }
            if (dramaSourceData.isNotEmpty()) {
                currentSourceIndex = 0
                // With three labels this parses label 0; the parser callbacks move on to 1 and
                // then 2 if earlier ones fail.
                parseSource(data.sourceLabels[currentSourceIndex].source)
            } else {
                showMessage("该剧集暂无可用播放源，我们会及时处理，请稍后再试")
            }
        }

        // The dialog gets the same list, so its positions line up with dramaItemList indexes.
        sourceDramaViewModel.sourceDramaItemListData.observe(this) { data ->
            data?.let {
                dramaItemList.clear()
                dramaItemList.addAll(it)
                dramaChooseProgramDialog.updateItemList(it)
            }
        }

        // On success the local flag and the dialog are updated at once, and a refresh event is
        // posted to other listeners of DramaRefreshEvent.
        sourceDramaViewModel.sourceDramaCollectData.observe(this) { data ->
            if (data) {
                showMessage("收藏成功")
                dramaData?.isAlreadyCollect = true
                dramaData?.let {
                    dramaChooseProgramDialog.updateDramaInfo(it)
                }
                LiveEventBus.get(DramaRefreshEvent::class.java).post(DramaRefreshEvent())
            } else {
                showMessage("收藏失败，请稍后再试")
            }
        }

        sourceDramaViewModel.sourceDramaCancelCollectData.observe(this) { data ->
            if (data) {
                showMessage("取消收藏成功")
                dramaData?.isAlreadyCollect = false
                dramaData?.let {
                    dramaChooseProgramDialog.updateDramaInfo(it)
                }
                LiveEventBus.get(DramaRefreshEvent::class.java).post(DramaRefreshEvent())
            } else {
                showMessage("取消收藏失败，请稍后再试")
            }
        }

        // Whole-drama purchase opens the dialog only when the drama needs buying, pack sale is
        // allowed and at least one episode is not yet bought; otherwise a toast explains why.
        sourceDramaViewModel.sourceDramaPriceData.observe(this) { data ->
            if (buyAll) {
                val needBuyItemHas = dramaItemList.firstOrNull { !it.isHasBuy }
                if (dramaData != null && dramaData!!.isNeedBuy && data.isCanPack && needBuyItemHas != null) {
                    showBuyDialog(data)
                } else if (dramaData != null && !dramaData!!.isNeedBuy && data.isCanPack) {
                    ToastUtils.showShort("该剧集已购买")
                } else ToastUtils.showShort("该剧集不支持全集购买")
            } else {
                // Single purchase checks the clicked episode in dramaItemList, but the "already
                // bought" toast checks the episode being played in dramaData.
                if (dramaItemList[clickItemIndex].isNeedBuy && data.isCanUnit) {
                    showBuyDialog(data)
                } else if (dramaData != null && dramaData?.currentItem != null && !dramaData!!.currentItem!!.isNeedBuy && data.isCanUnit) {
                    ToastUtils.showShort("该集已购买")
                } else {
                    ToastUtils.showShort("该剧集不支持单集购买")
                }
            }
        }

        // Values of payType other than 0 or 1 start no payment. The WeChat timestamp is converted
        // to Long because the request entity stores it as one.
        sourceDramaViewModel.sourceDramaOrderData.observe(this) {
            if (payType == 0) {
                // 用户发起微信支付流程
                EvvovoApplication.isRecharged = true
                val wechatParamsEntity = OrderPayParamsResponse.DataEntity.WechatParamsEntity()
                wechatParamsEntity.sign = it.wechat_params.sign
                wechatParamsEntity.appid = it.wechat_params.appid
                wechatParamsEntity.partnerid = it.wechat_params.partnerid
                wechatParamsEntity.prepayid = it.wechat_params.prepayid
                wechatParamsEntity.noncestr = it.wechat_params.noncestr
                wechatParamsEntity.timestamp = it.wechat_params.timestamp.toLong()
                PayUtils.wechatPay(requireActivity(), wechatParamsEntity)
            } else if (1 == payType) {
                //用户发起支付宝支付
                EvvovoApplication.isRecharged = true
                PayUtils.aliPay(requireActivity(), it.alipay_params)
            }
        }
    }

    /**
     * The dialog's two listeners link it back to the view model: payNow creates the order, and
     * payResult reloads the data once payment succeeds.
     */
    private fun showBuyDialog(data: SourceDramaPriceEntity.DataBean) {
        DramaBuyDialog(requireActivity()).apply {
            updateDramaInfo(buyAll, dramaItemList[clickItemIndex].itemIndex, dramaData, data)
            setClickListener(object : DramaBuyDialog.ClickListener {
                override fun payNow(payType: Int) {
                    this@SourceDramaPlayerFragment.payType = payType
                    if (buyAll) {
                        // A pack order sends an empty item id and the pack count from the price
                        // data; a unit order sends the clicked episode's contentId and a count of
                        // 0.
                        sourceDramaViewModel.createOrder(mediaId, "", data.packNum, "pack", if (payType == 0) "wx" else "alipay")
                    } else {
                        sourceDramaViewModel.createOrder(mediaId, dramaItemList[clickItemIndex].contentId?.toString(), 0, "unit", if (payType == 0) "wx" else "alipay")
                    }
                }
            })

            setPayResultListener(object : DramaBuyDialog.PayResultListener {
                override fun payResult(result: DramaBuyPayEvent) {
                    // Status 1 is taken as success: playback pauses, and the info and list are
                    // fetched again so the buy bar and episode flags refresh through the
                    // observers.
                    if (result.payStatus == 1) {
                        videoView.pause()
                        sourceDramaViewModel.getMediaInfo(mediaId, mediaItemId)
                        sourceDramaViewModel.getItemList(mediaId)
                    }
                }
            })
        }.showPopupWindow()
    }

    override fun initView() {
        videoView = binding.videoView
        imgCover = binding.imgCover
        progressBar = binding.progressBar
        pbLoading = binding.pbLoading

        videoView.setRender(IjkVideoView.RENDER_TEXTURE_VIEW)
        // Buffering start shows the loader. Buffering end either re-pauses (when paused) or hides
        // the cover and starts the time checker. The first rendered frame reports load time.
        videoView.setOnInfoListener { mp, what, extra ->
            when (what) {
                IMediaPlayer.MEDIA_INFO_BUFFERING_START -> {
                    pbLoading.visibility = View.VISIBLE
                }
                IMediaPlayer.MEDIA_INFO_BUFFERING_END -> {
                    if (paused) {
                        videoView.pause()
                    } else {
                        imgCover.visibility = View.GONE
                        pbLoading.visibility = View.GONE
                        startCurrentTimeChecker()
                    }
                }
                IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> {
                    uploadMediaLoadTime()
                }
            }
            true
        }
        // Once prepared, the controller's auto-hide is scheduled only when the controller is
        // already visible.
        videoView.setOnPreparedListener {
            if (paused) {
                videoView.pause()
            } else {
                if (binding.clController.visibility == View.VISIBLE) {
                    binding.clController.postDelayed(controllerHideRunnable, 5000)
                }
                imgCover.visibility = View.GONE
                pbLoading.visibility = View.GONE
                startCurrentTimeChecker()
            }
        }
        videoView.apply {
            // At the end of the video a full watch is reported and the video restarts from 0, so
            // it loops.
            setOnCompletionListener {
                uploadWatchTime(true)
                seekTo(0)
                start()
            }
            setOnErrorListener { mp, what, extra ->
                uploadWatchError()
                false
            }
        }

        // Tapping toggles the controller. When hiding it by hand, the pending auto-hide is removed
        // so a later show is not cut short by an old timer.
        binding.clVideoArea.setOnClickListener {
            if (binding.clController.visibility == View.GONE) {
                binding.clController.visibility = View.VISIBLE
                binding.clController.postDelayed(controllerHideRunnable, 5000)
            } else {
                binding.clController.removeCallbacks(controllerHideRunnable)
                binding.clController.visibility = View.GONE
            }
        }

        binding.tvDramaChooseProgram.setOnClickListener {
            dramaChooseProgramDialog.showPopupWindow()
        }


        llToBuy = binding.llToBuy
        llToBuy.setOnClickListener {
            buyAll = false
            // itemIndex is 1-based, so episode 3 maps to list index 2; a missing item defaults to
            // 0, and an index outside the list ends the click without a request.
            clickItemIndex = dramaData?.currentItem?.itemIndex?.minus(1) ?: 0
            val clickItem = dramaItemList.getOrNull(clickItemIndex) ?: return@setOnClickListener
            sourceDramaViewModel.getPrice(mediaId, clickItem.contentId)
        }


        tvPreviewCountdownTime = binding.tvPreviewCountdownTime

        tvDramaName = binding.tvDramaName
        tvDramaIndex = binding.tvDramaIndex
        tvDramaName1 = binding.tvDramaName1
        tvDramaCateAndUpdateCount = binding.tvDramaCateAndUpdateCount
        tvNeedPayDramaCount = binding.tvNeedPayDramaCount

        // needHorizontal is true only when media info has loaded and the drama is not vertical.
        binding.imgHorizontal.setOnClickListener {
            SchemeActivity.start(
                context,
                Uri.parse("evvovo://jumpToMediaPlayer?mediaId=$mediaId&mediaItemId=$mediaItemId&needHorizontal=${dramaData != null && !dramaData!!.isVertical}")
            )
        }
    }

    override fun initData() {
        // First-stage resolver. A resolved URL is handed to playSource. If it yields nothing
        // usable, the next source label is parsed; on the last label nothing more happens.
        urlParser = UrlParser(FrameLayout(requireActivity()), object : ParseCallback {
            override fun onSuccess(vararg url: String) {
                if (url.isNotEmpty()) {
                    playSource(url[0])
                } else {
                    if (dramaSourceData.isNotEmpty() && currentSourceIndex < dramaSourceData.size - 1) {
                        currentSourceIndex++
                        parseSource(dramaSourceData[currentSourceIndex].source)
                    }
                }
            }

            override fun onFailure(url: MutableList<String>?, reason: String?) {

                if (url?.isNotEmpty() == true) {
                    // A returned URL without an http, rtmp or rtsp prefix counts as a failure and
                    // moves to the next label; one with such a prefix is played even though the
                    // parser reported failure.
                    if (!url[0].startsWith("http") && !url[0].startsWith("rtmp") && !url[0].startsWith("rtsp")) {
                        if (dramaSourceData.isNotEmpty() && currentSourceIndex < dramaSourceData.size - 1) {
                            currentSourceIndex++
                            parseSource(dramaSourceData[currentSourceIndex].source)
                        }
                    } else {
                        playSource(url[0])
                    }
                } else {
                    if (dramaSourceData.isNotEmpty() && currentSourceIndex < dramaSourceData.size - 1) {
                        currentSourceIndex++
                        parseSource(dramaSourceData[currentSourceIndex].source)
                    }
                }
            }
        })

        dramaChooseProgramDialog = DramaChooseProgramDialog(requireActivity())
        dramaChooseProgramDialog.setChooseProgramClickListener(object : DramaChooseProgramDialog.ChooseProgramClickListener {
            override fun itemClick(position: Int) {
                // Playback pauses and info for the chosen episode is requested; the info observer
                // then reloads sources for it through setDramaData.
                videoView.pause()
                sourceDramaViewModel.getMediaInfo(mediaId, dramaItemList[position].contentId.toString())
            }

            override fun buySingle(position: Int) {
                buyAll = false
                clickItemIndex = position
                sourceDramaViewModel.getPrice(mediaId, dramaItemList[position].contentId)
            }

            override fun collect() {
                sourceDramaViewModel.collect(mediaId)
            }

            override fun cancelCollect() {
                sourceDramaViewModel.cancelCollect(mediaId)
            }

            override fun buyAll() {
                buyAll = true
                // Whole-drama pricing is requested with the first episode's contentId.
                clickItemIndex = 0
                sourceDramaViewModel.getPrice(mediaId, dramaItemList[clickItemIndex].contentId)
            }

        })

        // The ids are read after the parser and dialog exist, because the responses to these two
        // requests use both.
        mediaId = arguments?.getString(ARG_MEDIA_ID) ?: ""
        mediaItemId = arguments?.getString(ARG_MEDIA_ITEM_ID) ?: ""
        sourceDramaViewModel.getMediaInfo(mediaId, mediaItemId)
        sourceDramaViewModel.getItemList(mediaId)
    }

    /**
     * The ids are taken again from the response, so later reports, orders and the horizontal link
     * use the episode actually returned rather than the requested one.
     */
    private fun setDramaData() {

        mediaId = dramaData?.contentId?.toString() ?: ""
        mediaItemId = dramaData?.currentItem?.contentId?.toString() ?: ""
        imgCover.loadWithoutPlaceHolder(dramaData?.coverUrl)
        dramaData?.let {

            // Mask alpha is the config fraction scaled to 0..255 and written as two hex digits:
            // 0.5 gives 127.5, truncated to 127, which is "7f", so the color is #7f000000.
            CommonCache.getDramaConf()?.let { dramaConf ->
                val algin = BigDecimal(dramaConf.mask.maskColorAlpha).multiply(
                        BigDecimal(255)
                    ).toInt().toHexString().padStart(2, '0')
                // The top mask fades from opaque black to the configured alpha, and the bottom
                // mask fades from that alpha to fully transparent.
                binding.svMaskTop.shapeDrawableBuilder.apply {
                    setSolidGradientColors(
                        Color.parseColor("#FF000000"), Color.parseColor("#${algin}000000")
                    )
                }.intoBackground()

                binding.svMaskBottom.shapeDrawableBuilder.apply {
                    setSolidGradientColors(
                        Color.parseColor("#${algin}000000"), Color.parseColor("#00000000")
                    )
                }.intoBackground()

                binding.guideLine1.let { guideline ->
                    val params = guideline.layoutParams as ConstraintLayout.LayoutParams
                    // A height percent that does not parse as a float falls back to 0.1.
                    params.guidePercent = dramaConf.mask.portraitMaskHeightPercent.toFloatOrNull() ?: 0.1f
                    guideline.layoutParams = params
                }
            }

            binding.imgHorizontal.visibility = if (it.isVertical) View.GONE else View.VISIBLE
            // This request starts the source observer, which is the path into parseSource.
            sourceDramaViewModel.getMediaSource(mediaId, mediaItemId)

            imgCover.loadWithoutPlaceHolder(it.coverUrl)
            // The buy bar shows only for a paid episode not yet bought. When a preview is allowed,
            // its length in seconds is multiplied by 1000 to get milliseconds for the formatter,
            // so 60 becomes 60000.
            if (it.currentItem.isNeedBuy) {
                llToBuy.visibility = View.VISIBLE
                if (it.currentItem.isHasBuy) {
                    llToBuy.visibility = View.GONE
                } else if (it.currentItem.isCanTryLook) {
                    tvPreviewCountdownTime.text = "试看" + DateUtil.shortVideoTime.format(Date(it.currentItem.tryLookDuration * 1000))
                }
            } else {
                llToBuy.visibility = View.GONE
            }


            tvDramaName.text = it.title
            tvDramaIndex.text = "第${it.currentItem.itemIndex}集"
            tvDramaName1.text = it.title
            tvNeedPayDramaCount.text = "含付费${it.needBuyCount}集"
            // cates is treated as bracketed, comma-separated text: ["Comedy","Romance"] becomes
            // Comedy after the brackets and quotes are stripped, and only that first category is
            // shown beside the update count.
            if (it.cates?.isNotBlank() == true) {
                val parts = it.cates!!.replace("[", "").replace("]", "").split(",")
                if (parts.isNotEmpty()) tvDramaCateAndUpdateCount.text = parts[0].replace("\"", "") + " | 更新至${it.updatedTotalCount}集"
                else tvDramaCateAndUpdateCount.text = "更新至${it.updatedTotalCount}集"
            }
            dramaChooseProgramDialog.updateDramaInfo(it)
        }
    }

    /**
     * Each parse resets the preview flag and progress bar, shows the loader and restarts the load
     * timer, so each source label is timed on its own.
     */
    private fun parseSource(url: String) {
        previewFinished = false
        progressBar.progress = 0
        pbLoading.visibility = View.VISIBLE
        startLoadTime = System.currentTimeMillis()
        urlParser.parse(url)
    }

    private fun playSource(url: String) {
        // The mask shows only when the config flag equals 1 and the current label's tagCode is in
        // the configured tag list; without a config it stays hidden.
        CommonCache.getDramaConf()?.let { dramaConf ->
            binding.clMask.visibility = if (1 == dramaConf.mask.showMaskForThirdSources) {
                if (dramaConf.mask.showMaskTagcode.contains(dramaSourceData[currentSourceIndex].tagCode)) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            } else {
                View.GONE
            }
        } ?: run {
            binding.clMask.visibility = View.GONE
        }

        // An empty URL stops here without trying the next label.
        if (TextUtils.isEmpty(url)) return
        Timber.i("ijkLivePlayerF playSource: $url")
        if ((!TextUtils.isEmpty(url) && (url.startsWith("http") || url.startsWith("rtmp")) || url.startsWith("tvbus://") || url.startsWith("defini://"))) {
            startVideo(url)
        } else if (dramaSourceData.isNotEmpty() && currentSourceIndex < dramaSourceData.size - 1) {
            currentSourceIndex++
            parseSource(dramaSourceData[currentSourceIndex].source)
        }
    }

    /**
     * Second-stage resolution: the URL is normalised, then resolved again into a final playable
     * URL that is handed to the main-thread closure.
     */
    private fun startVideo(url: String) {
        var newUrl = url
        if (newUrl.startsWith("defini://")) {
            if (newUrl.contains("#")) {
                val strings = newUrl.split("#".toRegex()).dropLastWhile { parts -> parts.isEmpty() }.toTypedArray()
                if (strings.size > 1) {
                    newUrl = strings[0].replace("defini://", "")
                }
            } else {
                newUrl = newUrl.replace("defini://", "")
            }
        }
        newUrl = Utils.encodeUri(newUrl)
        newUrl = newUrl.replace("defini://", "")

        UrlParser.parseUrl(AppCore.getApplicationContext(), 0, newUrl, object : ParseCallback {
            override fun onSuccess(vararg playUrls: String) {
                if (playUrls.isNotEmpty() && playUrls[0].isNotEmpty()) {
                    scope.launch(
                        Dispatchers.Main,
                        block = SourceDramaPlayerFragmentStartVideoOnSuccessClosure1x1(playUrls, this@SourceDramaPlayerFragment)
                    )
                } else {
                    onFailure(emptyList(), "解析失败")
                }
            }

            // When every source label has failed, the parent fragment is asked to move on to the
            // next drama, but only if it is one of the two known list fragments.
            override fun onFailure(url: List<String>, reason: String) {
                if (dramaSourceData.isNotEmpty() && currentSourceIndex < dramaSourceData.size - 1) {
                    currentSourceIndex++
                    parseSource(dramaSourceData[currentSourceIndex].source)
                } else {
                    showMessage("播放失败，正在切换下一个视频")
                    val parentFragment = parentFragment
                    if (parentFragment is SourceDramaRecommendFragment) {
                        parentFragment.playNext()
                    } else if (parentFragment is SourceDramaCollectionFragment) {
                        parentFragment.playNext()
                    }
                }
            }
        })
    }

    /**
     * Any earlier loop is cancelled first, so only one checker runs. The loop waits 500 ms on a
     * background dispatcher and then posts each tick to the main thread; Int.MAX_VALUE repeats
     * make it run until cancelled. onPause, onDestroyView and the info observer cancel it.
     */
    private fun startCurrentTimeChecker() {
        currentTimeCheckerJob?.cancel()
        currentTimeCheckerJob = null
        // Every 500 ms, run the playback-time check on the main thread
        currentTimeCheckerJob = scope.launch(Dispatchers.Default) {
            repeat(Int.MAX_VALUE) {
                delay(500)
                launch(
                    Dispatchers.Main,
                    block = SourceDramaPlayerFragmentStartCurrentTimeCheckerClosure1x1x1(this@SourceDramaPlayerFragment)
                )
            }
        }
    }

    /**
     * Elapsed time since parseSource: a start of 1000 ms and a first frame at 3500 ms report 2500.
     * The source number is 1-based.
     */
    private fun uploadMediaLoadTime() {
        EventReportManager.getInstance().uploadMediaLoadTime(
            mediaId,
            mediaItemId,
            "3",
            System.currentTimeMillis() - startLoadTime,
            currentSourceIndex + 1,
            dramaSourceData[currentSourceIndex].source,
            videoView.playingUrl
        )
    }

    /**
     * Position and duration are milliseconds divided by 1000 into whole seconds, so 95400 becomes
     * 95.
     */
    internal fun uploadWatchTime(isFullWatch: Boolean) {
        EventReportManager.getInstance().uploadWatchTime(
            mediaId,
            mediaItemId,
            "3",
            dramaData?.cates ?: "",
            videoView.currentPosition/1000L,
            isFullWatch,
            videoView.duration/1000L,
            currentSourceIndex + 1,
            dramaSourceData[currentSourceIndex].source,
            videoView.playingUrl
        )
    }

    /**
     * Unlike the other two reports, this one passes the zero-based source index unchanged and 0
     * for the time value.
     */
    private fun uploadWatchError() {
        EventReportManager.getInstance().uploadWatchError(
            mediaId,
            mediaItemId,
            "3",
            0L,
            currentSourceIndex, dramaSourceData[currentSourceIndex].source,
            videoView.playingUrl
        )
    }

    /**
     * Keep-screen-on is cleared, the checker is stopped and playback pauses; paused makes any
     * later prepare or buffering-end event pause again.
     */
    override fun onPause() {
        super.onPause()
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        currentTimeCheckerJob?.cancel()
        videoView.pause()
        paused = true
    }

    /**
     * Playback restarts only after a real pause and only while the preview is not finished; on the
     * first resume paused is still false, so loading is left to the normal prepare path.
     */
    override fun onResume() {
        super.onResume()
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (paused) {
            paused = false
            if (!previewFinished) {
                imgCover.visibility = View.GONE
                pbLoading.visibility = View.GONE
                videoView.start()
                startCurrentTimeChecker()
            }
        }
    }

    /**
     * The checker is cancelled so no main-thread tick touches the video view after the view is
     * destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        currentTimeCheckerJob?.cancel()
        currentTimeCheckerJob = null
    }
}
