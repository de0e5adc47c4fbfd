/*
 * Row model for a mixed list of text-chain ads, titles, dividers, footers and other rows, chosen
 * by the TYPE_ constants. Besides an optional TextChainAd it carries four generic slots, two ints
 * and two strings, whose meaning depends on the row type. Only data1 can be set through a
 * constructor; the rest are set only through setters.
 */
package org.evvovo.v3.adapter.model;

import org.evvovo.v3.model.TextChainAd;

public class TextChainItem {

    public final static int TYPE_NORMAL           =   1;
    public final static int TYPE_TASK_TOP         =   2;
    public final static int TYPE_INFO             =   3;
    public final static int TYPE_DEVIDER          =   5;
    public final static int TYPE_TITLE            =   6;
    public final static int TYPE_FOOTER           =   7;
    public final static int TYPE_PullNew          =   9;


    /**
     * The row type; set by every constructor.
     */
    private int type;

    private TextChainAd textChainAd;

    /**
     * 0 unless passed to the int constructor or set later.
     */
    private int data1;

    /**
     * Null until setData2 is called; no constructor fills it.
     */
    private String data2;

    private int data3;

    private String data4;

    /**
     * Type-only rows: textChainAd and the string slots stay null, the int slots stay 0.
     */
    public TextChainItem(int type){
        this.type = type;
    }

    public TextChainItem(int type, TextChainAd textChainAd){
        this.type = type;
        this.textChainAd = textChainAd;
    }

    public TextChainItem(int type, int data1){
        this.type = type;
        this.data1 = data1;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public TextChainAd getTextChainAd() {
        return textChainAd;
    }

    public void setTextChainAd(TextChainAd textChainAd) {
        this.textChainAd = textChainAd;
    }

    public int getData1() {
        return data1;
    }

    public void setData1(int data1) {
        this.data1 = data1;
    }

    public String getData2() {
        return data2;
    }

    public void setData2(String data2) {
        this.data2 = data2;
    }

    public int getData3() {
        return data3;
    }

    public void setData3(int data3) {
        this.data3 = data3;
    }

    public String getData4() {
        return data4;
    }

    public void setData4(String data4) {
        this.data4 = data4;
    }
}
