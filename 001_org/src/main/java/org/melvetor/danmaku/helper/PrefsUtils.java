package org.melvetor.danmaku.helper;

/**
 * The same helper as {@link org.evvovo.common.utils.PrefsUtils}, under the package the danmaku screens import.
 */
public class PrefsUtils extends org.evvovo.common.utils.PrefsUtils {
}
