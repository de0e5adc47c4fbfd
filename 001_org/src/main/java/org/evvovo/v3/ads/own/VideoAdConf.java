package org.evvovo.v3.ads.own;

/**
 * One own (pre-roll) video ad of the server config: the video (video1; info3 is its local file
 * once downloaded), its title and picture (desc1), the page it opens (info2) and its weight (prob).
 */
public class VideoAdConf {
    private String title;
    private String desc1;
    private String video1;
    private String info2;
    /**
     * This stays null until setInfo3 fills it, so readers must allow for a video with no local
     * file.
     */
    private String info3;
    /**
     * This is the weight of this ad among the configured video ads. Nothing here checks its range.
     */
    private int prob;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc1() {
        return desc1;
    }

    public void setDesc1(String desc1) {
        this.desc1 = desc1;
    }

    public String getVideo1() {
        return video1;
    }

    public void setVideo1(String video1) {
        this.video1 = video1;
    }

    public String getInfo2() {
        return info2;
    }

    public void setInfo2(String info2) {
        this.info2 = info2;
    }

    public String getInfo3() {
        return info3;
    }

    public void setInfo3(String info3) {
        this.info3 = info3;
    }

    public int getProb() {
        return prob;
    }

    public void setProb(int prob) {
        this.prob = prob;
    }
}
