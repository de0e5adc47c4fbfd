/*
 * Lists the quality options from the "data" argument, highest first, with the checked one
 * highlighted, and reports a tapped row's position through the callback. The reward-video button
 * scans the same sorted list for the first quality allowed by the cached player config's
 * highQualityAd and reports its index. It reports -1 when none matches and nothing at all when no
 * config is cached. refreshQualityList swaps in a new list and pushes it to the adapter once the
 * adapter exists.
 */
package org.evvovo.v5.fragment.source

import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.shape.layout.ShapeConstraintLayout
import org.brisarex.main.helper.QuickAdapter
import org.brisarex.main.mvvm.BaseVBFragment
import org.evvovo.fungolive.R
import org.evvovo.fungolive.databinding.FragmentToupingQualityBinding
import org.evvovo.v5.entity.PlayerConfigsEntity
import org.evvovo.v5.entity.QualityEntity
import org.evvovo.v5.utils.DividerLinearDecoration
import org.evvovo.v5.utils.source.cast.SourcePlayerCastUtil
import org.melvetor.danmaku.helper.CommonCache

class SourcePlayerCastQualityFragment : BaseVBFragment<FragmentToupingQualityBinding>() {

    private var callback: SourcePlayerCastUtil.CallBack? = null

    fun setCallBack(callback: SourcePlayerCastUtil.CallBack) {
        this.callback = callback
    }

    override fun initViewModel() {
    }

    override fun initView() {
        binding.tvWatchRewardVideo.setOnClickListener {
            val configEntity: PlayerConfigsEntity? = CommonCache.getPlayerConfigs()
            if (configEntity != null) {
                val highBtnConfig = configEntity.highQualityAd
                val configQualities = highBtnConfig.quality.toList()
                var canWatchAdVideoQualityIndex = -1

                // For example, with the sorted list [1080, 720, 480] and allowed qualities [720,
                // 480], the index found is 1.
                for (i in qualityList.indices) {
                    if (configQualities.contains(qualityList[i].quality)) {
                        canWatchAdVideoQualityIndex = i
                        break
                    }
                }
                // -1 is passed through unchanged when no listed quality is allowed; the callback
                // decides what that means.
                callback?.onToupingQualityClick(canWatchAdVideoQualityIndex)
            }
        }
    }

    override fun initData() {
        qualityList.clear()
        val list: List<QualityEntity>? = arguments?.getParcelableArrayList<QualityEntity>("data")
        if (list != null) {
            qualityList.addAll(list)
        }
        // Highest quality first
        qualityList.sortWith { o1: QualityEntity?, o2: QualityEntity? ->
            if (o1 != null && o2 != null) o2.quality.compareTo(o1.quality) else 0
        }

        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.rv.addItemDecoration(
            DividerLinearDecoration(ConvertUtils.dp2px(10F), false)
        )
        // The adapter is built here rather than in initView, so refreshQualityList must check
        // whether it exists yet.
        adapter =
            object : QuickAdapter<QualityEntity>(R.layout.item_touping_change_source) {
                override fun convert(helper: BaseViewHolder, item: QualityEntity) {
                    helper.setGone(R.id.tvTips, false)

                    val sclParent =
                        helper.getView<ShapeConstraintLayout>(R.id.sclParent)
                    sclParent.isSelected = item.isChecked

                    helper.setText(
                        R.id.tvQuality,
                        item.qualityDesc + "  " + item.quality + "P"
                    )
                        .setTextColor(
                            R.id.tvQuality,
                            Color.parseColor(if (item.isChecked) "#FE8400" else "#BABABA")
                        )
                        .setGone(R.id.imgReward, false)
                        .setGone(R.id.imgHd, false).itemView.setOnClickListener {
                            // The position refers to the sorted order, not the order of the "data"
                            // argument.
                            callback?.onToupingQualityClick(helper.bindingAdapterPosition)
                        }
                }
            }
        adapter.setNewData(qualityList)
        binding.rv.adapter = adapter
    }

    private lateinit var adapter: QuickAdapter<QualityEntity>
    private var qualityList: MutableList<QualityEntity> = mutableListOf<QualityEntity>()

    fun refreshQualityList(qualityList: MutableList<QualityEntity>) {
        // The caller's list becomes the backing list and is shown in the order given, unsorted. If
        // this runs before initData, only the field changes, and initData then clears this same
        // list and refills it from the arguments.
        this.qualityList = qualityList
        if (::adapter.isInitialized) {
            adapter.setNewData(this.qualityList)
        }
    }
}
