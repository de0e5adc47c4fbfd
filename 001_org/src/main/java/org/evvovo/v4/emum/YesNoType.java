package org.evvovo.v4.emum;

/**
 * N is declared first, so N has ordinal 0 and Y has ordinal 1.
 */
public enum YesNoType {
    N,// N 否
    Y// Y 是
}
