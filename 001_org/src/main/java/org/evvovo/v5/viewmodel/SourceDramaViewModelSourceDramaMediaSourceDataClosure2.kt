/*
 * A singleton function that, on each call, returns a new empty MutableLiveData for one media
 * source data bean, with no value set.
 */
package org.evvovo.v5.viewmodel

import androidx.lifecycle.MutableLiveData
import org.evvovo.v5.entity.SourceDramaMediaSourceEntity

internal object SourceDramaViewModelSourceDramaMediaSourceDataClosure2 : () -> MutableLiveData<SourceDramaMediaSourceEntity.DataBean> {
    override fun invoke(): MutableLiveData<SourceDramaMediaSourceEntity.DataBean> {
        return MutableLiveData()
    }
}
