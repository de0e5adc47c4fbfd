/*
 * Plain holder for the title and content of the VIP recharge hint.
 */
package org.evvovo.v3.model;

public class VipRechargeHintConfig {
    public String content;
    public String title;
}
