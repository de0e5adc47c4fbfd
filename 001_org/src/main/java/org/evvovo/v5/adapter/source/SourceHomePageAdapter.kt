/*
 * Supplies one SourceChannelFragment per channel group to a ViewPager2, and each page gets only
 * its position under the categoryIndex argument. The group list is used only for its size.
 */
package org.evvovo.v5.adapter.source

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import org.evvovo.v5.entity.LiveChannelGroupEntity
import org.evvovo.v5.fragment.source.SourceChannelFragment

class SourceHomePageAdapter(fragment: Fragment, private val list: List<LiveChannelGroupEntity>) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        return SourceChannelFragment().apply {
            arguments = Bundle().apply {
                putSerializable("categoryIndex",position)
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
