package org.evvovo.v4.bean;

import java.io.Serializable;

/**
 * 球队助威排行: one item of the list NowTvNewService returns.
 */
public class ChannelTeamCheerTopEntity implements Serializable {
}
