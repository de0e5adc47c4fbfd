package org.melvetor.danmaku.helper;

/**
 * The same helper as {@link org.evvovo.common.utils.MD5Utils}, under the package the danmaku screens import.
 */
public class MD5Utils extends org.evvovo.common.utils.MD5Utils {
}
