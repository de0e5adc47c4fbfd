/*
 * Shows a two-column channel picker: group names on the left, and on the right the channels of the
 * group being browsed. Data is copied from the LiveConfigUtil singleton in initData, and the
 * starting indices come from the "categoryIndex" and "channelIndex" arguments. The group being
 * browsed (currentCateIndex) is tracked separately from the group and channel being played. A
 * channel row is highlighted only when the browsed group is the playing group and the row index
 * matches. Tapping a channel updates the playing indices and reports them through the listener,
 * while the host can push a new selection through updateSelectedChannel.
 */
package org.evvovo.v5.fragment.source

import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus

import org.brisarex.main.helper.QuickAdapter
import org.brisarex.main.mvvm.BaseVBFragment
import org.evvovo.common.core.AppCore
import org.evvovo.fungolive.R
import org.evvovo.fungolive.databinding.FragmentSourcePlayerBottomChannelBinding
import org.evvovo.v4.activity.vm.EvvovoPlayerViewModel
import org.evvovo.v5.activity.source.SourcePlayerActivity
import org.evvovo.v5.entity.LiveChannelGroupEntity
import org.evvovo.v5.entity.LiveChannelItemEntity
import org.evvovo.v5.event.RefreshChannelLimit
import org.evvovo.v5.utils.ExclusiveManager
import org.evvovo.v5.utils.RecyclerViewScrollUtil
import org.evvovo.v5.utils.source.tvbox.LiveConfigUtil
import org.evvovo.v5.view.ChannelTagView

class SourcePlayerBottomChannelFragment : BaseVBFragment<FragmentSourcePlayerBottomChannelBinding>() {

    private var channelClickListener: SourcePlayerBottomChannelClickListener? = null

    interface SourcePlayerBottomChannelClickListener {
        fun channelClick(
            groupPosition: Int,
            channelPosition: Int
        )
    }

    /**
     * This is a local copy of the config groups, and its indices line up with list.
     */
    private val liveChannelGroupList: MutableList<LiveChannelGroupEntity> = mutableListOf()

    private val list = ArrayList<String>()
    private val channels = ArrayList<LiveChannelItemEntity>()
    /**
     * This is the group shown in the right-hand list. It can differ from playingCateIndex while
     * the user browses other groups.
     */
    private var currentCateIndex = 0

    private var playingCateIndex = 0

    private var playingChannelIndex = 0

    private val recyclerViewScrollUtil by lazy {
        RecyclerViewScrollUtil()
    }

    private var playerViewModel: EvvovoPlayerViewModel? = null

    override fun initViewModel() {
        // The as cast throws if the host activity is not a SourcePlayerActivity.
        playerViewModel =
            (requireActivity() as SourcePlayerActivity).playerViewModel

        // Whenever a RefreshChannelLimit event arrives, every channel row is rebound. The observer
        // is bound to this fragment's lifecycle.
        LiveEventBus.get(RefreshChannelLimit::class.java).observe(this) {
            channelAdapter.notifyDataSetChanged()
        }
    }

    override fun initView() {
        binding.rvList.layoutManager =
            LinearLayoutManager(activity)
        binding.rvList.adapter = listAdapter

        binding.rvChannel.layoutManager = LinearLayoutManager(activity)
        binding.rvChannel.adapter = channelAdapter
    }

    override fun initData() {
        currentCateIndex = arguments?.getInt("categoryIndex", 0) ?: 0
        // Browsing and playing both start in the same group, so the starting channel is
        // highlighted on first display.
        playingCateIndex = arguments?.getInt("categoryIndex", 0) ?: 0
        playingChannelIndex = arguments?.getInt("channelIndex", 0) ?: 0

        liveChannelGroupList.clear()
        liveChannelGroupList.addAll(LiveConfigUtil.getInstance().liveChannelGroupList)
        // Names are only built while list is empty. A later initData call therefore refreshes
        // liveChannelGroupList but keeps the existing names and channels.
        if (list.isEmpty() && liveChannelGroupList.isNotEmpty()) {
            list.clear()
            for (item in liveChannelGroupList) {
                list.add(item.groupName)
            }
            listAdapter.setNewData(list)
            if (list.isNotEmpty()) {
                getChannelByIndex(currentCateIndex)
            }
        }
    }

