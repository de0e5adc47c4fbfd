/*
 * Creates a new RecyclerViewScrollUtil on every invoke, for use as a lazy initializer.
 */
package org.evvovo.v5.fragment.source

import org.evvovo.v5.utils.RecyclerViewScrollUtil

internal object SourcePlayerCastProgramFragmentRecyclerViewScrollUtilClosure2 :
    Function0<RecyclerViewScrollUtil> {
    override fun invoke(): RecyclerViewScrollUtil {
        return RecyclerViewScrollUtil()
    }
}
