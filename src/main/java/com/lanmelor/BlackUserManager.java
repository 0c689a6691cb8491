/*
 * Holds the latest BlackInfo, usually through the shared instance from getInstance, and answers
 * ban questions from it. fetchBlackInfo hands a FetchBlackInfoTask to the IO executor, and that
 * task's observer later fills blackInfo and calls back. Until that succeeds, blackInfo is null and
 * every ban check returns false.
 */
package com.lanmelor;

import com.hz.wzsdk.core.entity.blackuser.BlackInfo;

public class BlackUserManager {

    public BlackInfo blackInfo;

    public static class SingletonHolder {
        public static final BlackUserManager instance = new BlackUserManager();

        public static BlackUserManager getInstance() {
            return instance;
        }
    }

    public BlackUserManager() {
    }

    public static BlackUserManager getInstance() {
        return SingletonHolder.getInstance();
    }

    public static BlackInfo getBlackInfoOf(BlackUserManager manager) {
        return manager.blackInfo;
    }

    public static BlackInfo setBlackInfo(BlackUserManager manager, BlackInfo info) {
        manager.blackInfo = info;
        return info;
    }

    public interface BanStatusCallback {
        void onResult(int status);

        void onFail(String msg);
    }

    /**
     * Each check treats only the value 1 as banned; any other number, or no info yet, counts as
     * allowed.
     */
    public boolean isLoginBanned() {
        return blackInfo != null && blackInfo.getBanLogin() == 1;
    }

    public boolean isCashWithdrawBanned() {
        return blackInfo != null && blackInfo.getBanCmWd() == 1;
    }

    public boolean isAdBanned() {
        return blackInfo != null && blackInfo.getBanAd() == 1;
    }

    public boolean isInviteBanned() {
        return blackInfo != null && blackInfo.getBanInvite() == 1;
    }

    public boolean isMaWithdrawBanned() {
        return blackInfo != null && blackInfo.getBanMaWd() == 1;
    }

    public void fetchBlackInfo(BanStatusCallback callback) {
        AppExecutors.getInstance().executeIo(new FetchBlackInfoTask(this, callback));
    }

    public BlackInfo getBlackInfo() {
        return blackInfo;
    }
}
