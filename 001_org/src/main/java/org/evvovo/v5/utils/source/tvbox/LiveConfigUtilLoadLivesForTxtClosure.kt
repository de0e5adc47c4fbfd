/*
 * Returns true only for empty or whitespace-only lines.
 */
package org.evvovo.v5.utils.source.tvbox

internal object LiveConfigUtilLoadLivesForTxtClosure : Function1<String, Boolean> {
    override fun invoke(line: String): Boolean = line.isBlank() || line.isEmpty()
}
