package org.evvovo.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * App-wide coroutine scope for work that outlives a screen (downloads, unzipping); a failing job
 * is logged and does not cancel the others.
 */
val appGlobalScope: CoroutineScope = SafeCoroutineScope(Dispatchers.Main)
