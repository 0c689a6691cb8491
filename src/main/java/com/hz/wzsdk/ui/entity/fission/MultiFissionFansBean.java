/*
 * Wraps one list of fan entries, each holding numeric device and member ids, avatar strings, a fan
 * count, and a level number with its name. The wrapper stores and returns the list reference as
 * is, so getList returns null until a list is set. Changes made through the returned list show in
 * this object.
 */
package com.hz.wzsdk.ui.entity.fission;

import com.hz.wzsdk.core.entity.AdAdapterBean;

import java.io.Serializable;
import java.util.List;

public class MultiFissionFansBean implements Serializable {

    private List<FansListBean> list;

    public List<FansListBean> getList() {
        return list;
    }

    public void setList(List<FansListBean> list) {
        this.list = list;
    }

    /**
     * Non-static inner class: each instance holds a hidden reference to an enclosing
     * MultiFissionFansBean. It can only be created through one, as outer.new FansListBean(), so
     * building items requires an existing outer instance.
     */
    public class FansListBean extends AdAdapterBean {

        private int devId;
        private String avatar;
        private int fansNum;
        private String identityAvatar;
        /**
         * level is a number and levelName its text; nothing here keeps the two consistent, so both
         * must be set together.
         */
        private int level;
        private String levelName;
        private int memberId;
        private String nickName;

        public int getDevId() {
            return devId;
        }

        public void setDevId(int devId) {
            this.devId = devId;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getFansNum() {
            return fansNum;
        }

        public void setFansNum(int fansNum) {
            this.fansNum = fansNum;
        }

        public String getIdentityAvatar() {
            return identityAvatar;
        }

        public void setIdentityAvatar(String identityAvatar) {
            this.identityAvatar = identityAvatar;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getLevelName() {
            return levelName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public int getMemberId() {
            return memberId;
        }

        public void setMemberId(int memberId) {
            this.memberId = memberId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }
}
