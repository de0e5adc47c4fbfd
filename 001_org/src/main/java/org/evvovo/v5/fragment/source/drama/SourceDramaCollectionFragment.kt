/*
 * Shows collected short dramas in a vertical pager with pull-to-refresh and an empty-state label.
 * A refresh calls getCollectMedia on the view model; a refresh starts on load, when the user
 * pulls, or on a DramaRefreshEvent. Each collect-media emission then replaces the list, shows
 * either the label or the pager, installs a new adapter and ends the refresh. initView must bind
 * the views before the observer fires, and initViewModel must set the view model before the first
 * refresh.
 */
package org.evvovo.v5.fragment.source.drama

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.brisarex.main.mvvm.BaseKtVBFragment
import org.evvovo.fungolive.databinding.FragmentSourceDramaCollectionBinding
import org.evvovo.v5.entity.SourceDramaDataBean
import org.evvovo.v5.event.DramaRefreshEvent
import org.evvovo.v5.viewmodel.SourceDramaViewModel

/**
 * 短剧收藏片段
 */
class SourceDramaCollectionFragment : BaseKtVBFragment<FragmentSourceDramaCollectionBinding>() {
    private lateinit var tvEmpty: AppCompatTextView
    private lateinit var srlContent: SmartRefreshLayout
    private lateinit var vpContent: ViewPager2
    private lateinit var adapter: FragmentStateAdapter
    private lateinit var sourceDramaViewModel: SourceDramaViewModel
    /**
     * Backing list for the pager adapter, which reads its size and items on demand, so it must
     * match the latest emitted list.
     */
    private val videos = mutableListOf<SourceDramaDataBean>()

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentSourceDramaCollectionBinding {
        return FragmentSourceDramaCollectionBinding.inflate(inflater)
    }

    override fun initViewModel() {
        sourceDramaViewModel = vmp.get(SourceDramaViewModel::class.java)
        sourceDramaViewModel.sourceDramaCollectMediaData.observe(this) { list ->
            videos.clear()
            if (list.isNotEmpty()) {
                tvEmpty.visibility = View.GONE
                vpContent.visibility = View.VISIBLE
                videos.addAll(list)
            } else {
                tvEmpty.visibility = View.VISIBLE
                vpContent.visibility = View.GONE
            }
            // A new adapter on every emission makes the pager rebuild one player fragment per item
            // from the new list.
            adapter = object : FragmentStateAdapter(this@SourceDramaCollectionFragment) {
                override fun getItemCount(): Int {
                    return videos.size
                }

                override fun createFragment(position: Int): Fragment =
                    SourceDramaPlayerFragment.newInstance(videos[position])
            }
            vpContent.adapter = adapter
            srlContent.finishRefresh()
        }
        LiveEventBus.get(DramaRefreshEvent::class.java).observe(this) {
            srlContent.autoRefresh()
        }
    }

    override fun initView() {
        srlContent = binding.srlContent
        srlContent.setEnableLoadMore(false)
        srlContent.setOnRefreshListener {
            sourceDramaViewModel.getCollectMedia()
        }

        vpContent = binding.vpContent
        vpContent.orientation = ViewPager2.ORIENTATION_VERTICAL

        tvEmpty = binding.tvEmpty
    }

    override fun initData() {
        srlContent.autoRefresh()
    }

    /**
     * 播放下一个短剧
     */
    fun playNext() {
        // Does nothing on the last page or on an empty list, where size - 1 is -1. With 3 videos,
        // page 1 moves to page 2 and page 2 stays.
        if (vpContent.currentItem < videos.size - 1) {
            vpContent.setCurrentItem(vpContent.currentItem + 1, true)
        }
    }
}
