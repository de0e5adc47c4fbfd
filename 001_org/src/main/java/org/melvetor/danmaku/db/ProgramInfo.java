package org.melvetor.danmaku.db;

/**
 * A programme of a channel's guide, as the live player keeps them in a list.
 */
public class ProgramInfo {
}
