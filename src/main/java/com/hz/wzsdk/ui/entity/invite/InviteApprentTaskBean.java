package com.hz.wzsdk.ui.entity.invite;

import java.util.List;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class InviteApprentTaskBean {
    private List<ApprentTaskItem> list;

    public List<ApprentTaskItem> getList() {
        return list;
    }

    /**
     * One task of a disciple: its name, state (1 open, 2 done, else lapsed) and reward, with the
     * disciple's name and avatar.
     */
    public static class ApprentTaskItem {
        private String userName;
        private String avatar;
        private String name;
        private int status;
        private float rewardAmount;

        public String getUserName() {
            return userName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        public int getStatus() {
            return status;
        }

        public float getRewardAmount() {
            return rewardAmount;
        }
    }
}
