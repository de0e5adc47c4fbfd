package org.evvovo.v4.bean;

import java.io.Serializable;

/**
 * 频道事件: one item of the list NowTvNewService returns.
 */
public class ChannelEventEntity implements Serializable {
}
