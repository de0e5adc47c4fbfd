/*
 * Pairs a video item with a block rule made of an area and minimum experience and points
 * thresholds.
 */
package org.evvovo.v4.bean;

import java.io.Serializable;

/**
 * 屏蔽配置
 */
public class BlockConfEntity extends BaseVideoInfo implements Serializable {
    public String area;
    public int minExp;
    public int minPoints;
}
