/*
 * A singleton function that, on each call, returns a new empty MutableLiveData for one price data
 * bean, with no value set.
 */
package org.evvovo.v5.viewmodel

import androidx.lifecycle.MutableLiveData
import org.evvovo.v5.entity.SourceDramaPriceEntity

internal object SourceDramaViewModelSourceDramaPriceDataClosure2 : () -> MutableLiveData<SourceDramaPriceEntity.DataBean> {
    override fun invoke(): MutableLiveData<SourceDramaPriceEntity.DataBean> {
        return MutableLiveData()
    }
}
