/*
 * Runs a two-pane channel picker: group names in rvList and the channels of the shown group in
 * rvChannel, both copied from LiveConfigUtil in initData. Tapping a group reloads the channel
 * pane. Tapping a channel records it as playing and reports the group and channel indices to the
 * callback. currentCateIndex is the group on screen, while playingCateIndex and
 * playingChannelIndex mark the playing item, so a channel row is marked only when both groups
 * match. notifyDataChanged lets the host push a new playing position in from outside.
 */
package org.evvovo.v5.fragment.source

import android.graphics.Color
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import org.brisarex.main.helper.QuickAdapter
import org.brisarex.main.mvvm.BaseVBFragment
import org.evvovo.fungolive.R
import org.evvovo.fungolive.databinding.FragmentSourcePlayerBottomChannelBinding
import org.evvovo.v5.entity.LiveChannelGroupEntity
import org.evvovo.v5.entity.LiveChannelItemEntity
import org.evvovo.v5.utils.RecyclerViewScrollUtil
import org.evvovo.v5.utils.SourceChannelUtil
import org.evvovo.v5.utils.source.cast.SourcePlayerCastUtil
import org.evvovo.v5.utils.source.tvbox.LiveConfigUtil
import org.melvetor.danmaku.helper.ImageLoader

class SourcePlayerCastAllChannelsFragment : BaseVBFragment<FragmentSourcePlayerBottomChannelBinding>() {

    /**
     * Set through setCallBack; while null, channel taps still move the highlight but report
     * nothing.
     */
    private var callback: SourcePlayerCastUtil.CallBack? = null
    /**
     * Group whose channels are on screen; its row in rvList is drawn orange.
     */
    private var currentCateIndex = 0
    /**
     * Group and channel of the playing item; these stay put while the user browses other groups.
     */
    private var playingCateIndex = 0
    private var playingChannelIndex = 0
    private var liveChannelGroupList: MutableList<LiveChannelGroupEntity> = arrayListOf()
    /**
     * Group names, index-aligned with liveChannelGroupList, so a row position in rvList is also a
     * group index.
     */
    private val list = arrayListOf<String>()
    /**
     * Backing list handed to channelAdapter; it is cleared and refilled rather than replaced.
     */
    private val channels = arrayListOf<LiveChannelItemEntity>()

    override fun initView() {
        binding.rvList.layoutManager = LinearLayoutManager(activity)
        binding.rvList.adapter = listAdapter

        binding.rvChannel.layoutManager = LinearLayoutManager(activity)
        binding.rvChannel.adapter = channelAdapter
    }

    override fun initData() {
        // Shown and playing group both start from the same argument, so the opened group shows its
        // playing channel marked.
        currentCateIndex = arguments?.getInt("categoryIndex", 0) ?: 0
        playingCateIndex = arguments?.getInt("categoryIndex", 0) ?: 0
        playingChannelIndex = arguments?.getInt("channelIndex", 0) ?: 0

        val list: List<LiveChannelGroupEntity> = LiveConfigUtil.getInstance().liveChannelGroupList
        liveChannelGroupList.clear()
        liveChannelGroupList.addAll(list)
        // Names are built only while none are loaded, so a repeated initData does not add
        // duplicates; an empty group list leaves both panes empty.
        if (this.list.isEmpty() && liveChannelGroupList.isNotEmpty()) {
            this.list.clear()
            liveChannelGroupList.forEach {
                this.list.add(it.groupName)
            }
            listAdapter.setNewData(this.list)
            if (this.list.isNotEmpty()) {
                // The group index comes straight from arguments and is not range-checked here.
                getChannelByIndex(currentCateIndex)
            }
        }
    }

    override fun initViewModel() {
    }

    private val recyclerViewScrollUtil by lazy {
        RecyclerViewScrollUtil()
    }

