package org.evvovo.v5.activity.source

import org.brisarex.main.mvvm.BaseKtActivity
import org.evvovo.fungolive.databinding.ActivitySourceDramaPlayerBinding
import org.evvovo.v5.dialog.source.drama.DramaBuyDialog
import org.evvovo.v5.entity.SourceDramaDataBean
import org.evvovo.v5.entity.SourceDramaPriceEntity
import org.evvovo.v5.event.DramaBuyPayEvent
import org.evvovo.v5.viewmodel.SourceDramaViewModel
import tv.danmaku.ijk.media.example.widget.media.IjkVideoView

class SourceDramaPlayerActivity : BaseKtActivity<ActivitySourceDramaPlayerBinding>() {
    private lateinit var dramaItemList: MutableList<SourceDramaDataBean.CurrentItemBean>
    private var dramaData: SourceDramaDataBean? = null
    private var clickItemIndex: Int = 0

    private var buyAll = false
    private var payType = 0

    private var mediaId: String = ""


    /**
     * 单集或条整剧
     */
    private fun showBuyDialog(item: SourceDramaPriceEntity.DataBean) {
        val dialog = DramaBuyDialog(this)
        // clickItemIndex must be a valid index into dramaItemList, which must already be
        // initialised.
        dialog.updateDramaInfo(buyAll, dramaItemList[clickItemIndex].itemIndex, dramaData, item)
        dialog.setClickListener(object : DramaBuyDialog.ClickListener {
            override fun payNow(type: Int) {
                payType = type
                if(buyAll) {
                    // Whole-series order: empty content id, quantity from the chosen price item's
                    // packNum, kind "pack"; pay type 0 maps to "wx", any other value to "alipay".
                    sourceDramaViewModel.createOrder(mediaId,"",item.packNum,"pack",if (payType == 0) "wx" else "alipay")
                }
                else {
                    // Single-episode order: content id of the clicked episode, quantity 0, kind
                    // "unit"; a null contentId passes null rather than an empty string.
                    sourceDramaViewModel.createOrder(mediaId,dramaItemList[clickItemIndex].contentId?.toString(),0,"unit",if (payType == 0) "wx" else "alipay")
                }
            }
        })
        dialog.setPayResultListener(object : DramaBuyDialog.PayResultListener{
            override fun payResult(result: DramaBuyPayEvent) {
                // Only payStatus 1 counts as paid; any other status leaves playback and lists
                // untouched.
                if(result.payStatus == 1){
                    // Pause first, then reload this episode's media info and the item list so the
                    // purchased content replaces the locked state.
                    videoView.pause()
                    sourceDramaViewModel.getMediaInfo(mediaId,dramaItemList[clickItemIndex].contentId)
                    sourceDramaViewModel.getItemList(mediaId)
                }
            }
        })
        dialog.showPopupWindow()
    }

    private lateinit var videoView:IjkVideoView

    private lateinit var sourceDramaViewModel: SourceDramaViewModel

}
