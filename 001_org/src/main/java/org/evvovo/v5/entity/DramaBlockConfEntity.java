/*
 * Configuration for short-drama blocking: an area string, an int exp, and a nested AlwaysBlockConf
 * with its own channel string and exp. The class only stores values, and no logic here chooses
 * between the outer exp and the nested one.
 */
package org.evvovo.v5.entity;

/**
 * 短剧防劫持配置
 */
public class DramaBlockConfEntity {

    private String area;
    private int exp;
    private AlwaysBlockConf alwaysBlockConf;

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

    public AlwaysBlockConf getAlwaysBlockConf() {
        return alwaysBlockConf;
    }

    public void setAlwaysBlockConf(AlwaysBlockConf alwaysBlockConf) {
        this.alwaysBlockConf = alwaysBlockConf;
    }

    /**
     * Nested config whose exp is separate from the outer exp. It is null until setAlwaysBlockConf
     * is called.
     */
    public static class AlwaysBlockConf{
        private String channel;
        private int exp;

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public int getExp() {
            return exp;
        }

        public void setExp(int exp) {
            this.exp = exp;
        }
    }
}
