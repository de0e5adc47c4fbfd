package org.evvovo.v5.activity.source

import android.content.res.Configuration
import android.text.TextUtils
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import org.brisarex.main.mvvm.BaseKtActivity
import org.evvovo.fungolive.databinding.ActivitySourceDramaPlayerBinding
import org.evvovo.parser.UrlParser
import org.evvovo.v5.entity.SourceDramaAllCateEntity
import org.evvovo.v5.entity.SourceDramaDataBean
import org.evvovo.v5.entity.SourceDramaMediaSourceEntity
import org.evvovo.v5.viewmodel.SourceDramaViewModel
import org.melvetor.danmaku.helper.CommonCache
import timber.log.Timber
import tv.danmaku.ijk.media.example.widget.media.IjkVideoView
import tv.danmaku.ijk.media.example.widget.media.ScreenResolution

class SourceDramaPlayerActivity : BaseKtActivity<ActivitySourceDramaPlayerBinding>() {
    private lateinit var pbLoading: ProgressBar
    lateinit var videoView: IjkVideoView

    lateinit var sourceDramaViewModel: SourceDramaViewModel

    // 视频容器
    lateinit var tvNormalCurrentTime: AppCompatTextView
    lateinit var tvNormalDuration: AppCompatTextView
    lateinit var sbNormalProgress: AppCompatSeekBar

    lateinit var tvFullVerticalCurrentTime: AppCompatTextView  //竖视频全屏
    lateinit var tvFullVerticalDuration: AppCompatTextView  //竖视频全屏
    lateinit var sbFullVerticalProgress: AppCompatSeekBar  //竖视频全屏

    lateinit var tvFullHorizontalCurrentTime: AppCompatTextView  //横视频全屏
    lateinit var tvFullHorizontalDuration: AppCompatTextView  //横视频全屏
    lateinit var sbFullHorizontalProgress: AppCompatSeekBar  //横视频全屏

    // 选集列表
    private lateinit var rvChooseProgram: RecyclerView

    // 推荐列表
    private lateinit var rvRecommendCate: RecyclerView

    private lateinit var rvContent: RecyclerView

    private lateinit var urlParser: UrlParser
    private var dramaData: SourceDramaDataBean? = null
    private var dramaSourceData: MutableList<SourceDramaMediaSourceEntity.DataBean.SourceLabel> =
        mutableListOf()
    private var currentSourceIndex = 0

    private val allCateList: MutableList<SourceDramaAllCateEntity.DataBean> = mutableListOf()

    // 当前影片分类的页码
    private var page = 1

    // 预览结束
    private var previewFinished: Boolean = false

    // 正常播放器高度
    private var normalPlayerHeight = ScreenUtils.getScreenWidth() / 16F * 9F

    // 竖视频播放器高度
    private var verticalPlayerHeight = ScreenUtils.getScreenWidth() / 360F * 462F


    private var fullScreen = false

    private lateinit var allCateAdapter: AllCateAdapter

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // In landscape the info, episode and recommendation views are hidden, the bars are hidden,
        // and the player is sized to the full screen resolution.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {  //横屏模式
            binding.llDramaInfo.visibility = View.GONE
            binding.llDramaCount.visibility = View.GONE
            rvChooseProgram.visibility = View.GONE
            rvRecommendCate.visibility = View.GONE
            rvContent.visibility = View.GONE

            ImmersionBar.with(this)
                .reset()
                .autoStatusBarDarkModeEnable(true)
                .statusBarDarkFont(true)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .fullScreen(true)
                .fitsSystemWindows(false)
                .statusBarAlpha(0.0f)
                .init()

            val layoutParams = videoView.layoutParams
            val screenResolution = ScreenResolution.getResolution(this@SourceDramaPlayerActivity)
            layoutParams.width = screenResolution.x
            layoutParams.height = screenResolution.y
            videoView.layoutParams = layoutParams
            videoView.invalidate()
        } else {// 竖屏模式
            binding.llDramaInfo.visibility = View.VISIBLE
            binding.llDramaCount.visibility = View.VISIBLE
            rvChooseProgram.visibility = View.VISIBLE
            rvRecommendCate.visibility = View.VISIBLE
            rvContent.visibility = View.VISIBLE

            ImmersionBar.with(this)
                .reset()
                .autoStatusBarDarkModeEnable(true)
                .statusBarDarkFont(false)
                .fullScreen(false)
                .hideBar(BarHide.FLAG_SHOW_BAR)
                .fitsSystemWindows(true)
                .statusBarAlpha(1.0f)
                .init()

            if (dramaData?.isVertical == true) {
                videoView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    height = verticalPlayerHeight.toInt()
                }
            } else {
                videoView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    height = normalPlayerHeight.toInt()
                }
            }
        }
    }

    override fun onBackPressed() {
        // In full screen, back returns to portrait instead of closing the screen.
        if (fullScreen) {
            setPortrait()
        } else {
            finish()
        }
    }

    private fun playSource(url: String) {
        CommonCache.getDramaConf()?.let {
            // The mask shows only when the drama config enables it for third-party sources and the
            // current label's tagCode is listed; without a config it is always hidden. This reads
            // dramaSourceData[currentSourceIndex], so playSource expects a non-empty source list.
            binding.clMask.visibility =
                if (1 == it.mask.showMaskForThirdSources && it.mask.showMaskTagcode.contains(
                        dramaSourceData[currentSourceIndex].tagCode
                    )
                ) View.VISIBLE else View.GONE
        } ?: run {
            binding.clMask.visibility = View.GONE
        }

        // The mask state is updated first so that an empty url still leaves it matching the
        // current source.
        if (TextUtils.isEmpty(url)) return

        Timber.i("ijkLivePlayerF playSource: $url")
        if (!TextUtils.isEmpty(url) && (url.startsWith("http") || url.startsWith("rtmp")) ||
            url.startsWith("tvbus://") ||
            url.startsWith("defini://")
        ) {
            startVideo(url)
        } else {
            if (dramaSourceData.isEmpty()) return
            // Falls through to the next label only while one remains, so the last source is never
            // passed over and a list of unplayable urls stops instead of looping.
            if (currentSourceIndex < (dramaSourceData.size - 1)) {
                currentSourceIndex += 1
                val source = dramaSourceData[currentSourceIndex].source
                parseSource(source)
            }
        }
    }

    // 解析视频地址
    private fun parseSource(url: String) {
        // Every time and progress widget is reset before parsing so the next source never shows
        // the previous one's position or duration while loading.
        previewFinished = false
        tvNormalDuration.text = "00:00"
        // The vertical full-screen duration carries its own " / " separator, unlike the other two
        // duration labels.
        tvFullVerticalDuration.text = " / 00:00"
        tvFullHorizontalDuration.text = "00:00"
        tvNormalCurrentTime.text = "00:00"
        tvFullVerticalCurrentTime.text = "00:00"
        tvFullHorizontalCurrentTime.text = "00:00"
        sbNormalProgress.progress = 0
        sbFullVerticalProgress.progress = 0
        sbFullHorizontalProgress.progress = 0

        pbLoading.visibility = View.VISIBLE
        urlParser.parse(url)
    }

    private fun getMediasInCate() {
        // Loads the current page of the category selected in allCateAdapter; currentPosition must
        // index into allCateList.
        sourceDramaViewModel.getMediasInCate(allCateList[allCateAdapter.currentPosition].code, page)
    }
}
