package org.evvovo.v5.activity.source

import android.graphics.Color
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.shape.layout.ShapeConstraintLayout
import com.hjq.shape.view.ShapeTextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.brisarex.main.mvvm.BaseKtActivity
import org.evvovo.fungolive.R
import org.evvovo.fungolive.databinding.ActivitySourceDramaPlayerBinding
import org.evvovo.v5.entity.SourceDramaAllCateEntity
import org.evvovo.v5.entity.SourceDramaDataBean
import org.evvovo.v5.entity.SourceDramaMediaSourceEntity
import org.evvovo.v5.utils.loadWithoutPlaceHolder
import org.melvetor.danmaku.helper.EventReportManager
import tv.danmaku.ijk.media.example.widget.media.IjkVideoView

class SourceDramaPlayerActivity : BaseKtActivity<ActivitySourceDramaPlayerBinding>() {

    companion object

    private var paused = false

    private var fullScreen = false

    private var mediaId = ""
    private var mediaItemId = ""

    private var currentSourceIndex: Int = 0
    private var dramaSourceData: MutableList<SourceDramaMediaSourceEntity.DataBean.SourceLabel> =
        mutableListOf()

    private lateinit var videoView: IjkVideoView
    private lateinit var imgCover: AppCompatImageView
    private lateinit var pbLoading: ProgressBar
    private lateinit var clControllerBottomNormal: ShapeConstraintLayout
    private lateinit var imgNormalPlayOrPause: AppCompatImageView
    private lateinit var clControllerBottomFullVertical: ConstraintLayout
    private lateinit var imgFullVerticalPlayOrPause: AppCompatImageView
    private lateinit var clControllerBottomFullHorizontal: ConstraintLayout
    private lateinit var imgFullHorizontalPlayOrPause: AppCompatImageView

    /**
     * A 16:9 player at full screen width; for example a 1080 px wide screen gives 1080 / 16 * 9 =
     * 607.5, stored as 607 once converted to Int.
     */
    private var normalPlayerHeight = ScreenUtils.getScreenWidth() / 16f * 9f
    /**
     * A taller player for vertical dramas that keeps a 360:462 width-to-height ratio; for example
     * a 1080 px wide screen gives 1080 / 360 * 462 = 1386.
     */
    private var verticalPlayerHeight = ScreenUtils.getScreenWidth() / 360f * 462

    private fun uploadWatchError() {
        // Reads dramaSourceData at currentSourceIndex, so the list must be non-empty and the index
        // in range when this runs, or it throws.
        EventReportManager.getInstance().uploadWatchError(
            mediaId,
            mediaItemId,
            "3",
            0L,
            currentSourceIndex,
            dramaSourceData[currentSourceIndex].source,
            videoView.playingUrl
        )
    }

    override fun onPause() {
        super.onPause()
        // Lets the screen turn off while playback is stopped; onResume adds the flag again.
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        videoView.pause()
        currentTimeCheckerJob?.cancel()
        imgNormalPlayOrPause.setImageResource(R.mipmap.icon_source_drama_player_play)
        imgFullVerticalPlayOrPause.setImageResource(R.mipmap.icon_source_drama_player_play)
        imgFullHorizontalPlayOrPause.setImageResource(R.mipmap.icon_source_drama_player_play)
        // Marks that playback was stopped here, so onResume knows to restart it.
        paused = true
    }

    override fun onResume() {
        super.onResume()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Resumes playback only when onPause stopped it, so the first onResume does not start the
        // player before a source is set up.
        if (paused) {
            paused = false
            // After the preview has finished, returning to the screen must not restart playback;
            // the cover and controls stay as they were.
            if (!previewFinished) {
                imgCover.visibility = View.GONE
                pbLoading.visibility = View.GONE
                videoView.start()
                startCurrentTimeChecker()
                imgNormalPlayOrPause.setImageResource(R.mipmap.icon_source_drama_player_pause)
                imgFullVerticalPlayOrPause.setImageResource(R.mipmap.icon_source_drama_player_pause)
                imgFullHorizontalPlayOrPause.setImageResource(R.mipmap.icon_source_drama_player_pause)
            }
        }
    }

    private var currentTimeCheckerJob: Job? = null
    override fun onDestroy() {
        super.onDestroy()
        currentTimeCheckerJob?.cancel()
        currentTimeCheckerJob = null
    }

    private fun setPortrait() {
        fullScreen = false
        ScreenUtils.setPortrait(this)
        clControllerBottomNormal.visibility = View.VISIBLE
        clControllerBottomFullHorizontal.visibility = View.GONE
        clControllerBottomFullVertical.visibility = View.GONE
        // A missing dramaData counts as horizontal and gets the 16:9 height.
        if (dramaData?.isVertical == true) {
            (videoView.layoutParams as ConstraintLayout.LayoutParams).height =
                verticalPlayerHeight.toInt()
            // Setting the same params object back makes the view request a new layout, so the new
            // height takes effect.
            videoView.layoutParams = videoView.layoutParams
        } else {
            (videoView.layoutParams as ConstraintLayout.LayoutParams).height =
                normalPlayerHeight.toInt()
            videoView.layoutParams = videoView.layoutParams
        }
        binding.clBottom.visibility = View.VISIBLE
    }

