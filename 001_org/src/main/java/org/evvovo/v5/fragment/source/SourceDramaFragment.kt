/*
 * Shows three drama pages (collection, recommend, category) in a ViewPager2 that is linked to a
 * DslTabLayout, and opens on the recommend page. The tab link is installed in initView, and the
 * pages and adapter are attached in initData.
 */
package org.evvovo.v5.fragment.source

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.angcyo.tablayout.DslTabLayout
import com.angcyo.tablayout.delegate2.ViewPager2Delegate

import org.brisarex.main.mvvm.BaseVBFragment
import org.evvovo.fungolive.databinding.FragmentSourceDramaBinding
import org.evvovo.v5.fragment.source.drama.SourceDramaCategoryFragment
import org.evvovo.v5.fragment.source.drama.SourceDramaCollectionFragment
import org.evvovo.v5.fragment.source.drama.SourceDramaRecommendFragment

class SourceDramaFragment : BaseVBFragment<FragmentSourceDramaBinding>() {

    private lateinit var tabLayout: DslTabLayout
    private lateinit var vpContent: ViewPager2
    private val fragments = ArrayList<Fragment>()

    override fun initViewModel() {

    }

    override fun initView() {
        tabLayout = binding.tabLayout
        vpContent = binding.vpContent
        // Keeps the tab selection and the pager page in sync in both directions.
        ViewPager2Delegate.install(vpContent, tabLayout, true)
    }

    override fun initData() {
        fragments.add(SourceDramaCollectionFragment())
        fragments.add(SourceDramaRecommendFragment())
        fragments.add(SourceDramaCategoryFragment())

        vpContent.adapter = DramaPagerAdapter(this, fragments)
        // The offscreen limit equals the page count, so every page stays created once the pager
        // has built it.
        vpContent.offscreenPageLimit = fragments.size
        // Index 1 is the recommend page; it is shown without a scroll animation.
        vpContent.setCurrentItem(1, false)
    }

    private class DramaPagerAdapter(fragment: Fragment, private val fragments: List<Fragment>) :
        FragmentStateAdapter(fragment) {

        override fun getItemCount(): Int = fragments.size

        /**
         * Returns the instances prepared in initData rather than creating new ones.
         */
        override fun createFragment(position: Int): Fragment = fragments[position]
    }
}
