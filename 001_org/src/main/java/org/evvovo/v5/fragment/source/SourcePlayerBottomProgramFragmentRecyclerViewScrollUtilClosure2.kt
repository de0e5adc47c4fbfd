/*
 * A singleton function object that returns a new RecyclerViewScrollUtil on every call.
 */
package org.evvovo.v5.fragment.source

import org.evvovo.v5.utils.RecyclerViewScrollUtil

internal object SourcePlayerBottomProgramFragmentRecyclerViewScrollUtilClosure2 :
    () -> RecyclerViewScrollUtil {
    override fun invoke(): RecyclerViewScrollUtil {
        return RecyclerViewScrollUtil()
    }
}