    private val listAdapter: QuickAdapter<String> =
        object : QuickAdapter<String>(R.layout.recycler_play_channel_tag) {
            override fun convert(helper: BaseViewHolder, item: String) {
                helper.setText(R.id.tv_name, item)
                    .setTextColor(
                        R.id.tv_name,
                        if (helper.absoluteAdapterPosition == this@SourcePlayerBottomChannelFragment.currentCateIndex)
                            Color.parseColor("#FE8400")
                        else
                            Color.parseColor("#1A1919")
                    )
                    .itemView.setOnClickListener {
                        // Switching groups changes only what is browsed; the playing indices stay
                        // as they are.
                        currentCateIndex = helper.absoluteAdapterPosition
                        notifyDataSetChanged()
                        getChannelByIndex(currentCateIndex)
                    }
            }
        }

    private val channelAdapter: QuickAdapter<LiveChannelItemEntity> =
        object : QuickAdapter<LiveChannelItemEntity>(R.layout.recycler_play_channel_list_port) {
            override fun convert(helper: BaseViewHolder, item: LiveChannelItemEntity) {
                val animationDrawable =
                    helper.getView<AppCompatImageView>(R.id.imgPlaying).drawable as AnimationDrawable

                // For example, with group 2 and channel 5 playing, row 5 is highlighted while
                // group 2 is browsed, but not while group 1 is browsed.
                val isPlaying =
                    playingCateIndex == currentCateIndex && playingChannelIndex == helper.bindingAdapterPosition

                if (isPlaying) {
                    // Recycled rows may hold a running animation, so every row that is not playing
                    // explicitly stops it.
                    animationDrawable.start()
                } else {
                    animationDrawable.stop()
                }
                helper.getView<ChannelTagView>(R.id.tagView).setChannelTag(
                    ExclusiveManager.getChannelTagByTvName(item.channelName)
                )
                // The background, the playing label and the playing icon all follow isPlaying, and
                // tv_message gets the same fixed setting on every row.
                helper.setText(R.id.tv_name, item.channelName)
                    .setGone(R.id.tv_message, false)
                    .setGone(R.id.svBg, isPlaying)
                    .setGone(R.id.tvPlaying, isPlaying)
                    .setGone(R.id.imgPlaying, isPlaying)
                    .setTextColor(
                        R.id.tv_name,
                        ContextCompat.getColor(
                            AppCore.getApplicationContext(),
                            if (isPlaying) org.brisarex.yuntu.R.color.color_fe8400 else R.color.color_1a1919
                        )
                    ).setTextColor(
                        R.id.tv_message,
                        ContextCompat.getColor(
                            AppCore.getApplicationContext(),
                            if (isPlaying) org.brisarex.yuntu.R.color.color_fe8400 else org.brisarex.main.R.color.color_888888
                        )
                    ).itemView.setOnClickListener {
                        // The group being browsed becomes the playing group, and the tapped row
                        // becomes the playing channel.
                        playingCateIndex = currentCateIndex
                        playingChannelIndex = helper.bindingAdapterPosition
                        channelClickListener?.channelClick(
                            playingCateIndex,
                            playingChannelIndex
                        )
                        // A full rebind clears the highlight on the row that was playing before.
                        notifyDataSetChanged()
                    }
            }
        }

    private fun getChannelByIndex(groupIndex: Int) {
        // groupIndex must be a valid index into liveChannelGroupList.
        val liveChannels = liveChannelGroupList[groupIndex].liveChannels
        // A group with no channels leaves the channel list empty.
        if (liveChannels.isNullOrEmpty()) {
            channels.clear()
            channelAdapter.setNewData(channels)
            return;
        }

        channels.clear()
        channels.addAll(liveChannels)
        channelAdapter.setNewData(channels)

        // Posting delays the scroll until the list has taken the new data.
        binding.rvChannel.post {
            var curPos = 0
            // For the playing group, the list scrolls to the playing row; any other group scrolls
            // to the top.
            if (playingCateIndex == groupIndex) {
                curPos = playingChannelIndex
            }
            recyclerViewScrollUtil.scrollVerticalRecyclerViewItem(binding.rvChannel, curPos)
        }
    }

    /**
     * Called from outside to mirror a channel change. currentCateIndex is left unchanged, so the
     * new channel only appears highlighted if its group is the one being browsed.
     */
    fun updateSelectedChannel(groupPosition: Int, channelPosition: Int) {
        this.playingCateIndex = groupPosition
        this.playingChannelIndex = channelPosition
        listAdapter.notifyDataSetChanged()
        channelAdapter.notifyDataSetChanged()
    }

    fun setChannelClickListener(channelClickListener: SourcePlayerBottomChannelClickListener) {
        this.channelClickListener = channelClickListener
    }
}
