package com.hz.wzsdk.ui.entity.fission;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class MultiFissionContactBean {
    private String phone;
    private String qq;
    private String wechat;
    private String groupQrCode;
    private String avatar;
    private String name;
    private String nickName;
    private String identityAvatar;

    public String getPhone() {
        return phone;
    }

    public String getQq() {
        return qq;
    }

    public String getWechat() {
        return wechat;
    }

    public String getGroupQrCode() {
        return groupQrCode;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public String getIdentityAvatar() {
        return identityAvatar;
    }
}
