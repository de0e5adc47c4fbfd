/*
 * A singleton function that, on each call, returns a new empty MutableLiveData for a list of drama
 * data beans.
 */
package org.evvovo.v5.viewmodel

import androidx.lifecycle.MutableLiveData
import org.evvovo.v5.entity.SourceDramaDataBean

internal object SourceDramaViewModelSourceDramaMediasInCateListDataClosure2 : () -> MutableLiveData<List<SourceDramaDataBean>> {
    override fun invoke(): MutableLiveData<List<SourceDramaDataBean>> {
        return MutableLiveData()
    }
}
