package org.evvovo.v4.bean;

import java.io.Serializable;

import org.evvovo.bean.BaseResponse;

/**
 * 为球队助威: result of cheering for a team (NowTvNewService.cheerForTeam).
 */
public class ChannelCheerForTeamEntity extends BaseResponse {
    /**
     * Response payload. Its class declares no fields.
     */
    public ChannelCheerForTeam data;

    public static class ChannelCheerForTeam implements Serializable {
    }
}
