/*
 * Every field is a String, including the two prices, so arithmetic or comparing price with
 * oriPrice needs parsing first. For example, "990" fen is 9.90 yuan.
 */
package org.evvovo.v5.entity;

/**
 * 畅享卡价格: one price option of the enjoy card; prices are in fen, as strings.
 */
public class EnjoyCardPriceEntity {
    private String id;
    private String title;
    private String price;
    private String oriPrice;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOriPrice() {
        return oriPrice;
    }

    public void setOriPrice(String oriPrice) {
        this.oriPrice = oriPrice;
    }

}
