/*
 * A singleton function that, on each call, returns a new empty MutableLiveData for a list of
 * current item beans, with no value set.
 */
package org.evvovo.v5.viewmodel

import androidx.lifecycle.MutableLiveData
import org.evvovo.v5.entity.SourceDramaDataBean

internal object SourceDramaViewModelSourceDramaItemListDataClosure2 : () -> MutableLiveData<List<SourceDramaDataBean.CurrentItemBean>> {
    override fun invoke(): MutableLiveData<List<SourceDramaDataBean.CurrentItemBean>> {
        return MutableLiveData()
    }
}
