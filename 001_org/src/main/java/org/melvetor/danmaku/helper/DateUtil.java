package org.melvetor.danmaku.helper;

/**
 * The same helper as {@link org.evvovo.common.utils.DateUtil}, under the package the danmaku screens import.
 */
public class DateUtil extends org.evvovo.common.utils.DateUtil {
}
