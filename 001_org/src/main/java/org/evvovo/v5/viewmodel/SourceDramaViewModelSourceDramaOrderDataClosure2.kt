/*
 * A singleton function that, on each call, returns a new empty MutableLiveData for one order data
 * bean, with no value set.
 */
package org.evvovo.v5.viewmodel

import androidx.lifecycle.MutableLiveData
import org.evvovo.v5.entity.SourceDramaOrderEntity

internal object SourceDramaViewModelSourceDramaOrderDataClosure2 : () -> MutableLiveData<SourceDramaOrderEntity.DataBean> {
    override fun invoke(): MutableLiveData<SourceDramaOrderEntity.DataBean> {
        return MutableLiveData()
    }
}
