/*
 * Shows one category's live channels in a two-column grid, filtered by the host HomeActivity's
 * search keyword, and opens SourcePlayerActivity when a channel is tapped. initData chooses the
 * channel group from the "categoryIndex" argument, sets each channel's cover and calls filterData.
 * filterData rebuilds the shared filtered list and hands it to the adapter. Both filterData and
 * the header setup use the adapter that initView creates, so initView must run before initData.
 * Each SourceChannelSearchEvent runs filterData again with the current keyword. On category 0, if
 * CommonCache allows it, a closable enjoy card banner is added as a grid header.
 */
package org.evvovo.v5.fragment.source

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.ConvertUtils
import com.jeremyliao.liveeventbus.LiveEventBus

import org.brisarex.main.mvvm.BaseVBFragment
import org.evvovo.fungolive.R
import org.evvovo.fungolive.databinding.FragmentSourceChannelBinding
import org.evvovo.user.UserSp
import org.evvovo.v4.manager.JumpManager
import org.evvovo.v4.utils.GridSpacingItemDecoration
import org.evvovo.v5.activity.RechargeEnjoyCardActivity
import org.evvovo.v5.activity.source.HomeActivity
import org.evvovo.v5.activity.source.SourcePlayerActivity
import org.evvovo.v5.adapter.source.SourceChannelAdapter
import org.evvovo.v5.entity.LiveChannelGroupEntity
import org.evvovo.v5.entity.LiveChannelItemEntity
import org.evvovo.v5.event.SourceChannelSearchEvent
import org.evvovo.v5.utils.loadImageLive
import org.evvovo.v5.utils.SourceChannelUtil
import org.evvovo.v5.utils.source.tvbox.LiveConfigUtil
import org.melvetor.danmaku.helper.CommonCache

class SourceChannelFragment : BaseVBFragment<FragmentSourceChannelBinding>() {
    /**
     * The adapter receives this same list instance every time. filterData clears and refills it,
     * so it always holds the latest filter result.
     */
    private val liveChannelItemEntities: MutableList<LiveChannelItemEntity> = ArrayList<LiveChannelItemEntity>()
    private lateinit var sourceChannelAdapter: SourceChannelAdapter
    /**
     * This is lateinit and is only assigned in initData. filterData reads it first, so a search
     * event handled before initData would throw.
     */
    private lateinit var liveChannelGroupEntity: LiveChannelGroupEntity
    override fun initViewModel() {
        // The fragment is the lifecycle owner, so events are delivered according to its lifecycle.
        // Each event re-filters the list using whatever keyword HomeActivity holds at that moment.
        LiveEventBus.get(SourceChannelSearchEvent::class.java).observe(this) {
            filterData()
        }
    }

    override fun initData() {
        // If the arguments or the key are missing, category 0 is used. The index must lie within
        // liveChannelGroupList, or the lookup on the next line throws.
        val categoryIndex = arguments?.getInt("categoryIndex",0)?:0
        liveChannelGroupEntity = LiveConfigUtil.getInstance().liveChannelGroupList[categoryIndex]
        // When the group has no channel list, covers are not set and filterData is not called from
        // here.
        if (liveChannelGroupEntity.liveChannels != null) {
            for (entity in liveChannelGroupEntity.liveChannels) {
                // Each channel's cover is looked up from its channel name through
                // SourceChannelUtil. This overwrites any cover the entity already had.
                entity.cover = SourceChannelUtil.getInstance().getChannelLogo(entity.channelName)
            }
            filterData()
        }

        // The header is added only when CommonCache allows enjoy card activation and the fragment
        // shows the first category.
        if (CommonCache.isCanActiveEnjoyCard() && categoryIndex == 0) {
            val headerView = LayoutInflater.from(activity)
                .inflate(R.layout.layout_source_channel_enjoy_card_header, null)
            sourceChannelAdapter.addHeaderView(headerView)
            val imgTop = headerView.findViewById<AppCompatImageView>(R.id.imgTop)
            val enjoyCardConf = CommonCache.getEnjoyCardConf()
            val bannerAdConf = enjoyCardConf?.adConf?.bannerAdConf
            val layoutParams = imgTop.layoutParams as ConstraintLayout.LayoutParams
            // The aspect ratio comes from the banner config. If any config level is null, the
            // ratio is set to null.
            layoutParams.dimensionRatio = bannerAdConf?.aspectRatio
            imgTop.layoutParams = layoutParams
            imgTop.loadImageLive(this, bannerAdConf?.imgUrl)
            // A logged-in user goes to the recharge screen. Anyone else is sent to login through
            // JumpManager with the code 5.
            imgTop.setOnClickListener {
                if (UserSp.getInstance().isLogin()) {
                    startActivity(Intent(activity, RechargeEnjoyCardActivity::class.java))
                } else {
                    JumpManager.getInstance().jumpLogin(activity, 5)
                }
            }
            val imgClose = headerView.findViewById<AppCompatImageView>(R.id.imgClose)
            imgClose.setOnClickListener {
                sourceChannelAdapter.removeHeaderView(headerView)
                sourceChannelAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun initView() {
        sourceChannelAdapter = SourceChannelAdapter(this).apply {
            // The player receives the category argument (null when absent) and the clicked
            // position, passed as channelIndex.
            setOnItemClickListener { _, _, i ->
                startActivity(Intent(context, SourcePlayerActivity::class.java).apply {
                    putExtra("categoryIndex", arguments?.getInt("categoryIndex", 0))
                    putExtra("channelIndex", i)
                })
            }
        }

        binding.rvContent.apply {
            // Two columns, matching the span count given to GridSpacingItemDecoration together
            // with 10dp spacing.
            layoutManager = GridLayoutManager(context,2)
            addItemDecoration(
                GridSpacingItemDecoration(
                    2,
                    ConvertUtils.dp2px(10f),
                    false
                )
            )
            adapter = sourceChannelAdapter
        }
    }

    /**
     * 根据HomeActivity的搜索关键字过滤数据并更新UI显示
     */
    private fun filterData() {
        // With a null channel list, the filtered list keeps its earlier contents. The visibility
        // lines below still run.
        if (liveChannelGroupEntity.liveChannels != null) {
            liveChannelItemEntities.clear()
            // This cast throws if the fragment is hosted by any activity other than HomeActivity.
            var keyword = (requireActivity() as HomeActivity).keyword
            // An empty or whitespace-only keyword shows every channel in the group.
            if (keyword.isBlank()) {
                liveChannelItemEntities.addAll(liveChannelGroupEntity.liveChannels)
            } else {
                for (entity in liveChannelGroupEntity.liveChannels) {
                    // Matching is a case-insensitive substring test. For example, the keyword "cc"
                    // matches the channel name "CCTV-1".
                    if (entity.channelName.contains(keyword, true)) {
                        liveChannelItemEntities.add(entity)
                    }
                }
            }
            sourceChannelAdapter.setNewData(liveChannelItemEntities)
        }
        // The list is empty only when nothing matched or nothing was ever loaded. In that case the
        // "no data" view replaces the grid, and the next line hides the grid.
        binding.tvNoData.visibility = if (liveChannelItemEntities.isEmpty()) View.VISIBLE else View.GONE
        binding.rvContent.visibility = if (liveChannelItemEntities.isEmpty()) View.GONE else View.VISIBLE
    }

}
