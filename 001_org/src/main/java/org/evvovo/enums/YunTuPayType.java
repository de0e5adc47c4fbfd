/*
 * Maps each payment option to the channel string getYuntu_pay_channel returns, alipay or wx.
 */
package org.evvovo.enums;

public enum YunTuPayType {
    AliPay("alipay"),
    WeChatPay("wx");

    private String yuntu_pay_channel;

    YunTuPayType(String yuntu_pay_channel) {
        this.yuntu_pay_channel = yuntu_pay_channel;
    }

    public String getYuntu_pay_channel() {
        return yuntu_pay_channel;
    }
}