    // Every 500 ms, posts a check of the playback position to the main thread.
    private fun startCurrentTimeChecker() {
        // Cancels any earlier checker first, so calling this again from onResume never leaves two
        // loops ticking at once.
        currentTimeCheckerJob?.cancel()
        currentTimeCheckerJob = null
        currentTimeCheckerJob = scope.launch(Dispatchers.Default) {
            // Effectively unbounded: about 2^31 ticks at 500 ms each, which is decades of
            // playback, so only cancellation ends the loop.
            repeat(Integer.MAX_VALUE) {
                delay(500L)
                // Only this outer job is cancelled in onPause and onDestroy; each inner Main
                // launch is its child and stops with it, so a tick queued before cancellation
                // never runs afterwards.
                launch(Dispatchers.Main) {
                }
            }
        }
    }

    internal var previewFinished = false
    private var dramaData: SourceDramaDataBean? = null

    private class MediasAdapter(currentItems: MutableList<SourceDramaDataBean>) :
        BaseQuickAdapter<SourceDramaDataBean, BaseViewHolder>(
            R.layout.item_source_drama_player_medias_in_cate,
            currentItems
        ) {
        override fun convert(helper: BaseViewHolder, item: SourceDramaDataBean?) {
            val cvContent = helper.getView<CardView>(R.id.cvContent)
            val imgContent = helper.getView<AppCompatImageView>(R.id.imgContent)
            // A missing item is shown as horizontal.
            val isVertical = item?.isVertical == true
            (cvContent.layoutParams as ConstraintLayout.LayoutParams).run {
                // The card and the image both use the same ratio so the cover fills the card
                // exactly.
                dimensionRatio = if (isVertical) "9:16" else "16:9"
                cvContent.layoutParams = this
            }
            (imgContent.layoutParams as ConstraintLayout.LayoutParams).run {
                dimensionRatio = if (isVertical) "9:16" else "16:9"
                imgContent.layoutParams = this
            }
            imgContent.loadWithoutPlaceHolder(item?.coverUrl)
            helper.getView<ShapeTextView>(R.id.tvNeedPay).run {
                if (item?.isNeedBuy == true) {
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
                // The tag text is set even while the view is hidden, so a recycled row never keeps
                // another item's text.
                text = item?.buyTag
            }
            helper.getView<TextView>(R.id.tvContent).run {
                text = item?.title
            }
        }
    }

    private class AllCateAdapter(filters: MutableList<SourceDramaAllCateEntity.DataBean>) :
        BaseQuickAdapter<SourceDramaAllCateEntity.DataBean, BaseViewHolder>(
            R.layout.item_source_drama_all_cate, filters
        ) {
        var currentPosition = 0
        override fun convert(helper: BaseViewHolder, item: SourceDramaAllCateEntity.DataBean?) {
            val tvContent = helper.getView<ShapeTextView>(R.id.tvContent)
            tvContent.text = item?.name
            tvContent.shapeDrawableBuilder.run {
                // Highlights the row at currentPosition; after changing currentPosition, the old
                // and new rows must be rebound for the colours to update.
                if (currentPosition == helper.bindingAdapterPosition) {
                    setSolidColor(Color.parseColor("#FFE7D1"))
                    tvContent.setTextColor(Color.parseColor("#FF6A25"))
                } else {
                    setSolidColor(Color.parseColor("#F5F5F5"))
                    tvContent.setTextColor(Color.parseColor("#191919"))
                }
                intoBackground()
            }
        }
    }

    class ProgramListAdapter(currentItems: MutableList<SourceDramaDataBean.CurrentItemBean>) :
        BaseQuickAdapter<SourceDramaDataBean.CurrentItemBean, BaseViewHolder>(
            R.layout.item_source_drama_player_choose_program,
            currentItems
        ) {
        var currentPosition = 0
        override fun convert(helper: BaseViewHolder, item: SourceDramaDataBean.CurrentItemBean?) {
            val tvContent = helper.getView<ShapeTextView>(R.id.tvContent)
            tvContent.text = item?.itemIndex?.toString()
            val tvNeedPay = helper.getView<ShapeTextView>(R.id.tvNeedPay)
            if (item?.isNeedBuy == true) {
                tvNeedPay.visibility = View.VISIBLE
                // A bought episode shows a fixed purchased label instead of its price tag.
                if (item.isHasBuy) {
                    tvNeedPay.text = "已购买"
                } else {
                    tvNeedPay.text = item.buyTag
                }
            } else {
                tvNeedPay.visibility = View.GONE
            }
            tvContent.shapeDrawableBuilder.run {
                // Uses the same highlight rule as the category list, with a slightly different
                // text colour.
                if (currentPosition == helper.bindingAdapterPosition) {
                    setSolidColor(Color.parseColor("#FFE7D1"))
                    tvContent.setTextColor(Color.parseColor("#FF5609"))
                } else {
                    setSolidColor(Color.parseColor("#F5F5F5"))
                    tvContent.setTextColor(Color.parseColor("#191919"))
                }
                intoBackground()
            }
        }
    }
}
