/*
 * Short-drama configuration with two nested parts. PayWay holds int wx and ali values, and Mask
 * holds the settings for a display mask. All values are stored and returned as given. The
 * percentages and alpha are kept as strings, so any parsing happens outside this class. Each
 * nested part is null until set.
 */
package org.evvovo.v5.entity;

/*
 * @Describe    短剧配置
 */

public class DramaConfEntity {
    private PayWay payWay;
    private Mask mask;

    public PayWay getPayWay() {
        return payWay;
    }

    public void setPayWay(PayWay payWay) {
        this.payWay = payWay;
    }

    public Mask getMask() {
        return mask;
    }

    public void setMask(Mask mask) {
        this.mask = mask;
    }

    /**
     * Mask settings. showMaskForThirdSources is an int rather than a boolean. The two height
     * percentages and the color alpha are strings, and nothing here checks their format.
     */
    public static class Mask {
        private int showMaskForThirdSources;
        private String portraitMaskHeightPercent;
        private String landscapeMaskHeightPercent;
        private String maskColorAlpha;
        /**
         * Array of tag codes. The getter returns the array itself, so a caller that changes its
         * elements changes this object's state.
         */
        private String[] showMaskTagcode;

        public int getShowMaskForThirdSources() {
            return showMaskForThirdSources;
        }

        public void setShowMaskForThirdSources(int showMaskForThirdSources) {
            this.showMaskForThirdSources = showMaskForThirdSources;
        }

        public String[] getShowMaskTagcode() {
            return showMaskTagcode;
        }

        public void setShowMaskTagcode(String[] showMaskTagcode) {
            this.showMaskTagcode = showMaskTagcode;
        }

        public String getPortraitMaskHeightPercent() {
            return portraitMaskHeightPercent;
        }

        public void setPortraitMaskHeightPercent(String portraitMaskHeightPercent) {
            this.portraitMaskHeightPercent = portraitMaskHeightPercent;
        }

        public String getLandscapeMaskHeightPercent() {
            return landscapeMaskHeightPercent;
        }

        public void setLandscapeMaskHeightPercent(String landscapeMaskHeightPercent) {
            this.landscapeMaskHeightPercent = landscapeMaskHeightPercent;
        }

        public String getMaskColorAlpha() {
            return maskColorAlpha;
        }

        public void setMaskColorAlpha(String maskColorAlpha) {
            this.maskColorAlpha = maskColorAlpha;
        }
    }

    /**
     * Two int values named wx and ali. It has the same shape as EnjoyCardConfEntity.PayWay but is
     * a separate type, so an instance of one cannot be assigned to the other.
     */
    public static class PayWay {
        private int wx;
        private int ali;

        public int getAli() {
            return ali;
        }

        public void setAli(int ali) {
            this.ali = ali;
        }

        public int getWx() {
            return wx;
        }

        public void setWx(int wx) {
            this.wx = wx;
        }
    }
}
