/*
 * Holds a type, a tvIds string, seven numbered info slots and content as public Strings, with no
 * methods.
 */
package org.evvovo.v3.model;

public class CommentPublicItem {

    public String typ;//类型
    public String tvIds;
    public String info1;
    public String info2;
    public String info3;
    public String info4;
    public String info5;
    public String info6;
    public String info7;
    public String content;




}
