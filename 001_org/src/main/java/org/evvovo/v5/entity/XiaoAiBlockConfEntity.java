/*
 * Plain configuration holder for three values, stored exactly as given: the area and type lists
 * stay raw strings that are neither split nor checked here, and exp reads 0 if never set.
 */
package org.evvovo.v5.entity;

/**
 * area	String	可画格子的区域，格式"(row,column)(row,column)"，不同格子之间用分号间隔。格子坐标左上角为（1,1）
 * exp	int	1表示有截图权限，0表示无截图权限
 * blockTypes	String	在某个格子中可画的类型，type间用分号间隔
 */

public class XiaoAiBlockConfEntity {
    private String area;
    private String blockTypes;
    private int exp;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getExp() {
        return exp;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public String getBlockTypes() {
        return blockTypes;
    }

    public void setBlockTypes(String blockTypes) {
        this.blockTypes = blockTypes;
    }
}
