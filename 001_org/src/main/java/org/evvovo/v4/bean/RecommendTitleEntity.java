/*
 * A titled bar entry that adds a list of recommend items.
 */
package org.evvovo.v4.bean;

import java.util.List;

import org.evvovo.v4.multi.entity.TitlebarMultiEntity;

public class RecommendTitleEntity extends TitlebarMultiEntity {
    public List<RecommendItemEntity> contents;

}
