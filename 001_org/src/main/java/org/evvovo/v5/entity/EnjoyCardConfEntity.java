/*
 * Configuration for the enjoy card feature: several title strings, tutorial image and web URLs, an
 * area, int minExp and open values, a PayWay, and an AdConf that nests banner and floating ad
 * settings. Most accessors store and return values as given. The splash and player title getters
 * substitute fixed default text when the stored value is null or empty, so those two getters
 * always return a non-empty title. Nested objects stay null until set.
 */
package org.evvovo.v5.entity;

import android.text.TextUtils;

/*
 * @Describe    开通畅享卡文案配置
 */

public class EnjoyCardConfEntity {
    private String activateEnjoyCardTitle;
    private String renewalEnjoyCardTitle;
    private String area;
    private String tutorialImgUrl;
    private String tutorialWebUrl;
    private String splashEnjoyCardTitle;// 开屏广告引导开通移除广告
    private String playerEnjoyCardTitle;// 内容播放时贴片广告引导付费观看

    /**
     * Kept separate from open. Nothing here combines them, unlike the exp checks in
     * ExclusiveConfigBean.
     */
    private int minExp;
    /**
     * Stored as an int, not a boolean. This class applies no threshold or meaning to its values.
     */
    private int open;
    private PayWay payWay;
    private AdConf adConf;

    public String getActivateEnjoyCardTitle() {
        return activateEnjoyCardTitle;
    }

    public void setActivateEnjoyCardTitle(String activateEnjoyCardTitle) {
        this.activateEnjoyCardTitle = activateEnjoyCardTitle;
    }

    public String getRenewalEnjoyCardTitle() {
        return renewalEnjoyCardTitle;
    }

    public void setRenewalEnjoyCardTitle(String renewalEnjoyCardTitle) {
        this.renewalEnjoyCardTitle = renewalEnjoyCardTitle;
    }

    public int getOpen() {
        return open;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public int getMinExp() {
        return minExp;
    }

    public void setMinExp(int minExp) {
        this.minExp = minExp;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public PayWay getPayWay() {
        return payWay;
    }

    public void setPayWay(PayWay payWay) {
        this.payWay = payWay;
    }

    public String getTutorialWebUrl() {
        return tutorialWebUrl;
    }

    public void setTutorialWebUrl(String tutorialWebUrl) {
        this.tutorialWebUrl = tutorialWebUrl;
    }

    public String getTutorialImgUrl() {
        return tutorialImgUrl;
    }

    public void setTutorialImgUrl(String tutorialImgUrl) {
        this.tutorialImgUrl = tutorialImgUrl;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so a missing or blank value yields the
     * built-in text. A value made only of spaces is not empty and is returned as is.
     */
    public String getSplashEnjoyCardTitle() {
        return TextUtils.isEmpty(splashEnjoyCardTitle) ? "开通畅享卡移除广告" : splashEnjoyCardTitle;
    }

    /**
     * Stores the raw value, including null. The fallback happens only when the value is read.
     */
    public void setSplashEnjoyCardTitle(String splashEnjoyCardTitle) {
        this.splashEnjoyCardTitle = splashEnjoyCardTitle;
    }

    /**
     * Same fallback rule as getSplashEnjoyCardTitle, with a different default text.
     */
    public String getPlayerEnjoyCardTitle() {
        return TextUtils.isEmpty(playerEnjoyCardTitle) ? "畅享卡免此广告" : playerEnjoyCardTitle;
    }

    public void setPlayerEnjoyCardTitle(String playerEnjoyCardTitle) {
        this.playerEnjoyCardTitle = playerEnjoyCardTitle;
    }

    public AdConf getAdConf() {
        return adConf;
    }

    public void setAdConf(AdConf adConf) {
        this.adConf = adConf;
    }

    /**
     * Same wx and ali int pair as DramaConfEntity.PayWay, declared again as its own nested type.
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

    /**
     * Groups the banner and floating ad settings. Each of the two may be null independently until
     * set.
     */
    public static class AdConf {
        private BannerAdConf bannerAdConf;
        private FloatingAdConf floatingAdConf;

        public FloatingAdConf getFloatingAdConf() {
            return floatingAdConf;
        }

        public void setFloatingAdConf(FloatingAdConf floatingAdConf) {
            this.floatingAdConf = floatingAdConf;
        }

        public BannerAdConf getBannerAdConf() {
            return bannerAdConf;
        }

        public void setBannerAdConf(BannerAdConf bannerAdConf) {
            this.bannerAdConf = bannerAdConf;
        }

        /**
         * Floating ad settings: an image URL plus width, height, gravity and margin ints. Their
         * units and the gravity values are not interpreted here.
         */
        public static class FloatingAdConf {
            private String imgUrl;
            private int width;
            private int height;
            private int gravity;
            private int margin;

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public int getWidth() {
                return width;
            }

            public void setWidth(int width) {
                this.width = width;
            }

            public int getHeight() {
                return height;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public int getGravity() {
                return gravity;
            }

            public void setGravity(int gravity) {
                this.gravity = gravity;
            }

            public int getMargin() {
                return margin;
            }

            public void setMargin(int margin) {
                this.margin = margin;
            }
        }

        /**
         * Banner settings. aspectRatio is a string, so its format is left to the code that reads
         * it.
         */
        public static class BannerAdConf{
            private String imgUrl;
            private String aspectRatio;

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getAspectRatio() {
                return aspectRatio;
            }

            public void setAspectRatio(String aspectRatio) {
                this.aspectRatio = aspectRatio;
            }
        }

    }

}
