/*
 * Shows a vertically paged feed of drama videos, one player fragment per entry, with
 * pull-to-refresh and load-more at the bottom. Both gestures call the view model's getRecMedias
 * and differ only in the isRefresh flag they set first. The LiveData observer reads that flag to
 * either replace or extend the shared videos list, toggles the empty text, rebuilds the pager
 * adapter and closes both loading indicators. The observer uses the lateinit views, so initView
 * must assign them before the first emission arrives.
 */
package org.evvovo.v5.fragment.source.drama

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import org.brisarex.main.mvvm.BaseKtVBFragment
import org.evvovo.fungolive.databinding.FragmentSourceDramaRecommendBinding
import org.evvovo.v5.entity.SourceDramaDataBean
import org.evvovo.v5.viewmodel.SourceDramaViewModel

class SourceDramaRecommendFragment:BaseKtVBFragment<FragmentSourceDramaRecommendBinding>() {
    private lateinit var sourceDramaViewModel: SourceDramaViewModel
    private lateinit var adapter: FragmentStateAdapter
    /**
     * Backing list shared by the adapter, the observer and playNext; the adapter reads it by
     * index, so it always reflects its current contents.
     */
    private val videos = mutableListOf<SourceDramaDataBean>()

    private lateinit var srlContent: SmartRefreshLayout
    private lateinit var vpContent: ViewPager2
    private lateinit var tvEmpty: AppCompatTextView

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSourceDramaRecommendBinding {
        return FragmentSourceDramaRecommendBinding.inflate(inflater)
    }

    override fun initViewModel() {
        sourceDramaViewModel = getVmp().get(SourceDramaViewModel::class.java)
        sourceDramaViewModel.sourceDramaRecMediasData.observe(this, Observer {
            // Captured before the list is cleared: a refresh returns to page 0, while a load-more
            // keeps the page, e.g. showing index 4 of 10, ten more arrive, the pager stays on 4 of
            // 20.
            val keepItem = if (isRefresh) 0 else vpContent.currentItem
            if (isRefresh) {
                isRefresh = false
                videos.clear()
            }
            // An empty batch hides the pager and shows the empty text; on a load-more the earlier
            // entries still remain in videos.
            if (it.isNotEmpty()) {
                tvEmpty.visibility = View.GONE
                vpContent.visibility = View.VISIBLE
                videos.addAll(it)
            } else {
                tvEmpty.visibility = View.VISIBLE
                vpContent.visibility = View.GONE
            }
            // A new adapter is built on every emission, so the pager rebuilds its pages; a
            // load-more then returns to the item that was showing.
            adapter = object : FragmentStateAdapter(this) {
                override fun createFragment(position: Int): Fragment {
                    return SourceDramaPlayerFragment.newInstance(videos[position])
                }
                override fun getItemCount(): Int {
                    return videos.size
                }
            }
            vpContent.adapter = adapter
            // Without animation, so the rebuilt pager appears directly on the kept page instead of
            // scrolling there from 0.
            vpContent.setCurrentItem(keepItem, false)
            // Both indicators are finished on every emission, since the observer does not track
            // which gesture started the request.
            srlContent.finishRefresh()
            srlContent.finishLoadMore()
        })
    }

    override fun initView() {
        srlContent = binding.srlContent
        srlContent.setEnableLoadMore(true)
        srlContent.setEnableAutoLoadMore(true)
        srlContent.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                isRefresh = true
                sourceDramaViewModel.getRecMedias()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                isRefresh = false
                sourceDramaViewModel.getRecMedias()
            }
        })

        vpContent = binding.vpContent
        vpContent.orientation = ViewPager2.ORIENTATION_VERTICAL
        tvEmpty = binding.tvEmpty
    }

    override fun initData() {
        // autoRefresh starts the refresh animation and fires onRefresh, which makes the first
        // request with isRefresh set.
        srlContent.autoRefresh()
    }

    /**
     * Advances with animation only when a next page exists, e.g. with 5 videos on index 4 nothing
     * happens.
     */
    fun playNext(){
        if (vpContent.currentItem < videos.size - 1) {
            vpContent.setCurrentItem(vpContent.currentItem+1, true)
        }
    }

    /**
     * Set by the refresh listener, then reset by the observer once the list has been cleared.
     */
    private var isRefresh = false
}
