package org.melvetor.danmaku.helper;

/**
 * The same helper as {@link org.evvovo.common.utils.StringUtils}, under the package the danmaku screens import.
 */
public class StringUtils extends org.evvovo.common.utils.StringUtils {
}
