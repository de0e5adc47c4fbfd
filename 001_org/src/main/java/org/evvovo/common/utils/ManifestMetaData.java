package org.evvovo.common.utils;

/**
 * The same helper as {@link org.melvetor.danmaku.helper.ManifestMetaData}, under the package some callers import.
 */
public class ManifestMetaData extends org.melvetor.danmaku.helper.ManifestMetaData {
}
