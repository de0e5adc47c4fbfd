package org.evvovo.v5.activity.source

import android.view.View
import com.hjq.shape.view.ShapeTextView
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.Job
import org.brisarex.main.mvvm.BaseKtActivity
import org.evvovo.common.bean.OrderPayParamsResponse
import org.evvovo.fungolive.EvvovoApplication
import org.evvovo.fungolive.databinding.ActivitySourceDramaPlayerBinding
import org.evvovo.v3.pay.PayUtils
import org.evvovo.v5.entity.SourceDramaAllCateEntity
import org.evvovo.v5.entity.SourceDramaDataBean
import org.evvovo.v5.entity.SourceDramaMediaSourceEntity
import org.evvovo.v5.entity.SourceDramaOrderEntity
import org.evvovo.v5.entity.SourceDramaPriceEntity
import org.evvovo.v5.viewmodel.SourceDramaViewModel

class SourceDramaPlayerActivity : BaseKtActivity<ActivitySourceDramaPlayerBinding>() {

    var mediaId = ""

    private var priceData: SourceDramaPriceEntity.DataBean? = null
    private lateinit var stvBuySingle: ShapeTextView
    private lateinit var stvBuyAll: ShapeTextView

    private val dramaSourceData = mutableListOf<SourceDramaMediaSourceEntity.DataBean.SourceLabel>()
    private val allCateList = mutableListOf<SourceDramaAllCateEntity.DataBean>()
    private val mediasList = mutableListOf<SourceDramaDataBean>()
    private var currentSourceIndex = 0
    private var currentTimeCheckerJob: Job? = null

    var dramaData: SourceDramaDataBean? = null

    lateinit var sourceDramaViewModel: SourceDramaViewModel
    lateinit var dramaItemList: MutableList<SourceDramaDataBean.CurrentItemBean>
    lateinit var programListAdapter: ProgramListAdapter
    private lateinit var allCateAdapter: AllCateAdapter
    private lateinit var mediasAdapter: MediasAdapter
    private var page = 1
    private var payType = 0

    override fun initViewModel() {
        sourceDramaViewModel = vmp.get(SourceDramaViewModel::class.java)

        // 观察短剧详情的变化
        sourceDramaViewModel.sourceDramaMediaInfoData.observe(this, { data ->
            data?.let {
                // Cancel any running time checker before switching to new drama data, so it cannot
                // act on the previous drama.
                currentTimeCheckerJob?.cancel()
                currentTimeCheckerJob = null

                dramaData = it
                // Price is requested per drama; its observer depends on dramaData already being
                // set here.
                sourceDramaViewModel.getPrice(mediaId, dramaData?.contentId?.toString())
                setDramaData()
            }
        })

        // 观察视频资源的变化
        sourceDramaViewModel.sourceDramaMediaSourceData.observe(this, { data ->
            dramaSourceData.clear()
            data?.sourceLabels?.let {
                dramaSourceData.addAll(it)
            }

            if (dramaSourceData.isNotEmpty()) {
                // A new source list always restarts playback from its first source.
                currentSourceIndex = 0
                parseSource(dramaSourceData[currentSourceIndex].source)
            } else {
                // Empty or null source list leaves nothing to play, so the user is told instead.
                showMessage("该剧集暂无可用播放源，我们会及时处理，请稍后再试")
            }
        })

        // 观察剧集列表的变化
        sourceDramaViewModel.sourceDramaItemListData.observe(this, { data ->
            data?.let {
                dramaItemList.clear()
                dramaItemList.addAll(it)
                programListAdapter.notifyDataSetChanged()
            }
        })

        // 观察分类数据的变化
        sourceDramaViewModel.sourceDramaAllCateData.observe(this, {
            data ->
                allCateList.clear()
                allCateList.addAll(data)
                // New categories reset selection to the first one and reload its dramas from page
                // one.
                allCateAdapter.setCurrentPosition(0)
                allCateAdapter.notifyDataSetChanged()

                page = 1
                getMediasInCate()
        })

        // 观察分类底下其他短剧列表的变化
        sourceDramaViewModel.sourceDramaMediasInCateListData.observe(this, { data ->
            if (page == 1) {
                mediasList.clear()
            }
            mediasList.addAll(data)
            mediasAdapter.notifyDataSetChanged()
            mediasAdapter.loadMoreComplete()
            // An empty page means no further pages, so load-more stops.
            if (data.isEmpty()) {
                mediasAdapter.loadMoreEnd()
            }
        })

        // 观察短剧价格的变化
        sourceDramaViewModel.sourceDramaPriceData.observe(this, { data ->
            priceData = data

            // When the drama needs buying, the divider shows only if both single and full purchase
            // are offered; otherwise it always shows.
            binding.viewDivider.visibility = if (dramaData?.isNeedBuy == true) {
                if (data.isCanUnit && data.isCanPack) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            } else {
                View.VISIBLE
            }

            // 单集的金额
            if (dramaData?.isNeedBuy == true && !data.isCanUnit) {
                stvBuySingle.visibility = View.GONE
            } else {
                stvBuySingle.visibility = View.VISIBLE
                // Price arrives in fen; dividing by 100 and rounding half-up to two places gives
                // yuan, e.g. 150 becomes "1.50".
                stvBuySingle.text = StringBuilder()
                    .append(BigDecimal(priceData?.unitPrice)
                        .divide(BigDecimal(100))
                        .setScale(2, RoundingMode.HALF_UP).toPlainString())
                    .append("元买单集")
                    .toString()
            }

            // 全集的金额
            if (dramaData?.isNeedBuy == true && !data.isCanPack) {
                stvBuyAll.visibility = View.GONE
            } else {
                stvBuyAll.visibility = View.VISIBLE
                stvBuyAll.text = StringBuilder()
                    .append(BigDecimal(priceData?.packPrice)
                        .divide(BigDecimal(100))
                        .setScale(2, RoundingMode.HALF_UP).toPlainString())
                    .append("元买全集")
                    .toString()
            }
        })

        // 观察订单数据的变化
        sourceDramaViewModel.sourceDramaOrderData.observe(this, { bean ->
            // 微信支付
            if (payType == 0) {
                // Marked as recharged before the payment call so the result can be handled when
                // the app resumes.
                EvvovoApplication.isRecharged = true
                OrderPayParamsResponse.DataEntity.WechatParamsEntity().let {
                    it.sign = bean.wechat_params.sign
                    it.appid = bean.wechat_params.appid
                    it.partnerid = bean.wechat_params.partnerid
                    it.prepayid = bean.wechat_params.prepayid
                    it.noncestr = bean.wechat_params.noncestr
                    // The WeChat timestamp arrives as a string and must be a Long here.
                    it.timestamp = bean.wechat_params.timestamp.toLong()

                    PayUtils.wechatPay(this, it)
                }
            } else if (payType == 1) {
                EvvovoApplication.isRecharged = true
                PayUtils.aliPay(this, bean.alipay_params)
            }
        })
    }
}
