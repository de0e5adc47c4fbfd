/*
 * Models the player's task list: DataBean holds a points total and a list of TaskGroupsBean
 * entries. Each entry is either a server task or one built from a PlayerTaskListADEntity. The ad
 * constructor zeroes the task counters and copies the ad's type, subtitle, button text, title and
 * picture into the task's display fields, so both kinds expose the same display fields. isRewardAD
 * then picks out entries whose ad type is 35.
 */
package org.evvovo.v4.bean.task;

import java.util.List;

public class TaskPlayerListEntity {

    public DataBean data;
    public int error_code;

    public static class DataBean {
        public List<TaskGroupsBean> taskGroups;
        public int points;

        public static class TaskGroupsBean {

            public PlayerTaskListADEntity taskAd;

            /**
             * Left empty, so every field keeps its default (0 or null) and taskAd stays null.
             */
            public TaskGroupsBean() {

            }

            // 由广告条目生成任务项，标题、按钮等取自广告
            public TaskGroupsBean(PlayerTaskListADEntity taskAd) {
                this.taskAd = taskAd;
                // Zeroes the counters and sets yunCoin to an empty string, so an ad entry has
                // status 0 and a non-null progress text.
                total = 0;
                code = 0;
                timeLong = 0;
                yunCoin = "";
                progress = 0;
                gain = 0;
                status = 0;
                yunbiCount = 0;
                // A null ad still gives an entry, but jump stays 0 and the title, tip, button text
                // and icon stay null.
                if (taskAd != null) {
                    jump = taskAd.getType();
                    tip = taskAd.sub_title;
                    operateName = taskAd.botton;
                    title = taskAd.title;
                    iconUrl = taskAd.pic1;
                }
            }


            public int getCode() {
                return code;
            }

            public void setCode(int code) {
                this.code = code;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getProgress() {
                return progress;
            }

            public void setProgress(int progress) {
                this.progress = progress;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public int getGain() {
                return gain;
            }

            public void setGain(int gain) {
                this.gain = gain;
            }

            public int getYunbiCount() {
                return yunbiCount;
            }

            public void setYunbiCount(int yunbiCount) {
                this.yunbiCount = yunbiCount;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTip() {
                return tip;
            }

            public void setTip(String tip) {
                this.tip = tip;
            }

            public String getOperateName() {
                return operateName;
            }

            public void setOperateName(String operateName) {
                this.operateName = operateName;
            }

            public int getJump() {
                return jump;
            }

            public void setJump(int jump) {
                this.jump = jump;
            }

            public String getYunCoin() {
                return yunCoin;
            }

            public void setYunCoin(String yunCoin) {
                this.yunCoin = yunCoin;
            }

            /**
             * These fields are public and also have getters and setters, so writes can arrive
             * through either path; iconUrl and timeLong have no accessors.
             */
            public int code;    //任务Code
            public int timeLong;
            public int status;//任务是否完成或领取 0: 未完成 1: 可领 2: 已领
            public int progress;//任务进度
            public int gain;//任务获得云钻数，一次性云钻数非累计
            public int yunbiCount;//任务获得云钻数，一次性云钻数非累计
            public String title;//任务标题
            public String tip;//任务子标题
            public String operateName;//任务操作按钮文案
            public int jump;//任务跳转类型
            public String yunCoin;//任务进度条文案
            public int total;//任务需完成个数
            public String iconUrl;

            public boolean isRewardAD(){
                // True only for an entry built with an ad whose getType() returns 35; a server
                // task, whose taskAd is null, is never a reward ad.
                return taskAd != null && taskAd.getType() == 35;
            }
        }
    }
}
