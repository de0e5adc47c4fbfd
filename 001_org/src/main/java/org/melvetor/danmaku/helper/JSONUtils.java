package org.melvetor.danmaku.helper;

/**
 * The same helper as {@link org.evvovo.common.utils.JSONUtils}, under the package the danmaku screens import.
 */
public class JSONUtils extends org.evvovo.common.utils.JSONUtils {
}
