package org.evvovo.helpers;

/**
 * The same log wrapper as {@link org.evvovo.common.utils.Logger}, under the package some helpers import.
 */
public class Logger extends org.evvovo.common.utils.Logger {
}
