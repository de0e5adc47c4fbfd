/*
 * Supplies a mutable list of fragments to ViewPager2 and can add or remove pages at run time. Each
 * fragment's hash code serves as its stable item ID. A second list of those IDs stays in the same
 * order as the fragments, so FragmentStateAdapter can tell which pages still exist. Both mutators
 * change both lists before notifyDataSetChanged.
 */
package org.evvovo.v5.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private val fragments: MutableList<Fragment>
) : FragmentStateAdapter(fm, lifecycle) {
    private val fragmentHashCodes = ArrayList<Long>()
    init {
        for (fragment in fragments) {
            fragmentHashCodes.add(fragment.hashCode().toLong())
        }
    }
    override fun getItemCount(): Int = fragments.size
    /**
     * Returns the same instance each time; the fragment is not built anew.
     */
    override fun createFragment(position: Int) = fragments[position]
    fun removeFragment(position: Int) {
        fragments.removeAt(position)
        fragmentHashCodes.removeAt(position)
        notifyDataSetChanged()
    }
    fun addFragment(fragment: Fragment) {
        fragments.add(fragment)
        fragmentHashCodes.add(fragment.hashCode().toLong())
        notifyDataSetChanged()
    }
    override fun getItemId(position: Int): Long {
        return fragments[position].hashCode().toLong()
    }
    override fun containsItem(id: Long): Boolean {
        // An ID missing from this list tells FragmentStateAdapter to drop that removed fragment
        // and its saved state.
        return fragmentHashCodes.contains(id)
    }
}