    private fun getChannelByIndex(index: Int) {
        // Throws if index is past the end of the group list; a group with null or empty channels
        // leaves the channel list empty.
        val targetChannels = liveChannelGroupList[index].liveChannels
        if (targetChannels != null && targetChannels.isNotEmpty()) {
            channels.clear()
            channels.addAll(targetChannels)
            channelAdapter.setNewData(channels)
            // The scroll is posted so it runs after the new data has been handed to rvChannel. If
            // the playing item is group 2, channel 5, opening group 2 scrolls to row 5, and
            // opening any other group scrolls to row 0.
            binding.rvChannel.post {
                var scrollIndex = 0
                if (playingCateIndex == index) {
                    scrollIndex = playingChannelIndex
                }
                recyclerViewScrollUtil.scrollVerticalRecyclerViewItem(binding.rvChannel, scrollIndex)
            }
        } else {
            channels.clear()
            channelAdapter.setNewData(channels)
        }
    }

    fun setCallBack(callback: SourcePlayerCastUtil.CallBack) {
        this.callback = callback
    }

    /**
     * The arguments are rewritten only if they exist, so a later initData restores this position.
     * For example, with group 1 shown, (3, 4) reloads group 3 and scrolls to row 4, while (1, 7)
     * skips the reload and only redraws the marks.
     */
    fun notifyDataChanged(categoryIndex: Int, channelIndex: Int) {
        // This must be computed before currentCateIndex is overwritten below.
        val categoryChanged = categoryIndex != currentCateIndex
        arguments?.putInt("categoryIndex", categoryIndex)
        arguments?.putInt("channelIndex", channelIndex)

        currentCateIndex = categoryIndex
        playingCateIndex = categoryIndex
        playingChannelIndex = channelIndex

        // An out-of-range group still has its indices stored, but the channel pane keeps its old
        // rows.
        if (categoryChanged && categoryIndex in liveChannelGroupList.indices) {
            getChannelByIndex(categoryIndex)
        }
        channelAdapter.notifyDataSetChanged()
    }

    private val listAdapter: QuickAdapter<String> =
        object : QuickAdapter<String>(R.layout.recycler_touping_play_channel_tag) {
            override fun convert(helper: BaseViewHolder, item: String) {
                helper.setText(R.id.tv_name, item.trim())
                    .setTextColor(
                        R.id.tv_name,
                        if (helper.bindingAdapterPosition == currentCateIndex) Color.parseColor(
                            "#FE8400"
                        ) else Color.parseColor("#bdbdbd")
                    ).itemView.setOnClickListener {
                        // NO_POSITION (-1) keeps the current category.
                        if (helper.bindingAdapterPosition >= 0) {
                            currentCateIndex = helper.bindingAdapterPosition
                        }
                        // Redraws every row so the previously orange group returns to grey.
                        notifyDataSetChanged()
                        getChannelByIndex(currentCateIndex)
                    }
            }
        }

    private val channelAdapter: QuickAdapter<LiveChannelItemEntity> =
        object : QuickAdapter<LiveChannelItemEntity>(R.layout.recycler_touping_play_channel_list) {
            override fun convert(helper: BaseViewHolder, item: LiveChannelItemEntity) {
                val imgChannel: AppCompatImageView = helper.getView(R.id.imgChannel)
                imgChannel.let {
                    // The logo is looked up by channel name and drawn with a corner radius of 6.
                    ImageLoader.getInstance().loadImageForRoundCornerWithChannelIcon(
                        this@SourcePlayerCastAllChannelsFragment,
                        SourceChannelUtil.getInstance().getChannelLogo(item.channelName),
                        it, 6F
                    )
                }

                helper.setText(R.id.tv_name, item.channelName)
                    .setGone(R.id.tv_message, false)
                    .setGone(
                        R.id.svBg,
                        this@SourcePlayerCastAllChannelsFragment.playingCateIndex == currentCateIndex && playingChannelIndex == helper.bindingAdapterPosition
                    ).itemView.setOnClickListener {
                        // A channel position only means something within the shown group, so the
                        // playing group moves to currentCateIndex.
                        playingCateIndex = currentCateIndex
                        playingChannelIndex = helper.bindingAdapterPosition
                        callback?.channelClick(playingCateIndex, playingChannelIndex)
                        notifyDataSetChanged()
                    }
            }
        }
}
