/*
 * Holds one invite-record response: reward and remaining amounts, return-visit counts, an invite
 * count, and five lists of record items split by user group. Through PagingBean it exposes a
 * single list via getList, chosen by selectType, so a caller sets selectType and then reads
 * getList to get the matching group. The getters for all, newer and older create and keep an empty
 * list when the field is null; the two newer-activity and newer-reward getters return the field as
 * is.
 */
package com.hz.wzsdk.ui.entity.invite;

import com.hz.wzsdk.core.entity.AdAdapterBean;
import com.hz.wzsdk.core.entity.assets.PagingBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InviteRecordListBean implements Serializable, PagingBean<InviteRecordListBean.InviteRecordListItemBean> {

    /**
     * Amounts are floats, which keep only about seven significant decimal digits, so a value like
     * 123456.78 is not held exactly.
     */
    private float remainAmount;
    private int returnUserDay;
    private int returnUserNum;
    private float rewardAmount;
    private List<InviteRecordListItemBean> all;
    /**
     * newer is reached only through getNewer; getList never returns it, and it is a separate list
     * from newerActivity and newerReward.
     */
    private List<InviteRecordListItemBean> newer;


    /**
     * Unlike all, newer and older, these two lists have no lazy default and stay null until set.
     */
    private List<InviteRecordListItemBean> newerActivity;
    private List<InviteRecordListItemBean> newerReward;
    private List<InviteRecordListItemBean> older;
    //消费贡献类型  0 我的消费贡献  1新人活动  2新人奖励 3老用户回访
    private int selectType = 0;
    private int inviteNum;


    /**
     * On the first call with a null field, creates an empty ArrayList and stores it. Later calls,
     * including through getList, then return that same instance, so items added to it persist in
     * this object.
     */
    public List<InviteRecordListItemBean> getAll() {
        if (all == null) {
            all = new ArrayList<>();
        }
        return all;
    }

    /**
     * Chooses by selectType: 1 gives newerActivity, 2 gives newerReward, 3 gives older, and any
     * other value falls back to all, whether the default 0 or an out-of-range 7. Types 1 and 2 can
     * therefore yield null when those lists were never set, while 3 and the fallback always yield
     * a list.
     */
    @Override
    public List<InviteRecordListItemBean> getList() {

        if (selectType == 1) {
            return getNewerActivity();
        } else if (selectType == 2) {
            return getNewerReward();
        } else if (selectType == 3) {
            return getOlder();
        }

        return getAll();
    }

    /**
     * Same lazy default as getAll: a null field is replaced by a stored empty list.
     */
    public List<InviteRecordListItemBean> getNewer() {
        if (newer == null) {
            newer = new ArrayList<>();
        }
        return newer;
    }

    public List<InviteRecordListItemBean> getOlder() {
        if (older == null) {
            older = new ArrayList<>();
        }

        return older;
    }


    public int getInviteNum() {
        return inviteNum;
    }

    /**
     * Returns the field unchanged, possibly null; getList passes that null straight on for
     * selectType 1.
     */
    public List<InviteRecordListItemBean> getNewerActivity() {
        return newerActivity;
    }

    public List<InviteRecordListItemBean> getNewerReward() {
        return newerReward;
    }

    public float getRemainAmount() {
        return remainAmount;
    }

    public int getReturnUserDay() {
        return returnUserDay;
    }

    public int getReturnUserNum() {
        return returnUserNum;
    }

    public float getRewardAmount() {
        return rewardAmount;
    }

    public int getSelectType() {
        return selectType;
    }

    public void setAll(List<InviteRecordListItemBean> all) {
        this.all = all;
    }

    public void setInviteNum(int inviteNum) {
        this.inviteNum = inviteNum;
    }

    public void setNewer(List<InviteRecordListItemBean> newer) {
        this.newer = newer;
    }

    public void setNewerActivity(List<InviteRecordListItemBean> newerActivity) {
        this.newerActivity = newerActivity;
    }

    public void setNewerReward(List<InviteRecordListItemBean> newerReward) {
        this.newerReward = newerReward;
    }

    public void setOlder(List<InviteRecordListItemBean> older) {
        this.older = older;
    }

    public void setRemainAmount(float remainAmount) {
        this.remainAmount = remainAmount;
    }

    public void setReturnUserDay(int returnUserDay) {
        this.returnUserDay = returnUserDay;
    }

    public void setReturnUserNum(int returnUserNum) {
        this.returnUserNum = returnUserNum;
    }

    public void setRewardAmount(float rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    /**
     * Changing selectType only changes which list getList returns next; it does not copy, clear or
     * fill any list.
     */
    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    /**
     * Non-static inner class, so each item holds a reference to an enclosing InviteRecordListBean
     * and needs one to be constructed.
     */
    public class InviteRecordListItemBean extends AdAdapterBean {

        private String againReward;
        private String avatarUrl;
        private int activityRewardStatus;
        /**
         * currencyType, numType, userType, userTypeNew and activityRewardStatus are int codes with
         * no values defined in this class, and an unset one reads 0.
         */
        private int currencyType;
        private String deviceId;
        private String id;
        private String memberId;
        private String name;
        private int numType;
        private float returnReward;
        private String returnRewardRequire;
        /**
         * showTotalReward is a String kept apart from the float totalReward; neither is derived
         * from the other here, so both must be set for the two to agree.
         */
        private String showTotalReward;
        private float totalReward;
        private int userType;
        private int userTypeNew;

        public String getAgainReward() {
            return againReward;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public int getCurrencyType() {
            return currencyType;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getId() {
            return id;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getName() {
            return name;
        }

        public int getNumType() {
            return numType;
        }

        public float getReturnReward() {
            return returnReward;
        }

        public String getReturnRewardRequire() {
            return returnRewardRequire;
        }

        public String getShowTotalReward() {
            return showTotalReward;
        }

        public float getTotalReward() {
            return totalReward;
        }

        public int getUserType() {
            return userType;
        }

        public int getUserTypeNew() {
            return userTypeNew;
        }

        public void setAgainReward(String againReward) {
            this.againReward = againReward;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public void setCurrencyType(int currencyType) {
            this.currencyType = currencyType;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNumType(int numType) {
            this.numType = numType;
        }

        public void setReturnReward(float returnReward) {
            this.returnReward = returnReward;
        }

        public void setReturnRewardRequire(String returnRewardRequire) {
            this.returnRewardRequire = returnRewardRequire;
        }

        public void setShowTotalReward(String showTotalReward) {
            this.showTotalReward = showTotalReward;
        }

        public void setTotalReward(float totalReward) {
            this.totalReward = totalReward;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public void setUserTypeNew(int userTypeNew) {
            this.userTypeNew = userTypeNew;
        }


        public int getActivityRewardStatus() {
            return activityRewardStatus;
        }

        public void setActivityRewardStatus(int activityRewardStatus) {
            this.activityRewardStatus = activityRewardStatus;
        }
    }
}
