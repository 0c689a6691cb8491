package com.lanmelor;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.hz.lib.xutil.data.SPUtils;
import com.hz.wzsdk.common.http.CommonObserver;
import com.hz.wzsdk.common.http.HttpClient;
import com.hz.wzsdk.core.entity.MineInfo;
import com.hz.wzsdk.core.entity.ResultBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the signed-in user's info (MineInfo): loads it from the server, keeps the last copy in
 * preferences so it is there at the next start, and tells registered callbacks and the event bus
 * (the pages' onEvent) of each load.
 */
public class UserInfoManager {
    private static final String SP_MINE_INFO = "wz_mine_info";
    private static final UserInfoManager INSTANCE = new UserInfoManager();

    /** Whether a user is signed in; cleared on logout. */
    public static boolean loggedIn;

    public interface UserInfoCallback {
        void onUserInfo(MineInfo mineInfo);

        default void onFail(String msg) {
        }
    }

    private MineInfo mMineInfo;
    private final List<UserInfoCallback> mCallbacks = new ArrayList<>();

    public static UserInfoManager getInstance() {
        return INSTANCE;
    }

    /** Reads the info kept from the last run. */
    public void init() {
        String json = SPUtils.getString(SP_MINE_INFO, null);
        if (!TextUtils.isEmpty(json)) {
            try {
                mMineInfo = new Gson().fromJson(json, MineInfo.class);
                loggedIn = mMineInfo != null;
            } catch (RuntimeException e) {
                mMineInfo = null;
            }
        }
    }

    /** The last loaded info, or null before the first load. */
    public MineInfo getMineInfo() {
        return mMineInfo;
    }

    public void setMineInfo(MineInfo mineInfo) {
        mMineInfo = mineInfo;
        loggedIn = mineInfo != null;
        SPUtils.putString(SP_MINE_INFO, mineInfo == null ? null : new Gson().toJson(mineInfo));
    }

    /**
     * Forgets the user (logout, deregistration, WeChat unbind): the cached info and the login
     * manager's WeChat-authorized flag, so that a later bind goes to WeChat again.
     */
    public void clearUserInfo() {
        setMineInfo(null);
        PhoneLoginManager.getInstance().setAuthorized(false);
    }

    /** Adds a callback that hears every later load. */
    public void registerCallback(UserInfoCallback callback) {
        synchronized (mCallbacks) {
            if (callback != null && !mCallbacks.contains(callback)) {
                mCallbacks.add(callback);
            }
        }
    }

    public void unregisterCallback(UserInfoCallback callback) {
        synchronized (mCallbacks) {
            mCallbacks.remove(callback);
        }
    }

    public void refreshUserInfo() {
        getUserInfo(null);
    }

    /** Loads the info from the server; callback (may be null) and the registered ones hear it. */
    public void getUserInfo(final UserInfoCallback callback) {
        HttpClient.INSTANCE.execute(HttpClient.INSTANCE.getService(WzApi.class).getUserInfo(RequestBodyFactory.buildParams(null)),
                new CommonObserver<ResultBean>() {
                    @Override
                    public void onSuccess(ResultBean response) {
                        MineInfo info = response == null || response.getError() ? null : response.getJavaBean(MineInfo.class);
                        if (info == null) {
                            onFail(response == null ? "" : response.getMsg());
                            return;
                        }
                        setMineInfo(info);
                        for (UserInfoCallback c : callbacks(callback)) {
                            c.onUserInfo(info);
                        }
                        EventBusHelper.getInstance().post(info);
                    }

                    @Override
                    public void onFail(String msg) {
                        for (UserInfoCallback c : callbacks(callback)) {
                            c.onFail(msg);
                        }
                    }
                });
    }

    private List<UserInfoCallback> callbacks(UserInfoCallback callback) {
        List<UserInfoCallback> list;
        synchronized (mCallbacks) {
            list = new ArrayList<>(mCallbacks);
        }
        if (callback != null) {
            list.add(0, callback);
        }
        return list;
    }
}
