/*
 * Names item layout ranges, each mapped to a string key returned by getType; the field has package
 * visibility, not private.
 */
package org.evvovo.v4.emum;

public enum VideoRangeType {
  Single("single"),  // 单个item
    Double("double"), //两个item
    RankingScroll("rankingScroll"), // 榜单
    SingleDoubles("singleDoubles"), // (333) 模式下
    LineScroll("lineScroll");// 1：3 模式下
    String type;
    private VideoRangeType(String type){
        this.type=type;
    }
    public String getType() {
        return type;
    }
}
