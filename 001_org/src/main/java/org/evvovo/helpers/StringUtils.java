package org.evvovo.helpers;

/**
 * The same helper as {@link org.evvovo.common.utils.StringUtils}, under the package some helpers import.
 */
public class StringUtils extends org.evvovo.common.utils.StringUtils {
}
