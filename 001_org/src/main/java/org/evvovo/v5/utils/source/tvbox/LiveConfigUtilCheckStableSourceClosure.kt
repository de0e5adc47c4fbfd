/*
 * Matches an entity whose name equals the fixed label exactly; a null name never matches.
 */
package org.evvovo.v5.utils.source.tvbox

import org.evvovo.v5.entity.SourceConfigEntity

internal object LiveConfigUtilCheckStableSourceClosure : Function1<SourceConfigEntity, Boolean> {
    override fun invoke(entity: SourceConfigEntity): Boolean = "稳定源" == entity.name
}
