/*
 * A view-binding fragment whose three lifecycle hooks are all empty. It adds no behavior beyond
 * what BaseVBFragment provides.
 */
package org.evvovo.v5.fragment.source

import org.brisarex.main.mvvm.BaseVBFragment
import org.evvovo.fungolive.databinding.FragmentSourcePlayerBottomCollectionBinding

class SourcePlayerBottomCollectionFragment : BaseVBFragment<FragmentSourcePlayerBottomCollectionBinding>() {
    
    override fun initViewModel() {
    }

    override fun initView() {
    }

    override fun initData() {
    }
}
