/*
 * Shows an episode picker that slides in from the right. The caller sets the drama info, the
 * playing episode index and the episode list, then calls showPopupWindow. That call binds the
 * title, the update count and a four-column grid of episodes. Views are looked up once, when the
 * content view is created, while the data is rebound and a new adapter is built on every show.
 * Tapping an episode reports its grid position to ProgramClickListener and then dismisses the
 * popup.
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
import com.hjq.shape.builder.ShapeDrawableBuilder
import com.hjq.shape.view.ShapeTextView

import org.evvovo.fungolive.R
import org.evvovo.v4.utils.GridSpacingItemDecoration
import org.evvovo.v5.entity.SourceDramaDataBean

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 * 选集
 */
class SourceDramaHorizontalChooseProgramDialog(context: Context) : BasePopupWindow(context) {

    /**
     * Set in initView from onViewCreated; initData reads it, so the content view must exist before
     * showPopupWindow runs.
     */
    private lateinit var rvContent: RecyclerView

    private lateinit var programListAdapter: ProgramListAdapter

    private lateinit var tvDramaName: AppCompatTextView
    private lateinit var tvUpdateCount: AppCompatTextView

    /**
     * Read only in initData, so setDramaData must be called before showPopupWindow to affect that
     * show; null leaves the title and update texts untouched.
     */
    private var dramaData: SourceDramaDataBean? = null  // 剧集信息
    private var currentProgramIndex: Int = 0    // 当前播放剧集
    /**
     * The adapter is built on this same list instance, so the grid shows whatever setDramaItemList
     * last copied in.
     */
    private val dramaItemList: MutableList<SourceDramaDataBean.CurrentItemBean> = ArrayList()

    fun onCreateContentView(): View {
        return createPopupById(R.layout.dialog_source_drama_player_horizontal_choose_program)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setBackground(null)
        setPopupGravity(Gravity.END)

        initView(contentView)
    }

    private fun initView(contentView: View) {
        tvDramaName = contentView.findViewById(R.id.tvDramaName)
        tvUpdateCount = contentView.findViewById(R.id.tvUpdateCount)

        rvContent = contentView.findViewById(R.id.rvContent)
        // Four columns, matching the span count given to the spacing decoration below, so change
        // both together; the spacing is 10dp converted to pixels.
        rvContent.layoutManager = GridLayoutManager(rvContent.context, 4)
        rvContent.addItemDecoration(
            GridSpacingItemDecoration(
                4,
                ConvertUtils.dp2px(10F),
                false
            )
        )
    }

    override fun showPopupWindow() {
        super.showPopupWindow()

        setDialogStyle()
        // Runs on every show and replaces the adapter, so setter values given between shows are
        // picked up.
        initData()
    }

    private fun setDialogStyle() {
        setShowAnimation(
            AnimationHelper
                .asAnimation()
                .withTranslation(TranslationConfig.FROM_RIGHT)
                .toShow()
        )
        setDismissAnimation(
            AnimationHelper
                .asAnimation()
                .withTranslation(TranslationConfig.TO_RIGHT)
                .toDismiss()
        )
    }

    fun setDramaData(dramaData: SourceDramaDataBean?) {
        this.dramaData = dramaData
    }

    fun setCurrentProgramIndex(currentProgramIndex: Int) {
        this.currentProgramIndex = currentProgramIndex
    }

    /**
     * Copies the entries rather than keeping the caller's list, so later changes to that list
     * don't reach the grid; an empty list gives an empty grid.
     */
    fun setDramaItemList(dramaItemList: List<SourceDramaDataBean.CurrentItemBean>) {
        this.dramaItemList.clear()
        this.dramaItemList.addAll(dramaItemList)
    }

    private var programClickListener: ProgramClickListener? = null

    private fun initData() {
        dramaData?.let {
            tvDramaName.text = it.title
            // For example, updatedTotalCount 12 and totalCount 40 give "更新至12集 | 全40集".
            tvUpdateCount.text = "更新至" + it.updatedTotalCount + "集 | 全" + it.totalCount + "集"
        }
        programListAdapter = ProgramListAdapter(dramaItemList)
        // position is the index in dramaItemList, not the item's itemIndex. The listener field is
        // read at click time, so a listener set after showing is still called.
        programListAdapter.setOnItemClickListener { adapter, view, position ->
            if (programClickListener != null) {
                programClickListener!!.programClick(position)
            }
            dismiss()
        }
        // Highlights the row at this index; an index outside the list highlights no row.
        programListAdapter.currentPosition = currentProgramIndex
        rvContent.adapter = programListAdapter
    }

    fun setProgramClickListener(programClickListener: ProgramClickListener) {
        this.programClickListener = programClickListener
    }

    private class ProgramListAdapter(currentItems: MutableList<SourceDramaDataBean.CurrentItemBean>) :
        BaseQuickAdapter<SourceDramaDataBean.CurrentItemBean, BaseViewHolder>(
            R.layout.item_source_drama_player_dialog_choose_program, currentItems
        ) {

        var currentPosition = 0

        override fun convert(holder: BaseViewHolder, item: SourceDramaDataBean.CurrentItemBean?) {
            val tvContent = holder.getView<ShapeTextView>(R.id.tvContent)
            tvContent.text = item?.itemIndex?.toString()

            val tvNeedPay = holder.getView<ShapeTextView>(R.id.tvNeedPay)
            // The pay label shows only when the item needs buying, reading "已购买" once bought and
            // buyTag otherwise; a null item hides it.
            item?.let {
                if (item.isNeedBuy) {
                    tvNeedPay.visibility = View.VISIBLE
                    if (it.isHasBuy) {
                        tvNeedPay.text = "已购买"
                    } else {
                        tvNeedPay.text = it.buyTag
                    }
                } else {
                    tvNeedPay.visibility = View.GONE
                }
            } ?: kotlin.run {
                tvNeedPay.visibility = View.GONE
            }

            val shapeDrawableBuilder: ShapeDrawableBuilder = tvContent.shapeDrawableBuilder
            // The highlight is matched by row position rather than by item, so it follows the
            // index set in currentPosition.
            if (currentPosition == holder.bindingAdapterPosition) {
                tvContent.setTextColor(Color.parseColor("#FF5609"))
                shapeDrawableBuilder.setSolidColor(Color.parseColor("#4DF97000"))
            } else {
                tvContent.setTextColor(Color.parseColor("#F1F1F1"))
                shapeDrawableBuilder.setSolidColor(Color.parseColor("#26F5F5F5"))
            }
            // Applies the changed solid color; without it a recycled row would keep the background
            // of its previous binding.
            shapeDrawableBuilder.intoBackground()
        }
    }

    interface ProgramClickListener {
        fun programClick(position: Int)
    }

    // BasePopup 3 takes its content view through setContentView (it no longer calls
    // onCreateContentView itself); this runs last, after every field above is set.
    init {
        setContentView(onCreateContentView())
    }
}
