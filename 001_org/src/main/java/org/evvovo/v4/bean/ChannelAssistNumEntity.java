package org.evvovo.v4.bean;

import java.io.Serializable;

/**
 * 助力数: one item of the list NowTvNewService returns.
 */
public class ChannelAssistNumEntity implements Serializable {
}
