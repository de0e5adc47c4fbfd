package org.evvovo.common.utils;

/**
 * The app constants ({@link org.melvetor.danmaku.helper.Constants}) under this package, where
 * some utils use them without an import.
 */
public class Constants extends org.melvetor.danmaku.helper.Constants {
}
