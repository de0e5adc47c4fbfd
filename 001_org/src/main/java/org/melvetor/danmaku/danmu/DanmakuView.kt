/*
 * Wraps the danmaku engine view in a FrameLayout and stacks two inflated overlays above it: an
 * action panel for a tapped comment and a report form. A tap on a comment stores it as a tag on
 * tvContent. The add-one, report and submit handlers read that tag back and pass it to
 * DanmaOperationCallBack. The host must call setOnDanmaOperationCallBack to make comments
 * tappable, and should forward onPause, onResume and onDestroy so the engine controller follows
 * the screen lifecycle.
 */
package org.melvetor.danmaku.danmu

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bytedance.danmaku.render.engine.control.DanmakuConfig
import com.bytedance.danmaku.render.engine.control.DanmakuController
import com.bytedance.danmaku.render.engine.data.DanmakuData
import com.bytedance.danmaku.render.engine.render.draw.text.TextData
import com.bytedance.danmaku.render.engine.touch.IItemClickListener
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.view.ShapeTextView

import org.evvovo.fungolive.R
import org.evvovo.v5.view.FocusedTextView
import org.evvovo.v5.view.radiogrouplib.NestedRadioGroup
import org.evvovo.v5.view.radiogrouplib.NestedRadioLayout

/**
 * 弹幕View
 */
class DanmakuView : FrameLayout {
    /**
     * Every constructor calls init, so these lateinit fields are assigned before any public method
     * can run; the controller is taken from the engine view in initDanmaku.
     */
    private lateinit var danmakuView: com.bytedance.danmaku.render.engine.DanmakuView
    private lateinit var mController: DanmakuController

    private lateinit var llDanmaOperation: LinearLayoutCompat
    private lateinit var tvContent: FocusedTextView
    private lateinit var tvAddOne: AppCompatTextView
    private lateinit var tvReport: AppCompatTextView

    private lateinit var llDanmaReport: LinearLayoutCompat
    private lateinit var sllDanmaReportBg: ShapeLinearLayout
    private lateinit var imgClose: AppCompatImageView
    private lateinit var nrgReport: NestedRadioGroup
    private lateinit var nrlReport1: NestedRadioLayout
    private lateinit var nrlReport2: NestedRadioLayout
    private lateinit var nrlReport3: NestedRadioLayout
    private lateinit var nrlReport4: NestedRadioLayout
    private lateinit var nrlReport5: NestedRadioLayout
    private lateinit var nrlReport6: NestedRadioLayout
    private lateinit var nrlReport7: NestedRadioLayout
    private lateinit var nrlReport8: NestedRadioLayout
    private lateinit var nrlReport9: NestedRadioLayout
    private lateinit var tvCommit: ShapeTextView

    /**
     * Null until setOnDanmaOperationCallBack is called; every handler uses a safe call on it, so
     * before then the buttons only hide their panels.
     */
    private var danmaOperationCallBack: DanmaOperationCallBack? = null

