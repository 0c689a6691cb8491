package com.hz.wzsdk.common.http.danmu;

import java.util.List;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class DanMuTaskAndWithdrawBean {
    private List<TaskAndWithdrawList> recordList;

    public List<TaskAndWithdrawList> getRecordList() {
        return recordList;
    }

    /** One scrolling record: who earned or withdrew how much. */
    public static class TaskAndWithdrawList {
        private String playerName;
        private String avatar;
        private float amount;
        private int isUpgradeReward;
        private int amountType;

        public String getPlayerName() {
            return playerName;
        }

        public String getAvatar() {
            return avatar;
        }

        public float getAmount() {
            return amount;
        }

        public int getIsUpgradeReward() {
            return isUpgradeReward;
        }

        public int getAmountType() {
            return amountType;
        }
    }
}
