/*
 * Plain holder whose four public fields are filled once by the constructor and read directly, with
 * no accessors.
 */
package org.melvetor.danmaku.db;

public class GuomengADItem {
    public String url;
    public String name;
    public int num;
    public String name2;
    public GuomengADItem(String url,String name,int num,String name2){
        this.url=url;
        this.name=name;
        this.num=num;
        this.name2=name2;
    }
}
