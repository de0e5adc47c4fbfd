/*
 * Shows a playback-speed list that slides in from the right, with a height of the screen minus the
 * status and navigation bars. The caller maps the current speed with setCurrentSpeed and registers
 * a SpeedClickListener before calling showPopupWindow. That call rebuilds five speed labels,
 * highlights the current one and binds them to a vertical list. Tapping a row moves the highlight
 * and reports the row index; the popup stays open.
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

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import org.evvovo.fungolive.R
import org.melvetor.danmaku.helper.Utils

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class SourceDramaHorizontalSpeedDialog(context: Context) : BasePopupWindow(context) {

    private lateinit var rvContent: RecyclerView
    private lateinit var llParent: LinearLayoutCompat

    private lateinit var speedListAdapter: SpeedListAdapter

    /**
     * Index into speedList as built in initData, where 0 is the fastest and 4 the slowest; it
     * stays 1 unless setCurrentSpeed matches a listed speed.
     */
    private var currentSpeedIndex = 1 // 当前播放速度在列表中的下标
    private val speedList: MutableList<String> = ArrayList()

    fun onCreateContentView(): View {
        return createPopupById(R.layout.dialog_source_drama_player_horizontal_speed)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setBackground(null)
        setPopupGravity(Gravity.END)

        initView(contentView)
    }

    private fun initView(contentView: View) {
        rvContent = contentView.findViewById(R.id.rvContent)
        llParent = contentView.findViewById(R.id.llParent)
    }

    override fun showPopupWindow() {
        super.showPopupWindow()

        setDialogStyle()
        initData()
    }

    /**
     * Screen height less the status bar and navigation bar heights, e.g. 2400 − 100 − 120 = 2180
     * px.
     */
    override fun getHeight(): Int {
        return (ScreenUtils.getScreenHeight()
                - Utils.getStatusBarHeight(context)
                - BarUtils.getNavBarHeight())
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

    private var speedClickListener: SpeedClickListener? = null

    private fun initData() {
        // Cleared first so repeated shows don't append a second set of labels; this order must
        // match the indices used in setCurrentSpeed.
        speedList.clear()
        speedList.add("3倍");
        speedList.add("2倍")
        speedList.add("1.5倍")
        speedList.add("正常")
        speedList.add("0.75倍")
        speedListAdapter = SpeedListAdapter(speedList)
        // Reports the row index, not a speed value, so the receiver has to map it back using the
        // label order above.
        speedListAdapter.setOnItemClickListener { adapter, view, position ->
            speedListAdapter.currentPosition = position
            // Rebinds every row, so the old highlight is cleared and the new one is drawn.
            speedListAdapter.notifyDataSetChanged()
            speedClickListener?.speedClick(position)
        }

        // Each show starts from currentSpeedIndex, which only setCurrentSpeed changes; a click
        // does not update it.
        speedListAdapter.currentPosition = currentSpeedIndex
        val layoutManager = LinearLayoutManager(rvContent.context)
        rvContent.layoutManager = layoutManager
        rvContent.adapter = speedListAdapter
    }

    /**
     * Uses exact Float comparison: 1.5F maps to index 2, while a value not in the list, such as
     * 1.25F, leaves the previous index.
     */
    fun setCurrentSpeed(speed: Float) {
        if (speed == 3F) {
            currentSpeedIndex = 0
        } else if (speed == 2F) {
            currentSpeedIndex = 1
        } else if (speed == 1.5F) {
            currentSpeedIndex = 2
        } else if (speed == 1F) {
            currentSpeedIndex = 3
        } else if (speed == 0.75F) {
            currentSpeedIndex = 4
        }
    }

    fun setSpeedClickListener(speedClickListener: SpeedClickListener) {
        this.speedClickListener = speedClickListener
    }

    private class SpeedListAdapter(currentItems: MutableList<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(
            R.layout.item_source_drama_player_horizontal_speed, currentItems
        ) {

        var currentPosition = 0

        override fun convert(holder: BaseViewHolder, item: String?) {
            val tvContent = holder.getView<AppCompatTextView>(R.id.tvContent)
            tvContent.text = item
            // The highlight is matched by row position, so after a change currentPosition needs a
            // full rebind to show.
            if (currentPosition == holder.bindingAdapterPosition) {
                tvContent.setTextColor(Color.parseColor("#FA6401"))
            } else {
                tvContent.setTextColor(Color.parseColor("#F1F1F1"))
            }
        }
    }

    interface SpeedClickListener {
        fun speedClick(type: Int)
    }

    // BasePopup 3 takes its content view through setContentView (it no longer calls
    // onCreateContentView itself); this runs last, after every field above is set.
    init {
        setContentView(onCreateContentView())
    }
}
