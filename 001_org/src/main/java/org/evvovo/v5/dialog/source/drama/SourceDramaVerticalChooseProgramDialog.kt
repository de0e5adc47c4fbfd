/*
 * Shows an episode picker that slides up from the bottom, with a header of the drama's title and
 * episode counts above a five-column grid holding one cell per episode item. The caller fills its
 * state through the setters, then calls showPopupWindow. Only then does initData read that state,
 * build a fresh adapter and bind it to the grid. Tapping a cell reports its position to the
 * listener and closes the popup, and the cell whose position equals the stored index is
 * highlighted.
 */
package org.evvovo.v5.dialog.source.drama

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import org.evvovo.fungolive.R
import org.evvovo.v4.utils.GridSpacingItemDecoration
import org.evvovo.v5.entity.SourceDramaDataBean
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 * 选集弹窗
 */
class SourceDramaVerticalChooseProgramDialog(context: Context) : BasePopupWindow(context) {
    /**
     * These views are looked up in initView, which runs from onViewCreated during construction, so
     * they are set before any call to showPopupWindow.
     */
    private lateinit var tvDramaName: AppCompatTextView
    private lateinit var tvUpdateCount: AppCompatTextView
    private lateinit var rvContent: RecyclerView
    private var dramaData: SourceDramaDataBean? = null
    /**
     * setDramaItemList refills this list in place rather than replacing it, and this same list is
     * handed to each new adapter.
     */
    private val dramaItemList = mutableListOf<SourceDramaDataBean.CurrentItemBean>()
    private var programListAdapter: ProgramListAdapter? = null
    /**
     * Adapter position to highlight; it is not range-checked, so a value outside the list
     * highlights no cell.
     */
    private var currentProgramIndex: Int = 0
    private var programClickListener: ProgramClickListener? = null

    fun onCreateContentView(): View {
        return createPopupById(R.layout.dialog_source_drama_player_vertical_choose_program)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setBackground(null)
        setPopupGravity(GravityMode.RELATIVE_TO_ANCHOR, Gravity.TOP)
        initView(contentView)
    }

    private fun initView(contentView: View) {
        tvDramaName = contentView.findViewById(R.id.tvDramaName)
        tvUpdateCount = contentView.findViewById(R.id.tvUpdateCount)
        rvContent = contentView.findViewById(R.id.rvContent)
        // Five columns; the spacing decoration below is given the same count, so change both
        // together.
        rvContent.layoutManager = GridLayoutManager(rvContent.context, 5)
        rvContent.addItemDecoration(
            GridSpacingItemDecoration(
                5, ConvertUtils.dp2px(10f), false
            )
        )
    }

    /**
     * The setters change nothing on screen by themselves, because the header and grid are only
     * filled in initData here; values set after showing appear on the next show.
     */
    override fun showPopupWindow(anchorView: View?) {
        super.showPopupWindow(anchorView)
        setDialogStyle()
        initData()
    }

    private fun setDialogStyle() {
        setShowAnimation(AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow())
        setDismissAnimation(AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss())
    }

    fun setDramaData(mDramaData: SourceDramaDataBean?) {
        this.dramaData = mDramaData
    }

    fun setCurrentProgramIndex(index: Int) {
        this.currentProgramIndex = index
    }

    fun setDramaItemList(items: MutableList<SourceDramaDataBean.CurrentItemBean>) {
        this.dramaItemList.clear()
        this.dramaItemList.addAll(items)
    }

    fun setProgramClickListener(listener: ProgramClickListener) {
        this.programClickListener = listener
    }

    private fun initData() {
        dramaData?.let {
            tvDramaName.text = it.title
            // For example, updatedTotalCount 12 and totalCount 40 give "更新至12集 | 全40集"; when
            // dramaData is null the header keeps its previous text.
            tvUpdateCount.text = "更新至${it.updatedTotalCount}集 | 全${it.totalCount}集"
        }
        programListAdapter = ProgramListAdapter(dramaItemList)
        programListAdapter?.setOnItemClickListener { _, _, position ->
            programClickListener?.programClick(position)
            dismiss()
        }
        programListAdapter!!.currentPosition = currentProgramIndex
        rvContent.adapter = programListAdapter
    }

    private class ProgramListAdapter(data: MutableList<SourceDramaDataBean.CurrentItemBean>) :
        BaseQuickAdapter<SourceDramaDataBean.CurrentItemBean, BaseViewHolder>(
            R.layout.item_source_drama_player_dialog_choose_program, data
        ) {
        var currentPosition = 0
        /**
         * The cell shows itemIndex, not its position, and the buy tag appears only for items that
         * need buying: "已购买" once bought, buyTag otherwise.
         */
        override fun convert(holder: BaseViewHolder, item: SourceDramaDataBean.CurrentItemBean?) {
            val tuTvYuan = holder.getView<ShapeTextView>(R.id.tvContent)
            tuTvYuan.text = item?.itemIndex?.toString()
            val tvNeedPay = holder.getView<ShapeTextView>(R.id.tvNeedPay)
            if (item != null && item.isNeedBuy) {
                tvNeedPay.visibility = View.VISIBLE
                if (item.isHasBuy) {
                    tvNeedPay.text = "已购买"
                } else {
                    tvNeedPay.text = item.buyTag
                }
            } else {
                tvNeedPay.visibility = View.GONE
            }
            val drawable = tuTvYuan.shapeDrawableBuilder
            // With currentPosition 3, only the fourth cell gets the highlight text and fill
            // colours; every other cell gets the plain pair.
            if (currentPosition == holder.bindingAdapterPosition) {
                tuTvYuan.setTextColor(Color.parseColor("#FF5609"))
                drawable.setSolidColor(Color.parseColor("#4df97000"))
            } else {
                tuTvYuan.setTextColor(Color.parseColor("#f1f1f1"))
                drawable.setSolidColor(Color.parseColor("#26f5f5f5"))
            }
            drawable.intoBackground()
        }
    }

    interface ProgramClickListener {
        fun programClick(index: Int)
    }

    // BasePopup 3 takes its content view through setContentView (it no longer calls
    // onCreateContentView itself); this runs last, after every field above is set.
    init {
        setContentView(onCreateContentView())
    }
}
