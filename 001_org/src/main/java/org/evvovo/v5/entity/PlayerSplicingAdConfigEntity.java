/*
 * Holds the timing and material preference for a spliced ad display: a total time, an express
 * time, a picture time and a priority material string, each behind a plain accessor.
 */
package org.evvovo.v5.entity;

public class PlayerSplicingAdConfigEntity {

    // 展示总时间
    private int totalTime;
    /**
     * No relation among totalTime, expressTime and picTime is enforced. For example, picTime may
     * be larger than totalTime, and each defaults to 0 when unset.
     */
    private int expressTime;
    // 图片广告展示时间
    private int picTime;
    // 优先展示的原料
    private String priorityMaterial;

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public int getExpressTime() {
        return expressTime;
    }

    public void setExpressTime(int expressTime) {
        this.expressTime = expressTime;
    }

    public int getPicTime() {
        return picTime;
    }

    public void setPicTime(int picTime) {
        this.picTime = picTime;
    }

    public String getPriorityMaterial() {
        return priorityMaterial;
    }

    public void setPriorityMaterial(String priorityMaterial) {
        this.priorityMaterial = priorityMaterial;
    }
}
