/*
 * A singleton function that, on each call, returns a new empty MutableLiveData for a list of tab
 * data beans.
 */
package org.evvovo.v5.viewmodel

import androidx.lifecycle.MutableLiveData
import org.evvovo.v5.entity.SourceDramaTabEntity

internal object SourceDramaViewModelSourceDramaTabDataClosure2 : () -> MutableLiveData<List<SourceDramaTabEntity.DataBean>> {
    override fun invoke(): MutableLiveData<List<SourceDramaTabEntity.DataBean>> {
        return MutableLiveData()
    }
}
