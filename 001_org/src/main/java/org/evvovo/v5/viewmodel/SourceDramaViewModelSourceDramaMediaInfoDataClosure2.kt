/*
 * A singleton function that, on each call, returns a new empty MutableLiveData for a single drama
 * data bean.
 */
package org.evvovo.v5.viewmodel

import androidx.lifecycle.MutableLiveData
import org.evvovo.v5.entity.SourceDramaDataBean

internal object SourceDramaViewModelSourceDramaMediaInfoDataClosure2 : () -> MutableLiveData<SourceDramaDataBean> {
    override fun invoke(): MutableLiveData<SourceDramaDataBean> {
        return MutableLiveData()
    }
}
