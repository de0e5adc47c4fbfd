/*
 * Holds the block rule that BaseGroupEntity.hasBlock reads from.
 */
package org.evvovo.v4.bean;

/**
 * 屏蔽信息
 */
public class BlockJudgeInfoEntity {
    public String area;
    public int minExp;
    public int minPoints;
}
