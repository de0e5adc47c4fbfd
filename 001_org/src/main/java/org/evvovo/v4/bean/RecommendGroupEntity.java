/*
 * A group of video items, added on top of the BaseGroupEntity fields.
 */
package org.evvovo.v4.bean;

import java.io.Serializable;
import java.util.List;

public class RecommendGroupEntity extends BaseGroupEntity implements Serializable {
    public List<BaseVideoInfo> contents;
}
