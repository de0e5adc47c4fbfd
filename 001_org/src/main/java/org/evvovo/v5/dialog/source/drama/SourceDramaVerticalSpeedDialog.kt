/*
 * Shows a list of five fixed playback speeds, from "3倍" down to "0.75倍", that slides up from the
 * bottom and highlights the row at the stored index. setCurrentSpeed turns a float speed into that
 * index before the popup is shown, and showPopupWindow rebuilds the list and adapter each time.
 * Taps move the highlight and report the row index to the listener while the popup stays open.
 */
package org.evvovo.v5.dialog.source.drama

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import org.evvovo.fungolive.R
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 * 倍速弹窗
 */
class SourceDramaVerticalSpeedDialog(context: Context) : BasePopupWindow(context) {
    private lateinit var llParent: LinearLayoutCompat
    private lateinit var rvContent: RecyclerView
    private var speedListAdapter: SpeedListAdapter? = null
    /**
     * Index into speedList; stays at 1, the "2倍" row, until setCurrentSpeed matches one of the
     * listed speeds.
     */
    private var currentSpeedIndex: Int = 1
    private var speedList = mutableListOf<String>()
    private var speedClickListener: SpeedClickListener? = null

    fun onCreateContentView(): View {
        return createPopupById(R.layout.dialog_source_drama_player_vertical_speed)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setBackground(null)
        setPopupGravity(GravityMode.RELATIVE_TO_ANCHOR, Gravity.TOP)
        initView(contentView)
    }

    private fun initView(contentView: View) {
        rvContent = contentView.findViewById(R.id.rvContent)
        llParent = contentView.findViewById(R.id.llParent)
    }

    override fun showPopupWindow(anchorView: View?) {
        super.showPopupWindow(anchorView)
        setDialogStyle()
        initData()
    }

    private fun setDialogStyle() {
        setShowAnimation(AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow())
        setDismissAnimation(AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss())
    }

    private fun initData() {
        // Cleared first so that showing the popup again does not append a second copy of the five
        // rows.
        speedList.clear()
        // Row order must match both the mapping in setCurrentSpeed and the index the listener
        // receives: 0 is 3x, 1 is 2x, 2 is 1.5x, 3 is normal and 4 is 0.75x.
        speedList.add("3倍")
        speedList.add("2倍")
        speedList.add("1.5倍")
        speedList.add("正常")
        speedList.add("0.75倍")
        speedListAdapter = SpeedListAdapter(speedList)
        speedListAdapter?.setOnItemClickListener { _, _, position ->
            speedListAdapter?.currentPosition = position
            speedListAdapter?.notifyDataSetChanged()
            // The listener gets the row index, not the speed itself, so the caller maps it back
            // using the order above.
            speedClickListener?.speedClick(position)
        }
        speedListAdapter!!.currentPosition = currentSpeedIndex
        val layoutManager = LinearLayoutManager(rvContent.context)
        rvContent.layoutManager = layoutManager
        rvContent.adapter = speedListAdapter
    }

    fun setCurrentSpeed(currentSpeed: Float) {
        // Floats are compared exactly: 1.5f yields 2, while an unlisted speed such as 1.25f keeps
        // the previous index.
        currentSpeedIndex = when (currentSpeed) {
            3f -> 0
            2f -> 1
            1.5f -> 2
            1f -> 3
            0.75f -> 4
            else -> currentSpeedIndex
        }
    }

    fun setSpeedClickListener(listener: SpeedClickListener) {
        this.speedClickListener = listener
    }

    private class SpeedListAdapter(data: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_source_drama_player_vertical_speed, data) {
        var currentPosition = 0
        override fun convert(holder: BaseViewHolder, item: String?) {
            val tvTvYuan = holder.getView<AppCompatTextView>(R.id.tvContent)
            tvTvYuan.text = item
            // Only the row whose binding position equals currentPosition gets the highlight
            // colour; every other row gets the plain one.
            if (currentPosition == holder.bindingAdapterPosition) {
                tvTvYuan.setTextColor(Color.parseColor("#FA6401"))
            } else {
                tvTvYuan.setTextColor(Color.parseColor("#F1F1F1"))
            }
        }
    }

    interface SpeedClickListener {
        fun speedClick(position: Int)
    }

    // BasePopup 3 takes its content view through setContentView (it no longer calls
    // onCreateContentView itself); this runs last, after every field above is set.
    init {
        setContentView(onCreateContentView())
    }
}
