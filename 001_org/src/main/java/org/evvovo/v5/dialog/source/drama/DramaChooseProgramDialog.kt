/*
 * Shows a bottom-anchored episode picker for a drama: a three-column grid of episodes, plus the
 * drama's title, update progress, paid-episode count and favourite state. Callers push data in
 * through updateDramaInfo and updateItemList, which redraw at once only while the popup is
 * showing; otherwise showPopupWindow binds whatever was last stored. Views are looked up once in
 * onViewCreated, and the adapter reads isVertical from the dialog on every bind, so cell shape
 * follows the current drama. User actions never change data here; they go to the
 * ChooseProgramClickListener, which must call the update methods for results to appear.
 */
package org.evvovo.v5.dialog.source.drama

import android.graphics.drawable.Drawable
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.view.ShapeTextView
import org.evvovo.fungolive.R
import org.evvovo.v4.utils.GridSpacingItemDecoration
import org.evvovo.v5.entity.SourceDramaDataBean
import org.evvovo.v5.utils.loadWithoutPlaceHolder
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 * 选集
 */
class DramaChooseProgramDialog(context: Context) :
    BasePopupWindow(context) {
    private lateinit var tvDramaName: AppCompatTextView
    private lateinit var tvNeedPayDramaCount: ShapeTextView
    private lateinit var tvUpdateCount: AppCompatTextView
    private lateinit var rvContent: RecyclerView
    private lateinit var sllCollect: ShapeLinearLayout
    private lateinit var tvBuyAll: ShapeTextView

    //是否收藏
    private lateinit var imgCollect: AppCompatImageView
    private lateinit var tvCollect: AppCompatTextView
    /**
     * A single list instance shared with the adapter; updates change it in place instead of
     * replacing it.
     */
    private lateinit var sourceDramaItemListData: MutableList<SourceDramaDataBean.CurrentItemBean>
    private lateinit var programListAdapter: ProgramListAdapter
    /**
     * Null until updateDramaInfo runs; every reader uses safe calls, and isVertical treats null as
     * landscape.
     */
    private var dramaData: SourceDramaDataBean? = null

    fun onCreateContentView(): View {
        return createPopupById(R.layout.dialog_drama_choose_program_vertical)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // Passing null drops the popup's default background so only the layout's own drawing
        // shows.
        setBackground(null as Drawable?)

        popupGravity = Gravity.BOTTOM
        initView(contentView)
    }

    private fun initView(contentView: View) {
        val imgClose: AppCompatImageView = contentView.findViewById(R.id.imgClose)
        imgClose.setOnClickListener { dismiss() }

        tvDramaName = contentView.findViewById(R.id.tvDramaName)


        tvNeedPayDramaCount = contentView.findViewById(R.id.tvNeedPayDramaCount)

        tvUpdateCount = contentView.findViewById(R.id.tvUpdateCount)
        rvContent = contentView.findViewById(R.id.rvContent)
        sllCollect = contentView.findViewById(R.id.sllCollect)
        imgCollect = contentView.findViewById(R.id.imgCollect)
        tvCollect = contentView.findViewById(R.id.tvCollect)
        tvBuyAll = contentView.findViewById(R.id.tvBuyAll)

        sourceDramaItemListData = mutableListOf()
        programListAdapter = ProgramListAdapter(this, sourceDramaItemListData)
        programListAdapter.setOnItemClickListener { _, _, position: Int ->
            val sourceDramaDataBean = sourceDramaItemListData[position]
            // The three clauses reduce to needBuy, not bought and not try-lookable, which goes to
            // buySingle. Everything else goes to itemClick. For example, isNeedBuy=true,
            // isHasBuy=false, isCanTryLook=true still goes to itemClick, as do free or already
            // bought episodes.
            if (sourceDramaDataBean.isNeedBuy
                && (!sourceDramaDataBean.isNeedBuy || !sourceDramaDataBean.isHasBuy)
                && (!sourceDramaDataBean.isNeedBuy || sourceDramaDataBean.isHasBuy || !sourceDramaDataBean.isCanTryLook)
            ) {
                chooseProgramClickListener?.buySingle(position)
            } else {
                chooseProgramClickListener?.itemClick(position)
            }
        }
        // The same column count is passed to both the layout manager and the spacing decoration,
        // with 10dp gaps.
        val itemCount = 3
        rvContent.setLayoutManager(GridLayoutManager(rvContent.getContext(), itemCount))
        val itemSpace = ConvertUtils.dp2px(10f)
        rvContent.addItemDecoration(GridSpacingItemDecoration(itemCount, itemSpace, false))
        rvContent.setAdapter(programListAdapter)
        sllCollect.setOnClickListener { collectOrUnCollect() }
        tvBuyAll.setOnClickListener { chooseProgramClickListener?.buyAll() }
    }


    /**
     * Data is rebound on every show, so updates stored while the popup was hidden appear here.
     */
    override fun showPopupWindow() {
        super.showPopupWindow()
        setDialogStyle()
        initData()
    }

    private fun setDialogStyle() {
        setShowAnimation(AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow())
        setDismissAnimation(
            AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss()
        )
    }

    private fun initData() {
        setDramaInfo()
        setItemList()
    }

    /**
     * Copies the given items into the adapter's own list; while the popup is hidden it only stores
     * them, and the next show displays them.
     */
    fun updateItemList(sourceDramaItemListData: List<SourceDramaDataBean.CurrentItemBean>) {
        this.sourceDramaItemListData.clear()
        this.sourceDramaItemListData.addAll(sourceDramaItemListData)
        if (isShowing) {
            setItemList()
        }
    }

    private fun setItemList() {
        programListAdapter.setNewData(sourceDramaItemListData)
    }

    fun updateDramaInfo(dramaData: SourceDramaDataBean) {
        this.dramaData = dramaData
        if (isShowing) {
            setDramaInfo()
        }
    }

    /**
     * Read by the adapter on each bind: true gives 9:16 cells, while false or no drama data gives
     * 16:9.
     */
    val isVertical: Boolean
        get() = if (dramaData != null) {
            dramaData!!.isVertical()
        } else false


    private fun setDramaInfo() {
        tvDramaName.setText(dramaData?.title)

        // For example, 12 updated episodes out of 40 builds "更新至12/40集".
        val tipText = StringBuilder()
            .append("更新至").append(dramaData?.getUpdatedTotalCount()).append('/')
            .append(dramaData?.getTotalCount()).append('集')
            .toString()
        tvUpdateCount.setText(tipText)
        // Comparing with true keeps a null drama on the not-collected branch.
        if (dramaData?.isAlreadyCollect() == true) {
            imgCollect.setImageResource(R.mipmap.icon_drama_program_collect_selected)
            tvCollect.setText("已收藏")
        } else {
            imgCollect.setImageResource(R.mipmap.icon_drama_program_collect_unselect)
            tvCollect.setText("收藏")
        }
        tvNeedPayDramaCount.setText(
            "含付费" + dramaData?.needBuyCount + '集'
        )
    }

    /**
     * Only picks the callback from the current state and closes; the icon changes only after the
     * listener calls updateDramaInfo.
     */
    private fun collectOrUnCollect() {
        if (dramaData?.isAlreadyCollect() == true) {
            chooseProgramClickListener?.cancelCollect()
        } else {
            chooseProgramClickListener?.collect()
        }
        dismiss()
    }


    private class ProgramListAdapter(
        private val dialog: DramaChooseProgramDialog,
        currentItems: MutableList<SourceDramaDataBean.CurrentItemBean>
    ) :
        BaseQuickAdapter<SourceDramaDataBean.CurrentItemBean, BaseViewHolder>(
            R.layout.item_source_drama_choose_program,
            currentItems
        ) {
        /**
         * item is nullable; a null item hides the paid tag and passes null for cover and title.
         */
        override fun convert(helper: BaseViewHolder, item: SourceDramaDataBean.CurrentItemBean?) {
            val cvContent: CardView = helper.getView(R.id.cvContent)
            val params = cvContent.layoutParams as ConstraintLayout.LayoutParams
            // The ratio is reset on every bind because cells are recycled and a new drama can
            // switch orientation.
            params.dimensionRatio = if (dialog.isVertical) "9:16" else "16:9"
            cvContent.layoutParams = params
            val imgContent: AppCompatImageView = helper.getView(R.id.imgContent)
            imgContent.loadWithoutPlaceHolder(item?.coverUrl)


            val tvNeedPay: ShapeTextView = helper.getView(R.id.tvNeedPay)
            // The tag appears only for paid episodes: it shows "已购买" once bought, otherwise the
            // item's own buyTag text.
            if (item!=null && item.isNeedBuy()) {
                tvNeedPay.visibility = View.VISIBLE
                if (item.isHasBuy()) {
                    tvNeedPay.text = "已购买"
                } else {
                    tvNeedPay.text = item.buyTag
                }
            } else {
                tvNeedPay.visibility = View.GONE
            }
            val tvContent: TextView = helper.getView(R.id.tvContent)
            tvContent.text = item?.title
        }
    }

    /**
     * Callbacks for actions the dialog does not handle itself; position indexes the list last
     * given to updateItemList.
     */
    interface ChooseProgramClickListener {
        fun itemClick(position: Int)
        fun buySingle(position: Int)
        fun buyAll()
        fun collect()
        fun cancelCollect()
    }

    /**
     * Until this is set, every click action is skipped through the safe calls.
     */
    private var chooseProgramClickListener: ChooseProgramClickListener? = null

    fun setChooseProgramClickListener(chooseProgramClickListener: ChooseProgramClickListener) {
        this.chooseProgramClickListener = chooseProgramClickListener
    }

    // BasePopup 3 takes its content view through setContentView (it no longer calls
    // onCreateContentView itself); this runs last, after every field above is set.
    init {
        setContentView(onCreateContentView())
    }
}
