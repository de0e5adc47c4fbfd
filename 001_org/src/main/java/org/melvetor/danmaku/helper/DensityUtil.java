package org.melvetor.danmaku.helper;

/**
 * The same helper as {@link org.evvovo.common.utils.DensityUtil}, under the package the danmaku screens import.
 */
public class DensityUtil extends org.evvovo.common.utils.DensityUtil {
}
