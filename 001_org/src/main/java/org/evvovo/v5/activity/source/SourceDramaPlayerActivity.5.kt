package org.evvovo.v5.activity.source

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ScreenUtils
import com.hjq.shape.layout.ShapeConstraintLayout
import org.brisarex.main.mvvm.BaseKtActivity
import org.evvovo.fungolive.databinding.ActivitySourceDramaPlayerBinding
import org.evvovo.parser.ParseCallback
import org.evvovo.parser.UrlParser
import org.evvovo.v5.entity.SourceDramaDataBean
import org.evvovo.v5.entity.SourceDramaMediaSourceEntity
import org.evvovo.v5.viewmodel.SourceDramaViewModel
import tv.danmaku.ijk.media.example.widget.media.IjkVideoView

// Excerpt: this file shows part of SourceDramaPlayerActivity, covering program navigation
// and the player setup done at start-up. The members used here that are declared elsewhere are:
//   private fun playSource(url: String)
//   private fun parseSource(url: String)
//   fun buySingle()
//   class ProgramListAdapter : BaseQuickAdapter<SourceDramaDataBean.CurrentItemBean, BaseViewHolder>
class SourceDramaPlayerActivity : BaseKtActivity<ActivitySourceDramaPlayerBinding>() {

    internal lateinit var sourceDramaViewModel: SourceDramaViewModel
    internal lateinit var videoView: IjkVideoView
    internal lateinit var programListAdapter: ProgramListAdapter
    private lateinit var clControllerBottomNormal: ShapeConstraintLayout
    private lateinit var clControllerBottomFullHorizontal: ConstraintLayout
    private lateinit var clControllerBottomFullVertical: ConstraintLayout

    private lateinit var urlParser: UrlParser
    private var dramaSourceData = mutableListOf<SourceDramaMediaSourceEntity.DataBean.SourceLabel>()
    private var currentSourceIndex = 0

    internal var dramaData: SourceDramaDataBean? = null
    internal lateinit var dramaItemList: MutableList<SourceDramaDataBean.CurrentItemBean>
    private var fullScreen = false

    private fun nextProgram() {
        // At the last item nothing happens; there is no wrap-around to the first program.
        if (programListAdapter.currentPosition < programListAdapter.data.size - 1) {
            // Paid items not yet bought only advance if trial viewing is allowed; otherwise the
            // purchase flow opens and the current position is unchanged.
            if (dramaItemList[programListAdapter.currentPosition + 1].isNeedBuy && !dramaItemList[programListAdapter.currentPosition + 1].isHasBuy) {
                if (dramaItemList[programListAdapter.currentPosition + 1].isCanTryLook) {
                    programListAdapter.currentPosition = programListAdapter.currentPosition + 1
                    programListAdapter.notifyDataSetChanged()
                    // The current stream is paused before new media info is requested, so the old
                    // item does not keep playing while the next one loads.
                    videoView.pause()
                    sourceDramaViewModel.getMediaInfo(
                        mediaId,
                        dramaItemList[programListAdapter.currentPosition].contentId.toString()
                    )
                } else {
                    buySingle()
                }
            } else {
                programListAdapter.currentPosition = programListAdapter.currentPosition + 1
                programListAdapter.notifyDataSetChanged()
                videoView.pause()
                sourceDramaViewModel.getMediaInfo(
                    mediaId,
                    dramaItemList[programListAdapter.currentPosition].contentId.toString()
                )
            }
        }
    }

    internal var mediaId = ""
    private var mediaItemId = ""

    override fun initData() {
        urlParser = UrlParser(FrameLayout(this), object : ParseCallback {
            override fun onSuccess(vararg urls: String) {
                if (urls.isNotEmpty()) {
                    playSource(urls[0])
                } else {
                    // An empty parse result falls through to the next source label; after the last
                    // label nothing more is tried and playback is not started.
                    if (dramaSourceData.isNotEmpty() && currentSourceIndex < dramaSourceData.size - 1) {
                        currentSourceIndex++
                        parseSource(dramaSourceData[currentSourceIndex].source)
                    }
                }
            }

            // Both a null and an empty list skip to the next source, the same as an unusable first
            // URL.
            override fun onFailure(urls: MutableList<String>?, msg: String?) {
                if (!urls.isNullOrEmpty()) {
                    // A failed parse still plays the first URL when it already has an http, rtmp
                    // or rtsp scheme, so only other results move on to the next source.
                    if (urls[0].startsWith("http") || urls[0].startsWith("rtmp") || urls[0].startsWith(
                            "rtsp"
                        )
                    ) {
                        playSource(urls[0])
                    } else {
                        if (dramaSourceData.isNotEmpty() && currentSourceIndex < dramaSourceData.size - 1) {
                            currentSourceIndex++
                            parseSource(dramaSourceData[currentSourceIndex].source)
                        }
                    }
                } else {
                    if (dramaSourceData.isNotEmpty() && currentSourceIndex < dramaSourceData.size - 1) {
                        currentSourceIndex++
                        parseSource(dramaSourceData[currentSourceIndex].source)
                    }
                }
            }
        })
        // Read only after urlParser is built; an absent extra becomes "", which is passed
        // unchanged to the first getMediaInfo call and to getItemList.
        mediaId = intent?.getStringExtra("mediaId") ?: ""
        mediaItemId = intent?.getStringExtra("mediaItemId") ?: ""
        if (intent?.getBooleanExtra("needHorizontal", false) == true) {
            // dramaData is still null unless it was set before initData runs; then this branch is
            // skipped and the vertical full-screen layout is used even for horizontal content.
            if (dramaData != null && !dramaData!!.isVertical) {
                fullScreen = true
                ScreenUtils.setLandscape(this)
                clControllerBottomNormal.visibility = View.GONE
                clControllerBottomFullHorizontal.visibility = View.VISIBLE
                clControllerBottomFullVertical.visibility = View.GONE
                binding.clBottom.visibility = View.GONE
            } else {
                fullScreen = true
                clControllerBottomNormal.visibility = View.GONE
                clControllerBottomFullHorizontal.visibility = View.GONE
                clControllerBottomFullVertical.visibility = View.VISIBLE
                binding.clBottom.visibility = View.GONE
                // Vertical full screen keeps portrait orientation and instead stretches the player
                // to the app screen height.
                videoView.layoutParams =
                    (videoView.layoutParams as ConstraintLayout.LayoutParams).apply {
                        height = ScreenUtils.getAppScreenHeight()
                    }
            }
        }
        // Loads the item that was opened, the program list and the categories; these three
        // requests are issued in this order without waiting on one another here.
        sourceDramaViewModel.getMediaInfo(mediaId, mediaItemId)
        sourceDramaViewModel.getItemList(mediaId)
        sourceDramaViewModel.getAllCate()
    }
}
