package org.evvovo.v4.bean;

import java.io.Serializable;

import org.evvovo.bean.BaseResponse;

/**
 * 已选球队: the team the user chose for a channel activity (getChoseTeam / choseTeam).
 */
public class ChannelGetChoseTeamEntity extends BaseResponse {
    /**
     * Response payload. Its class declares no fields.
     */
    public GetChoseTeam data;

    public static class GetChoseTeam implements Serializable {
    }
}
