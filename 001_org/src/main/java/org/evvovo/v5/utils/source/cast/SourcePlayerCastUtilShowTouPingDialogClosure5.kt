/*
 * Supplies ViewPager2 pages from util.fragments, reading the list on each call so the count and
 * pages follow its current contents.
 */
package org.evvovo.v5.utils.source.cast

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The context must be a FragmentActivity; any other Context makes this cast throw.
 */
class SourcePlayerCastUtilShowTouPingDialogClosure5(private val util: SourcePlayerCastUtil, context: Context) : FragmentStateAdapter(context as FragmentActivity) {

    override fun createFragment(position: Int): Fragment {
        // Each element must be a Fragment or the cast fails.
        return util.fragments[position] as Fragment
    }

    override fun getItemCount(): Int {
        return util.fragments.size
    }
}
