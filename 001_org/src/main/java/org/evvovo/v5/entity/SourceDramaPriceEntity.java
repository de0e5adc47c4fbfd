/*
 * Response holder whose data is a nested DataBean of pricing fields, added to BaseResponse. The
 * bean only stores and returns values and does no arithmetic or validation, so callers must parse
 * the price strings themselves.
 */
package org.evvovo.v5.entity;

import org.evvovo.bean.BaseResponse;

public class SourceDramaPriceEntity extends BaseResponse {


    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The unit and pack options each pair a boolean flag with a current and an original price
     * string; a field that is never set stays false, null or 0.
     */
    public static class DataBean {

        private boolean canUnit;
        private String unitPrice;
        private String oriUnitPrice;
        private boolean canPack;
        private String packPrice;
        private String oriPackPrice;
        private int packNum;
        private String expireInfo;
        /**
         * Null until set; nothing here checks its length against packNum.
         */
        private String[] packItemIds;

        public boolean isCanUnit() {
            return canUnit;
        }

        public void setCanUnit(boolean canUnit) {
            this.canUnit = canUnit;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(String unitPrice) {
            this.unitPrice = unitPrice;
        }

        public String getOriUnitPrice() {
            return oriUnitPrice;
        }

        public void setOriUnitPrice(String oriUnitPrice) {
            this.oriUnitPrice = oriUnitPrice;
        }

        public boolean isCanPack() {
            return canPack;
        }

        public void setCanPack(boolean canPack) {
            this.canPack = canPack;
        }

        public String getPackPrice() {
            return packPrice;
        }

        public void setPackPrice(String packPrice) {
            this.packPrice = packPrice;
        }

        public String getOriPackPrice() {
            return oriPackPrice;
        }

        public void setOriPackPrice(String oriPackPrice) {
            this.oriPackPrice = oriPackPrice;
        }

        public int getPackNum() {
            return packNum;
        }

        public void setPackNum(int packNum) {
            this.packNum = packNum;
        }

        public String getExpireInfo() {
            return expireInfo;
        }

        public void setExpireInfo(String expireInfo) {
            this.expireInfo = expireInfo;
        }

        /**
         * Returns the stored array itself, not a copy, so edits made through the result change
         * this bean.
         */
        public String[] getPackItemIds() {
            return packItemIds;
        }

        public void setPackItemIds(String[] packItemIds) {
            this.packItemIds = packItemIds;
        }
    }
}
