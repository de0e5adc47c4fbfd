/*
 * Binds its layout through BaseVBFragment and leaves all three setup hooks empty, adding no data
 * or behaviour.
 */
package org.evvovo.v5.fragment.source

import org.brisarex.main.mvvm.BaseVBFragment
import org.evvovo.fungolive.databinding.FragmentSourceCollectionBinding

class SourceCollectionFragment : BaseVBFragment<FragmentSourceCollectionBinding>() {
    override fun initViewModel() {
    }

    override fun initData() {

    }

    override fun initView() {

    }
}
