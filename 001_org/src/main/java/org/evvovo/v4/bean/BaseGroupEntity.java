/*
 * Forms the base of a recommendation group in a multi-type list, with a fixed view type of 5 and a
 * span of 1. It adds two checks: hasBlock, which applies a block rule, and hasMoreJump, which
 * tells whether a "more" link is set up.
 */
package org.evvovo.v4.bean;

import android.text.TextUtils;

import java.io.Serializable;

import org.evvovo.v4.multi.MultipleItem;
import org.melvetor.danmaku.helper.Utils;

/**
 * 基础推荐分组
 */
public class BaseGroupEntity extends MultipleItem implements Serializable {

    public String displayStyle;
    public String title;

    /**
     * Defaults to 0. This class only stores the value and never reads it.
     */
    public int titleGroupType = 0;

    /**
     * 屏蔽构造
     */
    private BlockJudgeInfoEntity blockJudgeInfo;

    /**
     * 更多跳转构造
     */
    public MoreJumpInfoEntity moreJumpInfo;

    public boolean hasBlock() {
        // Every condition must hold: a rule is present, both thresholds are positive and an area
        // is named. Only then is Utils.checkBlockItem asked. If either threshold is 0, the result
        // is false without that call.
        return blockJudgeInfo != null &&
                blockJudgeInfo.minExp > 0 &&
                blockJudgeInfo.minPoints > 0 &&
                !TextUtils.isEmpty(blockJudgeInfo.area) &&
                Utils.checkBlockItem(blockJudgeInfo.area, blockJudgeInfo.minPoints, blockJudgeInfo.minExp);
    }

    public boolean hasMoreJump() {
        // A link object without a type counts as no link.
        return moreJumpInfo != null && moreJumpInfo.type != null;
    }

    @Override
    public int getItemType() {
        // View type 5 tells the list to use the group-header layout for every subclass that does
        // not override it.
        return 5;
    }

    //* 占用的合并宽度
    @Override
    public float getSpanSize() {
        return 1;
    }
}
