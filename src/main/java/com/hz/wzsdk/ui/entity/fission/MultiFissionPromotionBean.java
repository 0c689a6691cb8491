package com.hz.wzsdk.ui.entity.fission;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class MultiFissionPromotionBean {
    private int inviteMemberId;
    private String promotionNum;
    private String todayPromotionNum;
    private String directNum;
    private String inviteMemberAvatar;
    private String identityAvatar;
    private String inviteMemberNickName;

    public int getInviteMemberId() {
        return inviteMemberId;
    }

    public String getPromotionNum() {
        return promotionNum;
    }

    public String getTodayPromotionNum() {
        return todayPromotionNum;
    }

    public String getDirectNum() {
        return directNum;
    }

    public String getInviteMemberAvatar() {
        return inviteMemberAvatar;
    }

    public String getIdentityAvatar() {
        return identityAvatar;
    }

    public String getInviteMemberNickName() {
        return inviteMemberNickName;
    }
}
