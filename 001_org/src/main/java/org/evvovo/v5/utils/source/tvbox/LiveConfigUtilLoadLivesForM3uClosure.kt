/*
 * True for blank lines and for lines containing #genre#, ignoring case.
 */
package org.evvovo.v5.utils.source.tvbox

internal object LiveConfigUtilLoadLivesForM3uClosure : Function1<String, Boolean> {
    override fun invoke(line: String): Boolean = line.isBlank() || line.isEmpty() || line.contains("#genre#", true)
}