    /**
     * Set by onPause and cleared by onResume, so start() is issued again only after a pause;
     * initDanmaku has already started the engine once.
     */
    private var paused = false
    /**
     * Holds the last setVisibility(Boolean) argument; it reflects the engine view only, not the
     * overlays.
     */
    private var visible = true

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs
    ) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        init(context)
    }

    private fun init(context: Context) {
        danmakuView = com.bytedance.danmaku.render.engine.DanmakuView(context)
        addView(danmakuView)

        // Inflated without a parent and added later with addView; the order of those calls puts
        // the engine at the bottom, this panel above it and the report form on top.
        val itemView = LayoutInflater.from(context).inflate(R.layout.layout_danma_operation, null)
        llDanmaOperation = itemView.findViewById(R.id.llDanmaOperation)

        val itemReportView =
            LayoutInflater.from(context).inflate(R.layout.layout_danma_report, null)
        llDanmaReport = itemReportView.findViewById(R.id.llDanmaReport)
        sllDanmaReportBg = itemReportView.findViewById(R.id.sllDanmaReportBg)
        imgClose = itemReportView.findViewById(R.id.imgClose)
        nrgReport = itemReportView.findViewById(R.id.nrgReport)
        nrlReport1 = itemReportView.findViewById(R.id.nrlReport1)
        nrlReport2 = itemReportView.findViewById(R.id.nrlReport2)
        nrlReport3 = itemReportView.findViewById(R.id.nrlReport3)
        nrlReport4 = itemReportView.findViewById(R.id.nrlReport4)
        nrlReport5 = itemReportView.findViewById(R.id.nrlReport5)
        nrlReport6 = itemReportView.findViewById(R.id.nrlReport6)
        nrlReport7 = itemReportView.findViewById(R.id.nrlReport7)
        nrlReport8 = itemReportView.findViewById(R.id.nrlReport8)
        nrlReport9 = itemReportView.findViewById(R.id.nrlReport9)
        tvCommit = itemReportView.findViewById(R.id.tvCommit)

        tvContent = itemView.findViewById(R.id.tvContent)
        tvAddOne = itemView.findViewById(R.id.tvAddOne)
        // Passes the tagged item on, then hides the action panel; the safe cast gives null if the
        // tag is not AdvancedDanmakuData.
        tvAddOne.setOnClickListener {
            val tag = tvContent.getTag(R.id.tag_data)
            danmaOperationCallBack?.onAddOne(tag as? AdvancedDanmakuData)
            llDanmaOperation.visibility = View.GONE
        }
        tvReport = itemView.findViewById(R.id.tvReport)
        tvReport.setOnClickListener {
            val tag = tvContent.getTag(R.id.tag_data)
            // In landscape the report form opens inside this view and tvContent gets the comment
            // text again; in portrait the host is asked to show its own dialog instead.
            if (ScreenUtils.isLandscape()) {
                llDanmaReport.visibility = View.VISIBLE
                tvContent.text = (tag as? AdvancedDanmakuData)?.textData?.text
            } else {
                danmaOperationCallBack?.onShowDialog(tag as? AdvancedDanmakuData)
            }
            llDanmaOperation.visibility = View.GONE
        }
        llDanmaOperation.setOnClickListener {
            llDanmaOperation.visibility = View.GONE
        }

        imgClose.setOnClickListener {
            llDanmaReport.visibility = View.GONE
        }
        // Any selection enables submit, and nothing here disables it again.
        nrgReport.setOnCheckedChangeListener { nestedRadioGroup, i ->
            tvCommit.isEnabled = true
        }
        // The empty listener makes the form card consume taps, so they do not fall through to
        // llDanmaReport, whose listener closes the form.
        sllDanmaReportBg.setOnClickListener {  }
        llDanmaReport.setOnClickListener {
            llDanmaReport.visibility = View.GONE
        }
        tvCommit.setOnClickListener {
            val tag = tvContent.getTag(R.id.tag_data)
            // Maps the checked option id to a fixed reason label; nrlReport9 and the no-selection
            // case both fall to the else label.
            val content = when (nrgReport.checkedRadioLayoutId) {
                R.id.nrlReport1 -> "剧透"
                R.id.nrlReport2 -> "恶意辱骂"
                R.id.nrlReport3 -> "敏感词汇"
                R.id.nrlReport4 -> "造谣传谣"
                R.id.nrlReport5 -> "血腥暴力"
                R.id.nrlReport6 -> "时政反动"
                R.id.nrlReport7 -> "涩情低俗"
                R.id.nrlReport8 -> "恶意刷屏"
                else -> "其他"
            }
            danmaOperationCallBack?.onReport(tag as? AdvancedDanmakuData, content)
            llDanmaReport.visibility = View.GONE
        }

        addView(itemView)
        addView(itemReportView)

        initDanmaku()
    }

    private fun initDanmaku() {
        //弹幕显示配置
        mController = danmakuView.controller
        //注册弹幕工厂
        mController.registerDrawItemFactory(AdvancedDanmakuFactory())

        // Danmaku Config:
        val config: DanmakuConfig = mController.config
        //修改滚动类型弹幕配置：
        //行数、行高、行间距、边距设定
        val scrollConfig: DanmakuConfig.ScrollLayerConfig = config.scroll
        // Row settings are applied before start(), so the first layout of scrolling comments uses
        // them.
        scrollConfig.lineCount = 6
        scrollConfig.lineHeight = 60f
        scrollConfig.marginTop = 18f
        scrollConfig.lineMargin = 36f

        //开始播放弹幕
        mController.start()
    }

    fun onResume(){
        if (paused) {
            mController.start()
            paused = false
        }
    }

    fun onPause(){
        mController.pause()
        paused = true
    }

    /**
     * Stops the controller; onResume will not restart it unless onPause ran first and set paused.
     */
    fun onDestroy(){
        mController.stop()
    }

    /**
     * 向弹幕引擎添加一条假数据
     * @param content 弹幕内容
     * @param feature 弹幕属性
     */
    fun sendDanmaku(content: String, feature: Feature) {
        val item = AdvancedDanmakuData()
        val textData = TextData()
        textData.text = content

        // A color string that Color.parseColor cannot parse throws IllegalArgumentException here.
        textData.textColor = Color.parseColor(feature.color)
        // The size is given in sp and converted to pixels; for example, 16 at a scaled density of
        // 3 gives 48.
        textData.textSize = ConvertUtils.sp2px(feature.size.toFloat()).toFloat()
        item.danmaUserId = feature.danmaUserId
        item.textData = textData
        // ower is copied into isMine. A blank danmaUserId makes the item ignore taps, because the
        // click listener skips blank ids.
        item.isMine = feature.ower
        item.bgStyle = feature.bgStyle
        item.danmaUserId = feature.danmaUserId
        item.layerType = 1001
        //向弹幕引擎中添加一条弹幕数据
        mController.addFakeData(item)
    }

    /**
     * Hides only the engine view and leaves the overlays as they are. This is an overload taking
     * Boolean, separate from View.setVisibility(Int).
     */
    fun setVisibility(visible: Boolean) {
        this.visible = visible
        danmakuView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun isVisible(): Boolean {
        return visible
    }

    fun setOnDanmaOperationCallBack(danmaOperationCallBack: DanmaOperationCallBack) {
        this.danmaOperationCallBack = danmaOperationCallBack
        // The click listener is registered only here, so comments cannot be tapped until a
        // callback is set; calling this again replaces both the callback and the listener.
        mController.setItemClickListener(object : IItemClickListener {
            override fun onDanmakuClick(
                danmakuData: DanmakuData,
                itemRect: RectF,
                clickPoint: PointF
            ) {
                // Skips items that are not AdvancedDanmakuData or that have a blank danmaUserId,
                // since the safe cast then gives null and isNullOrBlank returns true.
                if (!(danmakuData as? AdvancedDanmakuData)?.danmaUserId.isNullOrBlank()) {
                    llDanmaOperation.visibility = View.VISIBLE
                    val text = (danmakuData as? AdvancedDanmakuData)?.textData?.text
                    text?.let {
                        // Stores the tapped item under the tag_data key, which the add-one, report
                        // and submit handlers read back.
                        tvContent.setTag(R.id.tag_data, danmakuData)
                        tvContent.text = it
                    }
                }
            }
        })
    }
}
