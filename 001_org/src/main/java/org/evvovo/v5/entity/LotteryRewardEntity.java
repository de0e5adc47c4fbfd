/*
 * Holds the draw reply: data carries two flags, two luck numbers and the prize, each stored as
 * received. Prize is also the element type of the prize list in the my-prizes reply, so its fields
 * serve both.
 */
package org.evvovo.v5.entity;

import org.evvovo.bean.BaseResponse;

/**
 * 抽奖结果: whether the draw won, the prize, and the luck value after the draw.
 */
public class LotteryRewardEntity extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private boolean win;
        /**
         * canDouble is a separate flag from win. Nothing here ties the two together, so each has
         * to be checked on its own.
         */
        private boolean canDouble;
        /**
         * Both luck values are independent ints that stay 0 until set. Nothing here derives one
         * from the other.
         */
        private int userLuck;
        private int changeLuck;
        private Prize prize;

        public boolean isWin() {
            return win;
        }

        public void setWin(boolean win) {
            this.win = win;
        }

        public boolean isCanDouble() {
            return canDouble;
        }

        public void setCanDouble(boolean canDouble) {
            this.canDouble = canDouble;
        }

        public int getUserLuck() {
            return userLuck;
        }

        public void setUserLuck(int userLuck) {
            this.userLuck = userLuck;
        }

        public int getChangeLuck() {
            return changeLuck;
        }

        public void setChangeLuck(int changeLuck) {
            this.changeLuck = changeLuck;
        }

        public Prize getPrize() {
            return prize;
        }

        public void setPrize(Prize prize) {
            this.prize = prize;
        }

        public static class Prize {
            /**
             * The prize id is a String, not a number, so ids compare with equals rather than ==.
             */
            private String id;
            private String name;
            private String pic;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

        }
    }
}
